/*
 * Requests the SMS code needed to change the Alipay account. It sends the stored login token and a
 * sign field that RsaHelpers.sPubEncrypt builds from a fixed plain string, with the Activity
 * passed through only to that helper. The reply is parsed into InvitationCodeBean for the
 * callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.provingcode;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.RsaHelpers;

import java.util.HashMap;
import java.util.Map;

public class ProvingAliCodeModel extends BaseModel implements ProvingAliCodeContract.IModel {
    @Override
    public void requestSmsCode(Activity activity, CallBack<InvitationCodeBean> callBack) {
        // A sign without phone: the code goes to the phone of the token's agent.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("sign", RsaHelpers.sPubEncrypt("type=editalipay&info=1", activity));
        normalServer().request(mApi.requestSmeTokenCode(fieldMap), callBack);
    }
}
