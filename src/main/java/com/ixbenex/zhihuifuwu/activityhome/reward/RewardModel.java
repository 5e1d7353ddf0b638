/*
 * Fetches the balance by requesting the logged-in profile through requestMeData with the token
 * stored under login_token_f, or null when none is stored. The response goes straight to the
 * caller's CallBack.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class RewardModel extends BaseModel implements RewardContract.IModel {
    @Override
    public void requestMoney(CallBack<MeDataBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestMeData(token), callBack);
    }
}
