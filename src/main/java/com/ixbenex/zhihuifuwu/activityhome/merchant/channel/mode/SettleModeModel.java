/*
 * Builds the form maps for the three settlement-mode requests and sends them through the base
 * model's servers, each map carrying the login token read from shared preferences.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean.AddBranchBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.RsaHelpers;

import java.util.HashMap;
import java.util.Map;

public class SettleModeModel extends BaseModel implements SettleModeContract.IModel {


    @Override
    public void requestModeType(String code, final CallBack<String> callBack) {
        // getString yields null when no token is stored, and that null is put into the map as is.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("company", code);
        // The no-Gson server hands back the body as a string, which the presenter parses and also
        // keeps for the dialog.
        noGsonServer().requestNoGson(mApiNoGson.requestSettleModeType(map), callBack);
    }

    @Override
    public void requestPhoneCode(String type, String phone, Activity activity, final CallBack<InvitationCodeBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        // The code request sends no plain fields besides the token: type, info and phone are
        // joined as a query string, encrypted with RsaHelpers and sent as sign.
        String str = "type=" + type + "&info=2&phone=" + phone;
        String code = RsaHelpers.sPubEncrypt(str, activity);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("sign", code);
        normalServer().request(mApi.requestSmeTokenCode(map), callBack);
    }

    @Override
    public void requestSettleMode(String store_id, String type, String code, String mode_type, final CallBack<AddBranchBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("store_id", store_id);
        map.put("company", type);
        map.put("code", code);
        map.put("settle_mode_type", mode_type);
        normalServer().request(mApi.requestSettleMode(map), callBack);
    }

}
