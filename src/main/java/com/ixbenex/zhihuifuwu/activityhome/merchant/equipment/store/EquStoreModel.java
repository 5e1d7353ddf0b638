/*
 * Builds the store lookup request from the saved login token, store_id and id. It sends the
 * request through the non-Gson server, so the callback receives the raw response string.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.store;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class EquStoreModel extends BaseModel implements EquStoreContract.IModel {
    @Override
    public void requestBankBranch(String store_id, String id, CallBack<String> callBack) {
        // If no token has been saved, null is stored under "token" in the request map.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("store_id", store_id);
        params.put("id", id);
        noGsonServer().requestNoGson(mApiNoGson.requestStoreCode(params), callBack);
    }
}
