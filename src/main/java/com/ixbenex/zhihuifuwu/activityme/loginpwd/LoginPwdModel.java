/*
 * Builds the form fields for the login-password requests and sends them through the normal server
 * with the caller's CallBack. Each request starts with the token read from shared preferences
 * under login_token_f.
 */
package com.ixbenex.zhihuifuwu.activityme.loginpwd;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.RsaHelpers;

import java.util.HashMap;
import java.util.Map;

public class LoginPwdModel extends BaseModel implements LoginPwdContract.IModel {
    @Override
    public void requestSmsCode(Activity activity, CallBack<InvitationCodeBean> callBack) {
        // A sign without phone: the code goes to the phone of the token's agent.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        // The sign is the public-key encryption of a fixed query with type setpassword; the
        // Activity is passed to the encryption helper.
        fieldMap.put("sign", RsaHelpers.sPubEncrypt("type=setpassword&info=1", activity));
        normalServer().request(mApi.requestSmeTokenCode(fieldMap), callBack);
    }

    @Override
    public void requestLoginPwd(String code, String password, CallBack<InvitationCodeBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("code", code);
        fieldMap.put("password", password);
        // The password is sent in the form as entered, after the activity's trim.
        normalServer().request(mApi.requestLoginPwd(fieldMap), callBack);
    }
}
