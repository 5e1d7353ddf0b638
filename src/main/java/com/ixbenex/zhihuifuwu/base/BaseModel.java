/*
 * Base for every model. Its constructor builds two API proxies for the server_url base, one
 * through Retrofit2Helper and one through Retrofit2HelperForJsonp. All models share one static
 * Server, which subscribes to a request Flowable and relays its events to a CallBack, so the order
 * a CallBack sees is fixed by Server.request.
 */
package com.ixbenex.zhihuifuwu.base;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.network.NetServerApi;
import com.ixbenex.zhihuifuwu.network.Retrofit2Helper;
import com.ixbenex.zhihuifuwu.network.Retrofit2HelperForJsonp;
import com.ixbenex.zhihuifuwu.utils.NetStateUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

/**
 * Gives each model the server API and runs its requests: the network work on the io scheduler,
 * every callback on the main thread.
 */
public class BaseModel implements IBaseModel {
    /**
     * One Server serves all models; it has no fields, so sharing one instance is enough.
     */
    private static final Server SERVER = new Server();
    protected NetServerApi mApi;
    protected NetServerApi mApiNoGson;

    public BaseModel() {
        // Read from resources on every model construction; both proxies use this same base.
        String baseUrl = MyApplication.getAppManager().getString(R.string.server_url);
        mApi = Retrofit2Helper.getInstance().getNormalRetrofit(baseUrl).create(NetServerApi.class);
        mApiNoGson = Retrofit2HelperForJsonp.getInstance().getNormalRetrofit(baseUrl).create(NetServerApi.class);
    }

    public Server normalServer() {
        return SERVER;
    }

    /**
     * Returns the same Server as normalServer; the two paths differ only in mApi versus
     * mApiNoGson.
     */
    public Server noGsonServer() {
        return SERVER;
    }

    public static class Server {
        /**
         * onStart, then onSuccess or onFailure, then onFinish. Without a network only onNetError
         * and onFinish are called, and no request goes out.
         */
        public <T> void request(Flowable<T> flowable, final CallBack<T> callBack) {
            // Checked before subscribing, so with no network no onStart runs and no loading dialog
            // appears.
            if (!NetStateUtils.networkIsAvailable()) {
                callBack.onNetError();
                callBack.onFinish();
                return;
            }
            flowable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableSubscriber<T>() {
                        @Override
                        protected void onStart() {
                            callBack.onStart(this);
                            // callBack.onStart receives this subscriber as its Disposable, so it
                            // can cancel the call. super.onStart requests the items from upstream;
                            // without it, onNext would never arrive.
                            super.onStart();
                        }

                        @Override
                        public void onNext(T result) {
                            callBack.onSuccess(result);
                        }

                        @Override
                        public void onError(Throwable e) {
                            callBack.onFailure(e);
                            // onError ends the stream with no onComplete, so onFinish is called
                            // here too, and every run reaches onFinish once.
                            callBack.onFinish();
                        }

                        @Override
                        public void onComplete() {
                            callBack.onFinish();
                        }
                    });
        }

        /**
         * Follows the same path as request, with the type fixed to String.
         */
        public void requestNoGson(Flowable<String> flowable, CallBack<String> callBack) {
            request(flowable, callBack);
        }
    }
}
