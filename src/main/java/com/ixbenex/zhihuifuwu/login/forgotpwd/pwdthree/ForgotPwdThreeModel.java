/*
 * Builds the password-reset request from three form fields, phone, code and newpassword, and hands
 * the map to requestFgProvingCode. It then lets normalServer() run the resulting Flowable against
 * the presenter's callback.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdthree;

import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Flowable;

public class ForgotPwdThreeModel extends BaseModel implements ForgotPwdThreeContract.IModel {
    @Override
    public void requestForgotPwd(String phone, String password, String phoneCode, CallBack<InvitationCodeBean> loadCallback) {
        // Keys are the field names sent to the server, so they must stay as written.
        Map<String, String> fieldMap = new HashMap<String, String>();
        fieldMap.put("phone", phone);
        fieldMap.put("code", phoneCode);
        fieldMap.put("newpassword", password);
        Flowable<InvitationCodeBean> responseBodyObservable = mApi.requestFgProvingCode(fieldMap);
        normalServer().request(responseBodyObservable, loadCallback);
    }
}
