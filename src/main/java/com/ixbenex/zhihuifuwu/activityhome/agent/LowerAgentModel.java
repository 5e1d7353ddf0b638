/*
 * Builds the lower-agent list request and the user-data request, each carrying the login token
 * read from shared preferences, and runs them on normalServer with the caller's callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class LowerAgentModel extends BaseModel implements LowerAgentContract.IModel {

    @Override
    public void requestLowerAgent(String page, String limit,CallBack<LowerAgentBean> callBack) {
        // getString returns null when no token has been stored, and that null goes into the map
        // unchanged.
        String token = MyApplication.sp.getString("login_token_f",null);//token值
        Map<String,String> map = new HashMap<>();
        map.put("token", token);
        // The server receives the page under "p" and the limit under "l".
        map.put("p", page);
        map.put("l", limit);
        normalServer()
                .request(mApi.requestLowerAgent(map), callBack);
    }

    @Override
    public void requestMeData(CallBack<MeDataBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f",null);//token值
        normalServer()
                .request(mApi.requestMeData(token), callBack);
    }
}
