/*
 * Builds the device-list request: it reads the saved login token, packs it with type and store_id
 * into a parameter map, and sends it through mApi.requestEquipment on normalServer, reporting to
 * the given callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bobao;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class BaobaoModel extends BaseModel implements BaobaoContract.IModel{

    @Override
    public void requestPrint(String type, String store_id, CallBack<PrintBean> callBack) {
        // If no token was saved, null goes into the map under token; HashMap accepts null values.
        String loginKey = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", loginKey);
        map.put("type", type);
        map.put("store_id", store_id);
        normalServer().request(mApi.requestEquipment(map), callBack);
    }
}
