/*
 * Builds the form fields for the channel-detail request from the stored login token, the company
 * code and the store id, and sends it through the normal server.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.bean.ApplyDetailBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ApplyDetailModel extends BaseModel implements ApplyDetailContract.IModel{
    @Override
    public void requestApplyDetail(String store_id, String company, CallBack<ApplyDetailBean> callBack) {
        // Gives null when no token has been saved; the null is still put into the map.
        String login_token_f = MyApplication.sp.getString("login_token_f", null);

        Map<String,String> fieldMap = new HashMap<>();
        fieldMap.put("token", login_token_f);
        fieldMap.put("company", company);
        fieldMap.put("store_id",store_id);

        // Success, failure and progress are all reported to callBack, which the presenter
        // supplies.
        normalServer().request(mApi.requestDetailChannel(fieldMap), callBack);
    }
}
