/*
 * Builds the form for saving an Alipay account and sends it through the shared network helper,
 * handing the parsed ProvingCodeBean to the callback. If no login token is stored, the map carries
 * null under "token".
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bindingali;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.ProvingCodeBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class BindAliModel extends BaseModel implements BindAliContract.IModel {
    @Override
    public void requestBindAli(String alipay_account, String code, CallBack<ProvingCodeBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("alipay_account", alipay_account);
        // A null code leaves the key out, so a first binding sends only the token and the account.
        if (code != null) {
            fieldMap.put("code", code);
        }
        normalServer().request(mApi.requestProvingAliCode(fieldMap), callBack);
    }
}
