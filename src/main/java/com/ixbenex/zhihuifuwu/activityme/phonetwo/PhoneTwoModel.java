/*
 * Sends the new phone number and its SMS code with the stored login token to change the login
 * phone.
 */
package com.ixbenex.zhihuifuwu.activityme.phonetwo;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class PhoneTwoModel extends BaseModel implements PhoneTwoContract.IModel {
    @Override
    public void requestModifyPhone(String phone, String code, CallBack<InvitationCodeBean> callBack) {
        // Unlike the SMS request, the phone and code are sent as plain fields beside the token.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("phone", phone);
        fieldMap.put("code", code);
        normalServer().request(mApi.requestModifyPhone(fieldMap), callBack);
    }
}
