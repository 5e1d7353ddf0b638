/*
 * Reports whether the device has a connected active network, reading the connectivity service
 * through the application-wide context.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixbenex.zhihuifuwu.MyApplication;

public class NetStateUtils {
    public static boolean networkIsAvailable() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getAppManager()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
