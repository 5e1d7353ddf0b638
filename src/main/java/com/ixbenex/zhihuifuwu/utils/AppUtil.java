/*
 * Two helpers: one hands a package file to the system installer, and the other formats a byte
 * count for display, with two decimals from 1 KB up.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Locale;

public class AppUtil {
    /** Asks the system to install the package file. */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Lets a context that is not an activity, such as the application, start the installer
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** A byte count as B, KB or MB. */
    public static String GetFileSize(long size) {
        // Example: 1536 gives 1536 / 1024 = 1.5, printed as 1.50KB, while 1023 stays 1023B.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.CHINA, "%.2fMB", size / 1024f / 1024f);
    }
}
