/*
 * Builds the form maps for the equipment modify and delete requests and sends them through
 * normalServer with the caller's callback. Both read the login token saved under "login_token_f"
 * in the app's shared preferences; if it is absent, a null token goes into the map.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.details;

import android.text.TextUtils;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.AddEquBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.DeleteEquBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public  class EquDetailsModel extends BaseModel implements EquDetailsContract.IModel {
    @Override
    public void modifyquipment(String equ_id, String type, String device_type, String device_name, String store_id, String merchant_id, String device_no, String device_key, String store_name, String staff_name, CallBack<AddEquBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // equ_id identifies the record being changed; every other field is sent as the screen
        // passes it, even when unchanged.
        map.put("id", equ_id);
        map.put("type", type);
        map.put("device_type", device_type);
        map.put("device_name", device_name);
        map.put("store_id", store_id);
        map.put("device_no", device_no);
        map.put("device_key", device_key);
        map.put("store_name", store_name);
        // When merchant_id is empty, neither merchant_id nor merchant_name is sent, even though
        // the screen always passes its staff text.
        if (!TextUtils.isEmpty(merchant_id)) {
            map.put("merchant_id", merchant_id);
            map.put("merchant_name", staff_name);
        }
        normalServer().request(mApi.requestModifyEquipment(map), callBack);
    }

    @Override
    public void deleteEquipment(String equ_id, CallBack<DeleteEquBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        // Deleting needs only the token and the record id.
        map.put("id", equ_id);
        normalServer().request(mApi.requestDeleteEquipment(map), callBack);
    }
}
