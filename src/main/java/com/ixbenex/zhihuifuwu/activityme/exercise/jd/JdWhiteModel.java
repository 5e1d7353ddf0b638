/*
 * Posts the login token from shared preferences and the requested type as form fields.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise.jd;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class JdWhiteModel extends BaseModel implements JdWhiteContract.IModel {
    @Override
    public void requestJsExplain(String type, CallBack<String> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("type", type);
        // The no-Gson server and api hand the CallBack the body as a String, which the presenter
        // parses itself.
        noGsonServer().requestNoGson(mApiNoGson.requestJsExplain(fieldMap), callBack);
    }
}
