/*
 * Creates the app-wide handles other code reads through static fields when the process starts: the
 * private "zhihuifuwu" preferences and a WeChat API object registered under the wx_app_id string.
 * It also keeps a list of open activities that screens add themselves to in onCreate and remove in
 * onDestroy.
 */
package com.ixbenex.zhihuifuwu;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the app's preferences, the open screens and the WeChat API.
 */
public class MyApplication extends Application {
    public static SharedPreferences sp;
    public static IWXAPI mWxApi;
    private static MyApplication appManager;
    private final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getAppManager returns null until the Application's onCreate has run.
        appManager = this;
        sp = getSharedPreferences("zhihuifuwu", Context.MODE_PRIVATE);
        mWxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        mWxApi.registerApp(getString(R.string.wx_app_id));
    }

    public static MyApplication getAppManager() {
        return appManager;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Loops over a copy, so the loop does not depend on the list changing while activities
        // finish.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        // Empties the list at once instead of waiting for each onDestroy to remove its entry.
        activities.clear();
    }
}
