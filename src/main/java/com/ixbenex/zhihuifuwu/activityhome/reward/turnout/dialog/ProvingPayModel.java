/*
 * Sends the payment password for checking, together with the stored login token, through the
 * shared network helper, and hands the parsed InvitationCodeBean to the callback. If no token is
 * stored, the "token" entry is null.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.dialog;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ProvingPayModel extends BaseModel implements ProvingPayContract.IModel {
    @Override
    public void requestCheckPay(String pay_password, CallBack<InvitationCodeBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("pay_password", pay_password);
        normalServer().request(mApi.requestCheckPay(fieldMap), callBack);
    }
}
