/*
 * Builds the token, type and store_id form fields for the equipment list request and hands the
 * call from mApi.requestEquipment to normalServer(), which reports through the given callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.print;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class PrintModel extends BaseModel implements PrintContract.IModel {
    @Override
    public void requestPrint(String type, String store_id, CallBack<PrintBean> callBack) {
        // The token is null when none is stored in shared preferences, and it is sent in the map
        // unchanged.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String,String> fieldMap = new HashMap<>();
        fieldMap.put("token",token);
        fieldMap.put("type",type);
        fieldMap.put("store_id",store_id);
        normalServer().request(mApi.requestEquipment(fieldMap),callBack);
    }
}
