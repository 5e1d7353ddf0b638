/*
 * Sends the two requests behind the device-request screen through normalServer, whose callbacks
 * receive typed beans. requestAddress sends only the level or parent code, with no token.
 * applyEquipment builds a form map from the login token in shared preferences plus the store,
 * type, contact data, detailed address and three area codes.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.apply;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ApplyEquModel extends BaseModel implements ApplyEquContract.IModel {
    @Override
    public void requestAddress(String leavel, CallBack<StoreAddressBean> callBack) {
        normalServer().request(mApi.requestAddress(leavel),callBack);
    }

    @Override
    public void applyEquipment(String store_id, String type, String name, String phone, String address, String province_code, String city_code, String area_code, CallBack<InvitationCodeBean> callBack) {
        // Read on each call; if no token is stored, a null value goes into the map.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_id",store_id);
        fieldMap.put("type",type);
        fieldMap.put("name",name);
        fieldMap.put("phone",phone);
        fieldMap.put("address",address);
        fieldMap.put("province_code",province_code);
        fieldMap.put("city_code",city_code);
        fieldMap.put("area_code",area_code);

        normalServer().request(mApi.requestApplyEquipment(fieldMap),callBack);
    }
}
