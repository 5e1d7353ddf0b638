/*
 * Fetches Alipay binding data by reading the stored login token and sending it through the shared
 * API request; the caller's callback receives the parsed BindingAliBean.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.ali;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.BindingAliBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class BindingAliModel extends BaseModel implements BindingAliContract.IModel {
    @Override
    public void requestAli(CallBack<BindingAliBean> callBack) {
        // Null when no token has been saved; it is passed on to the API call as is.
        String token = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestBingingAli(token), callBack);
    }
}
