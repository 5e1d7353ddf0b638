/*
 * Sends a login request built as a map of phone, password and a fixed device_type of "phone"
 * through the normal server request. The outcome goes to the caller's callback.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd;

import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ForgotPwdSuccessModel extends BaseModel implements ForgotPwdSuccessContract.IModel{
    @Override
    public void login(String phone, String password, CallBack<LoginBean> callBack) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("phone",phone);
        stringMap.put("password",password);
        stringMap.put("device_type","phone");

        normalServer().request(mApi.login(stringMap), callBack);
    }
}
