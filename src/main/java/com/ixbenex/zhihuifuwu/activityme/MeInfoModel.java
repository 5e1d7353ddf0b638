/*
 * Turns the two requests into API calls through the base model's server. The address list is
 * fetched by parent area code, and a profile change is posted as a field map together with the
 * stored login token. Results go to the supplied callback.
 */
package com.ixbenex.zhihuifuwu.activityme;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class MeInfoModel extends BaseModel implements MeInfoContract.IModel {

    @Override
    public void requestAddress(String area_code, CallBack<StoreAddressBean> callBack) {
        normalServer().request(mApi.requestAddress(area_code), callBack);
    }

    @Override
    public void requestModifyInfo(String user_name, String address,
                                  String province_name, String city_name,
                                  String area_name, CallBack<InvitationCodeBean> callBack) {
        // The token is read from shared preferences under "login_token_f" and is null if none is
        // stored; it is put into the map either way.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("address", address);
        // The name entered on screen is sent under user_name, and the three area fields carry
        // names rather than codes.
        fieldMap.put("user_name", user_name);
        fieldMap.put("province_name", province_name);
        fieldMap.put("city_name", city_name);
        fieldMap.put("area_name", area_name);
        normalServer().request(mApi.requestModifyInfo(fieldMap), callBack);
    }
}
