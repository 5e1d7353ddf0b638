/*
 * Holds two OkHttp clients in a lazily created singleton. The general client uses 15 s connect and
 * 30 s read and write timeouts. The download client is derived from it with newBuilder, so it
 * shares its pool and settings but allows 5 minutes between reads.
 */
package com.ixbenex.zhihuifuwu.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OKHttp3ClientHelper {
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private final OkHttpClient downloadOkHttpClient = okHttpClient.newBuilder()
            .readTimeout(5, TimeUnit.MINUTES)
            .build();

    private OKHttp3ClientHelper() {
    }

    /**
     * The holder class is initialised on the first call, and JVM class initialisation makes this
     * creation happen once across threads.
     */
    public static OKHttp3ClientHelper getInstance() {
        return LazyHolder.INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OkHttpClient getDownloadOkHttpClient() {
        return downloadOkHttpClient;
    }

    private static final class LazyHolder {
        private static final OKHttp3ClientHelper INSTANCE = new OKHttp3ClientHelper();
    }
}
