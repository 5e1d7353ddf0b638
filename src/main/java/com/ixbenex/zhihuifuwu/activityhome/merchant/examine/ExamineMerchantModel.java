/*
 * Sends a review decision. It reads the saved login token and posts it with store_id and status,
 * adding status_desc only when a reason is given. The request goes through the Gson-converting
 * server, so the callback receives a parsed InvitationCodeBean.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.examine;

import android.text.TextUtils;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ExamineMerchantModel extends BaseModel implements ExamineMerchantContract.IModel {
    @Override
    public void requestExamineMerchant(String store_id, String status, String status_desc, CallBack<InvitationCodeBean> callBack) {
        // If no token is saved, null is stored under "token" in the request map.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("store_id", store_id);
        params.put("status", status);
        // TextUtils.isEmpty is true for both null and "", so approvals, which pass "", send no
        // status_desc key.
        if (!TextUtils.isEmpty(status_desc)) {
            params.put("status_desc", status_desc);
        }
        normalServer().request(mApi.requestExamineMerchant(params), callBack);
    }
}
