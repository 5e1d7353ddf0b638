/*
 * Request callback with empty default hooks; subclasses override only the start, success, failure,
 * finish or net-error cases they need.
 */
package com.ixbenex.zhihuifuwu.network;

import io.reactivex.disposables.Disposable;

@SuppressWarnings("unused")
public abstract class CallBack<T> {
    public void onStart(Disposable d){
    }

     public void onSuccess(T result){
    }

      public void onFailure(Throwable e){
    }

     public void onFinish(){
    }

     public void onNetError(){
    }

}
