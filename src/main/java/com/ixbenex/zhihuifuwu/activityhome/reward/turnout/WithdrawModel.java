/*
 * Builds the withdrawal and binding-query requests and hands each, with the caller's CallBack, to
 * normalServer().request. Both authenticate with the login token stored in shared preferences
 * under login_token_f. The withdrawal sends token, total_amount and alipay_account as a string
 * map, and the binding query sends only the token.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.QueryBindingBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.WithdrawBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class WithdrawModel extends BaseModel implements WithdrawContract.IModel {
    @Override
    public void requestWithdraw(String total_amount, String alipay_account, CallBack<WithdrawBean> callBack) {
        // With no stored token this is null, and HashMap accepts null as the token value.
        String login_token_f = MyApplication.sp.getString("login_token_f", null);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", login_token_f);
        paramsMap.put("total_amount", total_amount);
        paramsMap.put("alipay_account", alipay_account);

        normalServer().request(mApi.requestWithdraw(paramsMap), callBack);
    }

    @Override
    public void requestQueryBinding(CallBack<QueryBindingBean> callBack) {
        String login_token_f = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestQueryBinding(login_token_f), callBack);
    }
}
