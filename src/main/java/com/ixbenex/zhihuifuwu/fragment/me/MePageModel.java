/*
 * Sends the personal page's two requests, each carrying the login token read from MyApplication.sp
 * under login_token_f, and hands the server response to the caller's callback.
 */
package com.ixbenex.zhihuifuwu.fragment.me;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.fragment.me.bean.CheckPayBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class MePageModel extends BaseModel implements MePageContract.IModel{

    @Override
    public void requestMeData(CallBack<MeDataBean> callBack) {
        // Read on every call, so after logout removes the key this is null rather than a cached
        // value.
        String login_token_f = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestMeData(login_token_f), callBack);
    }
    @Override
    public void requestCheckPay(CallBack<CheckPayBean> callBack) {
        String login_token_f = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestCheckPayment(login_token_f), callBack);
    }
}
