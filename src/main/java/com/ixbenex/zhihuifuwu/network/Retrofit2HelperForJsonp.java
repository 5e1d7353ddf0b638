package com.ixbenex.zhihuifuwu.network;

import android.support.annotation.Nullable;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Uses the scalars converter, so responses arrive as raw String for the Flowable<String>
 * endpoints.
 */
public class Retrofit2HelperForJsonp {

    //用来判断当前网络是普通的还是文件下载或上传
    private NetType netstype = NetType.NORMAL;
    private Retrofit mRetrofit;
    private String baseUrl = "";

    private Retrofit2HelperForJsonp(){

    }

    public NetType getNetStype() {
        return netstype;
    }

    /**
     * get normal retrofit
     *
     * @return Retrofit
     */
    public Retrofit getNormalRetrofit(@Nullable String url) {
        // Rebuilds when nothing is cached, the url changed, or the mode is not NORMAL. After a
        // rebuild the mode is always NORMAL again. A null url keeps the current base url.
        if (url == null) {
            url = baseUrl;
        }
        if (mRetrofit == null || !baseUrl.equals(url) || netstype != NetType.NORMAL) {
            baseUrl = url;
            Retrofit.Builder builder = new Retrofit.Builder()
                    .client(OKHttp3ClientHelper.getInstance().getOkHttpClient())    //OKHttp封装类
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

            mRetrofit = builder.baseUrl(baseUrl).build();
            netstype = NetType.NORMAL;
        }

        return mRetrofit;
    }

    public static Retrofit2HelperForJsonp getInstance() {

        return LazyHolder.INSTANCE;
    }

    private static final class LazyHolder {
        private static final Retrofit2HelperForJsonp INSTANCE = new Retrofit2HelperForJsonp();
    }
}
