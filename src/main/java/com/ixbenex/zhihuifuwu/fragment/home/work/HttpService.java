/*
 * A single shared helper that runs RxJava Flowable requests on an IO thread and delivers their
 * results to a CallBack2 on the Android main thread. One CompositeDisposable tracks each request
 * from start until it completes or fails. When that set becomes empty, the registered
 * CompleteListener is told. download builds its Flowable from a lazily created Retrofit API and
 * hands it to request, and requestNoGson runs the same pipeline for String results.
 */
package com.ixbenex.zhihuifuwu.fragment.home.work;

import com.ixbenex.zhihuifuwu.network.CallBack2;
import com.ixbenex.zhihuifuwu.network.OKHttp3ClientHelper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpService {
    private CompleteListener mCompleteListener;
    /**
     * Shared by all requests, so its size is the number of requests currently in flight.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    public static HttpService getInstance() {
        return LazyHolder.INSTANCE;
    }

    public MyRetrofit.ApiStores mDownloadApi;

    /**
     * Built on the first call and reused afterwards. It uses the download client from
     * OKHttp3ClientHelper, a Gson converter and the RxJava2 call adapter.
     */
    public MyRetrofit.ApiStores getDownloadApi() {
        if(mDownloadApi == null) {
            mDownloadApi = new Retrofit.Builder()
                    .client(OKHttp3ClientHelper.getInstance().getDownloadOkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl("https://api.example/")
                    .build()
                    .create(MyRetrofit.ApiStores.class);
        }
        return mDownloadApi;
    }

    public void download(String url, CallBack2<ResponseBody> callback) {
        Flowable flowable = getDownloadApi().download(url);
        request(flowable, callback);
    }

    /**
     * The flowable must emit ResponseBody items, because the subscriber's onNext takes that type.
     */
    public void request(Flowable flowable, final CallBack2 callBack) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onStart() {
                        // The subscriber is registered before any item arrives, so getNetWorkCount
                        // already counts this request.
                        mCompositeDisposable.add(this);
                        // A one-item Flowable posts callBack.onStart to the main thread. It runs
                        // there after this method returns, whatever thread called request.
                        Flowable.just(1).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        callBack.onStart();
                                    }
                                });
                        // DisposableSubscriber's default onStart requests an unbounded number of
                        // items, and without that request nothing would be delivered.
                        super.onStart();
                    }

                    @Override
                    public void onNext(ResponseBody s) {
                        callBack.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailure(t);
                        // RxJava never calls onComplete after onError, so calling it here makes a
                        // failure also run onFinish, the removal and the all-done check. For
                        // example, with two requests running, one failing leaves a size of 1, and
                        // the other finishing then brings it to 0 and calls onAllComplete.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        callBack.onFinish();
                        // delete removes the subscriber without disposing it, and the size check
                        // must come after the removal to see this request as finished.
                        mCompositeDisposable.delete(this);
                        if (mCompositeDisposable.size() == 0 && mCompleteListener != null) {
                            mCompleteListener.onAllComplete();
                        }

                    }
                });
    }

    /**
     * Same flow as request, but the flowable must emit String items, which go to onSuccess as they
     * are.
     */
    public void requestNoGson(Flowable flowable, final CallBack2 callBack) {
        flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableSubscriber<String>() {
                    @Override
                    public void onStart() {
                        mCompositeDisposable.add(this);
                        Flowable.just(1).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        callBack.onStart();
                                    }
                                });
                        super.onStart();
                    }

                    @Override
                    public void onNext(String s) {
                        callBack.onSuccess(s);
                    }

                    @Override
                    public void onError(Throwable t) {
                        callBack.onFailure(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        callBack.onFinish();
                        mCompositeDisposable.delete(this);
                        if (mCompositeDisposable.size() == 0 && mCompleteListener != null) {
                            mCompleteListener.onAllComplete();
                        }

                    }
                });
    }

    public void setAllCompleteListener(CompleteListener listener) {
        // Only one listener is kept: a new one replaces the old, and null turns the notice off.
        mCompleteListener = listener;
    }

    public int getNetWorkCount() {
        return mCompositeDisposable.size();
    }

    public void cancel() {
        // clear disposes and removes every tracked subscriber. Those subscribers get no
        // onComplete, so neither onFinish nor onAllComplete runs for them.
        mCompositeDisposable.clear();
    }

    public interface CompleteListener {
        void onAllComplete();
    }

    private static final class LazyHolder {
        /**
         * The holder class is initialized on the first getInstance call, and class initialization
         * makes this the only instance.
         */
        private static final HttpService INSTANCE = new HttpService();
    }

}
