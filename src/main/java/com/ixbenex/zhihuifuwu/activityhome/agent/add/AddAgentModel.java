/*
 * Builds the network calls for the add-agent screen. One looks up addresses by area code; the
 * other collects the add request's fields into a map with the stored login token. Both are passed
 * to normalServer with the caller's callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.add;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class AddAgentModel  extends BaseModel implements AddAgentContract.IModel {
    @Override
    public void requestAddress(String area_code, CallBack<StoreAddressBean> callBack) {
        normalServer().request(mApi.requestAddress(area_code),callBack);
    }

    @Override
    public void requestAddAgent(String name, String phone, String pwd,
                                String sehng, String shi, String qu, String details, CallBack<InvitationCodeBean> callBack) {
        // Read from shared preferences; when no token is stored it is null and still goes into the
        // map, which HashMap allows.
        String token = MyApplication.sp.getString("login_token_f", null);
        // Keys are the field names the API call receives; sehng, shi and qu carry the picked
        // names, not area codes.
        Map<String,String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("user_name", name);
        fieldMap.put("phone", phone);
        fieldMap.put("password", pwd);
        fieldMap.put("province_name", sehng);
        fieldMap.put("city_name", shi);
        fieldMap.put("area_name", qu);
        fieldMap.put("address", details);
        normalServer().request(mApi.requestAddLowerAgent(fieldMap),callBack);
    }
}
