/*
 * Declares a Retrofit service whose download call streams the response body from any absolute url
 * instead of buffering it.
 */
package com.ixbenex.zhihuifuwu.fragment.home.work;

import io.reactivex.Flowable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public class MyRetrofit {
    public interface ApiStores {
        /** Streams the file at an absolute url. */
        @Streaming
        @GET
        Flowable<ResponseBody> download(@Url String url);
    }
}
