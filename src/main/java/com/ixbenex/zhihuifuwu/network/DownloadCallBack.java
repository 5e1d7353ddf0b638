/*
 * Handles a successful download response. onSuccess starts a new thread that writes the body to
 * dir/fileName in 8 KB chunks and posts progress after each chunk. It then posts onSaveSuccess or
 * onSaveError, followed in both cases by onSaveFinish. All of these callbacks run through a
 * main-looper Handler, so subclasses may update views in them.
 */
package com.ixbenex.zhihuifuwu.network;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * Saves a downloaded body to dir/fileName on its own thread and reports progress and the result
 * back on the main thread.
 */
public abstract class DownloadCallBack implements CallBack2<ResponseBody> {
    private final String dir;
    private final String fileName;
    /**
     * Bound to the main looper, so posted callbacks run on the UI thread whatever thread posts
     * them.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DownloadCallBack(String dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    public abstract void progress(long progress, long total);

    public abstract void onSaveError(Exception e);

    public abstract void onSaveSuccess();

    public abstract void onSaveFinish();

    @Override
    public void onSuccess(final ResponseBody body) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    save(body);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onSaveSuccess();
                        }
                    });
                } catch (final Exception e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            onSaveError(e);
                        }
                    });
                }
                // The handler runs posts in order, so onSaveFinish always arrives after the
                // success or error callback.
                post(new Runnable() {
                    @Override
                    public void run() {
                        onSaveFinish();
                    }
                });
            }
        }).start();
    }

    private void save(ResponseBody body) throws Exception {
        File folder = new File(dir);
        // If the folder is missing and cannot be created, the body is closed and the IOException
        // reaches onSaveError.
        if (!folder.exists() && !folder.mkdirs()) {
            body.close();
            throw new java.io.IOException("cannot create " + dir);
        }
        // OkHttp returns -1 when the length is unknown, and that value is passed to progress
        // unchanged.
        final long total = body.contentLength();
        long written = 0;
        byte[] buffer = new byte[8192];
        // FileOutputStream without append replaces any existing file, and try-with-resources
        // closes both streams even if a write throws.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(folder, fileName))) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                // A final copy is needed for the runnable. A 1 MB body posts at least 128 progress
                // updates, one per chunk read.
                final long done = written;
                post(new Runnable() {
                    @Override
                    public void run() {
                        progress(done, total);
                    }
                });
            }
        }
    }

    private void post(Runnable runnable) {
        handler.post(runnable);
    }
}
