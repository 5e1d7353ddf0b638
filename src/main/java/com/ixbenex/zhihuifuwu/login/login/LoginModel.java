/*
 * Builds the form fields for each login request and sends them through normalServer with the same
 * mApi.login call. Password login sends phone and password; WeChat login sends wx_openid. Both add
 * device_type "phone", and the result goes to the caller's callback.
 */
package com.ixbenex.zhihuifuwu.login.login;

import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class LoginModel extends BaseModel implements LoginContract.IModel {
    @Override
    public void login(String userName, String password, CallBack<LoginBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("phone", userName);
        fieldMap.put("password", password);
        fieldMap.put("device_type", "phone");
        normalServer().request(mApi.login(fieldMap), callBack);
    }

    @Override
    public void weixinLogin(String wx_openid, CallBack<LoginBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("wx_openid", wx_openid);
        fieldMap.put("device_type", "phone");
        // Same call as password login; only the set of fields differs.
        normalServer().request(mApi.login(fieldMap), callBack);
    }
}
