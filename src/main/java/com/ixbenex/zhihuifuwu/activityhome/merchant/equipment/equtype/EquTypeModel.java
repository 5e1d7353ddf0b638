/*
 * Builds the form fields for the equipment type request and hands the call from
 * mApi.requestEquipmentType to normalServer(), which reports back through the given callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.equtype;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.EquTypeBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class EquTypeModel extends BaseModel implements EquTypeContract.IModel {
    @Override
    public void requestType(String type, CallBack<EquTypeBean> callBack) {
        // Login token from shared preferences; it is null when no token is stored, and it is put
        // in the map as is.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String,String> fieldMap = new HashMap<>();
        fieldMap.put("token",token);
        fieldMap.put("type",type);
        normalServer().request(mApi.requestEquipmentType(fieldMap),callBack);
    }
}
