/*
 * Builds the two agent requests. Each is a form map holding the saved login token and the given
 * user_id, and the resulting API call and callback go to normalServer().request.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.details;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 代理详情
 */
public class AgentDetailsModel extends BaseModel implements AgentDetailsContract.IModel {

    @Override
    public void requestAgentDetails(String user_id, CallBack<AgentDetailsBean> callBack) {
        // Reads the token stored under login_token_f. If none is stored, null goes into the map as
        // the token value.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        normalServer().request(mApi.requestAgentDetails(map), callBack);
    }

    @Override
    public void requestDeleteAgentDetails(String user_id, CallBack<InvitationCodeBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("user_id", user_id);
        // Uses the same map as the load request; only the API call and the InvitationCodeBean
        // response type differ.
        normalServer().request(mApi.requestDeleteAgentDetails(map), callBack);
    }
}
