/*
 * Builds the bill-list request parameters from the saved login token and the caller's store, page
 * and size, then hands the server call and callback to the base model's request runner.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flower;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerBillBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class FlowerBillModel extends BaseModel implements FlowerBillContract.IModel {
    @Override
    public void requestFlowerBill(String store_id, String p, String l, CallBack<FlowerBillBean> callBack) {
        // With no saved token, the map carries null under "token".
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("store_id", store_id);
        map.put("p", p);
        map.put("l", l);
        normalServer().request(mApi.requestFlowerBill(map), callBack);
    }
}
