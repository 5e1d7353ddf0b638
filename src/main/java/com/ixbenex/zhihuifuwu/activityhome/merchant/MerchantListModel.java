/*
 * Builds the form fields for the merchant list and lower agent requests and sends them through
 * normalServer().request with an mApi call, passing the caller's CallBack along unchanged. Each
 * request reads the login token from MyApplication.sp under "login_token_f", which is null if it
 * was never stored, and puts it in the map as is. The model does not interpret responses, because
 * all result handling happens in the CallBack.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant;

import android.text.TextUtils;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class MerchantListModel extends BaseModel implements MerchantListContract.IModel {

    @Override
    public void requestMerchantList(String user_id, String state, String page, String limit, CallBack<MerchantListBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("p", page);
        fieldMap.put("l", limit);
        // Optional filters are added only when they are non-empty; for example, state "" and
        // user_id "" send only token, p and l.
        if (!TextUtils.isEmpty(state)) {
            fieldMap.put("status", state);
        }
        if (!TextUtils.isEmpty(user_id)) {
            fieldMap.put("user_id", user_id);
        }
        normalServer().request(mApi.requestMerchantList(fieldMap), callBack);
    }

    @Override
    public void requestLowerAgent(CallBack<LowerAgentBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        normalServer().request(mApi.requestLowerAgent(fieldMap), callBack);
    }

    @Override
    public void requestLowerAgent2(String user_id, CallBack<LowerAgentBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        // Unlike requestMerchantList, user_id is always put here, even when it is empty or null.
        fieldMap.put("user_id", user_id);
        // Both lower agent methods hit the same mApi.requestLowerAgent endpoint and differ only in
        // whether the field map carries user_id.
        normalServer().request(mApi.requestLowerAgent(fieldMap), callBack);
    }
}
