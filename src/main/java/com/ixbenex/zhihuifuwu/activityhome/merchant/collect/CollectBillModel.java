/*
 * Builds the form map for the flow list request and passes it, with the caller's callback, to the
 * shared server helper. The token, store_id, page number (p) and page size (l) are always put;
 * each filter is added only when it is non-empty.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collect;

import android.text.TextUtils;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectBillBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class CollectBillModel extends BaseModel implements CollectBillContract.IModel {
    /**
     * 流水列表显示
     *
     * @param store_id
     * @param callBack
     */
    @Override
    public void requestFlowing(String store_id, String pay_status, String ways_source, String time_start, String time_end, String pageNum, String pageSize, CallBack<CollectBillBean> callBack) {
        // Reads the saved login token; if none is stored the value is null and is still put under
        // token.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("store_id", store_id);
        map.put("p", pageNum);
        map.put("l", pageSize);
        // Empty or null filters are left out of the map, so the request then carries only the
        // token, store and paging keys plus whichever filters were given.
        if (!TextUtils.isEmpty(pay_status)) {
            map.put("pay_status", pay_status);
        }
        if (!TextUtils.isEmpty(ways_source)) {
            map.put("ways_source", ways_source);
        }
        if (!TextUtils.isEmpty(time_start)) {
            map.put("time_start", time_start);
        }
        if (!TextUtils.isEmpty(time_end)) {
            map.put("time_end", time_end);
        }
        normalServer().request(mApi.requestChantBill(map), callBack);
    }
}
