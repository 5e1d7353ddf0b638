/*
 * A RequestBody whose content type is null and whose writeTo writes nothing, so sending it sends
 * an empty body; toString renders the object's fields as JSON with a new Gson.
 */
package com.ixbenex.zhihuifuwu.network;

import com.google.gson.Gson;

import io.reactivex.annotations.Nullable;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class BaseRequestBody extends RequestBody {

    @Nullable
    @Override
    public MediaType contentType() {
        return null;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {

    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
