/*
 * Sends two token-authenticated form requests for adding a device. addEquipment posts the device
 * details through normalServer, whose CallBack receives a typed AddEquBean. requestStoreStaff asks
 * for a store's staff through noGsonServer, whose CallBack receives a String. Both read the login
 * token from the app's shared preferences at call time.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.add;

import android.text.TextUtils;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.AddEquBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class AddEquipmentModel extends BaseModel implements AddEquipmentContract.IModel {
    @Override
    public void addEquipment(String type, String device_type, String device_name, String store_id, String merchant_id,
                             String device_no, String device_key, String store_name, String staff_name, CallBack<AddEquBean> callBack) {

        // The token is read on every call, so a re-login takes effect on the next request; if no
        // token is stored, a null value goes into the map.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("type",type);
        fieldMap.put("device_type",device_type);
        fieldMap.put("device_name",device_name);
        fieldMap.put("store_id",store_id);
        fieldMap.put("device_no",device_no);
        fieldMap.put("device_key",device_key);
        fieldMap.put("store_name",store_name);
        // merchant_id and merchant_name are sent as a pair, and only when merchant_id is
        // non-empty; merchant_name takes its value from staff_name.
        if(!TextUtils.isEmpty(merchant_id)){
            fieldMap.put("merchant_id",merchant_id);
            fieldMap.put("merchant_name",staff_name);
        }

        normalServer().request(mApi.requestAddEquipment(fieldMap),callBack);
    }

    @Override
    public void requestStoreStaff(String store_id, CallBack<String> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_id",store_id);

        // The no-Gson path hands the response body to the callback as a String instead of a parsed
        // bean.
        noGsonServer().requestNoGson(mApiNoGson.requestStoreStaff(fieldMap),callBack);
    }

}
