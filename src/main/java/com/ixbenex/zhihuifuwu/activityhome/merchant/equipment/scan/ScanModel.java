/*
 * Builds the device-list request as a field map of the saved token, the type and the store id, and
 * sends it through normalServer. The callback receives a parsed PrintBean rather than raw text.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.scan;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ScanModel extends BaseModel implements ScanContract.IModel {


    @Override
    public void requestPrint(String type, String store_id, CallBack<PrintBean> callBack) {
        // The token is null when nothing is saved under this key, and it is still put into the
        // map.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("type", type);
        fieldMap.put("store_id", store_id);

        normalServer().request(mApi.requestEquipment(fieldMap), callBack);
    }
}
