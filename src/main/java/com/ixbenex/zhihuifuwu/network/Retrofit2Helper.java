/*
 * A lazily created singleton (the holder class builds it on the first getInstance call) that
 * caches one Retrofit with a Gson converter and an RxJava2 call adapter over the shared OkHttp
 * client. getNormalRetrofit returns the cached instance until it is called with a different base
 * url, then rebuilds.
 */
package com.ixbenex.zhihuifuwu.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Retrofit2Helper {
    private String mBaseUrl = "";
    private Retrofit mRetrofit;

    private Retrofit2Helper(){

    }

    public static Retrofit2Helper getInstance() {
        return LazyHolder.INSTANCE;
    }

    private static final class LazyHolder {
        private static final Retrofit2Helper INSTANCE = new Retrofit2Helper();
    }

    public Retrofit getNormalRetrofit(String url) {
        if(mRetrofit==null||!mBaseUrl.equals(url)){
                mBaseUrl = url;
                Retrofit.Builder builder = new Retrofit.Builder()
                        .client(OKHttp3ClientHelper.getInstance().getOkHttpClient())    //OKHttp封装类
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create());

                // Retrofit's baseUrl throws IllegalArgumentException unless the url is valid
                // http(s) and its path ends in '/'.
                mRetrofit = builder.baseUrl(mBaseUrl).build();
        }
        return mRetrofit;
    }
}
