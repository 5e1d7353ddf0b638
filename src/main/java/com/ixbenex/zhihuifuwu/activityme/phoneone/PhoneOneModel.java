/*
 * Builds the SMS-code request for a new phone number from the stored login token and a sign field.
 */
package com.ixbenex.zhihuifuwu.activityme.phoneone;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.RsaHelpers;

import java.util.HashMap;
import java.util.Map;

public class PhoneOneModel extends BaseModel implements PhoneOneContract.IModel {
    @Override
    public void requestSmsCode(String phone, Activity activity, CallBack<InvitationCodeBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        // The text "type=editphone&info=1&phone=" plus the number goes through
        // RsaHelpers.sPubEncrypt with the activity, and only that result is sent. The number has
        // no field of its own in this request.
        fieldMap.put("sign", RsaHelpers.sPubEncrypt("type=editphone&info=1&phone=" + phone, activity));
        normalServer().request(mApi.requestSmeTokenCode(fieldMap), callBack);
    }
}
