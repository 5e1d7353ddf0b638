/*
 * Like CallBack, without onNetError or the Disposable; implementers must supply all four hooks.
 */
package com.ixbenex.zhihuifuwu.network;

@SuppressWarnings("unused")
public interface CallBack2<T> {
    void onStart();

    void onSuccess(T result);

    void onFailure(Throwable e);

    void onFinish();
}
