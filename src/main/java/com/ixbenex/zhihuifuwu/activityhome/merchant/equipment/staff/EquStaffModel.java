/*
 * Requests a store's staff with a field map of the saved token and the store id. It uses the
 * non-Gson server, so the callback receives the response body as an unparsed string.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.staff;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class EquStaffModel extends BaseModel implements EquStaffContract.IModel {


    @Override
    public void requestStoreStaff(String store_id, CallBack<String> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_id", store_id);
        noGsonServer().requestNoGson(mApiNoGson.requestStoreStaff(fieldMap), callBack);
    }
}
