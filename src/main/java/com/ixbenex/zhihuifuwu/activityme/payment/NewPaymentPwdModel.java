/*
 * Sends the new payment password to the server along with the stored login token.
 */
package com.ixbenex.zhihuifuwu.activityme.payment;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class NewPaymentPwdModel extends BaseModel implements NewPaymentPwdContract.IModel {
    @Override
    public void requestSettingPay(String pay_password, CallBack<InvitationCodeBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        // The token is read under "login_token_f" on each call, so the request always carries the
        // current value. Both fields go into one form map for mApi.requestSettingPay.
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("pay_password", pay_password);
        // normalServer().request routes every outcome of the call to callBack.
        normalServer().request(mApi.requestSettingPay(fieldMap), callBack);
    }
}
