/*
 * Builds the channel-list request from the saved login token and the given store id, then hands
 * the call and the callback to the normal server.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ApplyChannelModel extends BaseModel implements ApplyChannelContract.IModel {
    @Override
    public void requestApplyChannel(String store_id, CallBack<ApplyChannelBean> callBack) {
        // A missing login token yields null, and HashMap accepts null values, so the map holds
        // token=null rather than failing here.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("store_id", store_id);
        normalServer().request(mApi.requestNewApplyChannel(map), callBack);
    }
}
