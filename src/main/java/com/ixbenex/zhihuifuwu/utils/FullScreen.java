/*
 * Adjusts the activity window's status bar and asks for camera or storage permissions at run time.
 * fullScreen and setStatusBarMode both write system UI flags on the decor view. setStatusBarMode
 * ORs its flag into the current ones, but fullScreen replaces all flags, so fullScreen must run
 * first or the light-icon flag is lost.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

/**
 * Status bar and permission helpers for the screens.
 */
public class FullScreen {
    /** Lays the screen under a transparent status bar. */
    public static void fullScreen(Activity activity) {
        Window window = activity.getWindow();
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor exists from API 21 on.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Dark status bar icons, for light title bars. */
    public static void setStatusBarMode(Activity activity) {
        // The light-status-bar flag exists only from API 23 (M), so earlier systems keep their
        // default icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void obtainCamera(Activity activity) {
        request(activity, Manifest.permission.CAMERA);
    }

    public static void verifyStoragePermissions(Activity activity) {
        request(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static void request(Activity activity, String... permissions) {
        // Only the first permission is checked, so storage is requested as a pair when write
        // access is missing. Below API 23, permissions are granted at install and nothing is
        // asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(permissions[0]) != PackageManager.PERMISSION_GRANTED) {
            // Both requests share request code 1, so a result callback cannot tell them apart by
            // code.
            activity.requestPermissions(permissions, 1);
        }
    }
}
