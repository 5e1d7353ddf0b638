/*
 * Builds the home screen's network calls. The four data requests read the login token saved under
 * "login_token_f" in MyApplication.sp, which is null if absent. Each wraps that token in its mApi
 * request and passes it, with the caller's callback, to normalServer. The update check sends no
 * token, goes through noGsonServer and mApiNoGson, and returns the reply as a raw String that the
 * fragment parses itself.
 */
package com.ixbenex.zhihuifuwu.fragment.home;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeBannerBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeDataBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeSelectedBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class HomePageModel extends BaseModel implements HomePageContract.IModel {

    @Override
    public void requestMeData(CallBack<MeDataBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestMeData(token), callBack);
    }

    @Override
    public void requestHomeSelected(CallBack<HomeSelectedBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestHomeSelected(token), callBack);
    }

    @Override
    public void requestHomeData(CallBack<HomeDataBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestHomeData(token), callBack);
    }

    @Override
    public void requestHomeBanner(CallBack<HomeBannerBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        // The banner endpoint takes its parameters as a field map: the token plus a type of
        // "user".
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("type", "user");
        normalServer().request(mApi.requestHomeBanner(fieldMap), callBack);
    }

    @Override
    public void requestUpData(String version, CallBack<String> callBack) {
        // Sends the app id, a type code and the version string from the fragment; a null version
        // is stored in the HashMap as is.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("app_id", "YOUR_APP_ID");
        fieldMap.put("type", "u");
        fieldMap.put("version", version);
        noGsonServer().requestNoGson(mApiNoGson.requestUpData(fieldMap), callBack);
    }
}
