/*
 * Shrinks bitmaps to fit a box, and resolves gallery Uris to file paths through the media content
 * provider.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class ImageCompressUtil {
    /** Scales the bitmap down to fit width x height, keeping its proportions. */
    public static Bitmap compressBySize(Bitmap bitmap, int width, int height) {
        // The smaller ratio decides, so both sides fit. Example: 4000x3000 into 1000x1000 gives
        // min(0.25, 0.333) = 0.25, which yields 1000x750.
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        // Never enlarges: a bitmap that already fits is returned as the same object.
        if (scale >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    /** The file path behind a gallery Uri. */
    public static String getRealPathFromURI(Activity activity, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor even when returning from inside, and it accepts a
        // null cursor.
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        }
        // Falls back to the Uri's own path when the provider returns no row.
        return uri.getPath();
    }
}
