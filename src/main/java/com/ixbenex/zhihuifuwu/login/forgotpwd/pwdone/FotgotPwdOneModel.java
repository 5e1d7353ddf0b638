/*
 * Sends the verification-code request for a password change. The phone number is embedded in a
 * fixed query string and run through RsaHelpers.sPubEncrypt with the activity as context. The
 * result becomes the only argument to requestSmsCode, whose Flowable normalServer() then runs
 * against the caller's callback.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdone;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.RsaHelpers;

import io.reactivex.Flowable;

public class FotgotPwdOneModel extends BaseModel implements FotgotPwdOneContract.IModel {

    @Override
    public void requestFgPhoneCode(String phone, Activity context,CallBack<InvitationCodeBean> loadCallback) {
        String mapString = RsaHelpers.sPubEncrypt("type=editpassword&info=1&phone=" + phone + "&app_id=com.ixbenex.zhihuifuwu", context);
        Flowable<InvitationCodeBean> responseBodyObservable = mApi.requestSmsCode(mapString);
        normalServer().request(responseBodyObservable, loadCallback);
    }
}
