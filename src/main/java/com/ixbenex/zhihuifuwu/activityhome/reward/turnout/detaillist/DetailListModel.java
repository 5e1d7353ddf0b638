/*
 * Sends one withdrawal-record page request with the stored login token under "token", the page
 * number under "p" and the page size under "l", all as strings. If no token is stored, the map
 * carries null for it. The parsed DetailListBean goes to the callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.detaillist;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.DetailListBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class DetailListModel extends BaseModel implements DetailListContract.IModel {
    @Override
    public void requestDetailList(String page, String limit, CallBack<DetailListBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("p", page);
        fieldMap.put("l", limit);
        normalServer().request(mApi.requestDetailList(fieldMap), callBack);
    }
}
