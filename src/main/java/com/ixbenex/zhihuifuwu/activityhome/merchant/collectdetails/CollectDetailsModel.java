/*
 * Sends the detail request for one trade. The map holds the saved login token (null if none is
 * stored) and the given out_trade_no, and is passed with the caller's callback to the shared
 * server helper.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collectdetails;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectDetailsBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class CollectDetailsModel extends BaseModel implements CollectDetailsContract.IModel {
    /**
     * 获取流水明细
     *
     * @param out_trade_no
     */
    @Override
    public void requestFlowerDetails(String out_trade_no, CallBack<CollectDetailsBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("out_trade_no", out_trade_no);
        normalServer().request(mApi.requestFlowingDetails(map),callBack);
    }
}
