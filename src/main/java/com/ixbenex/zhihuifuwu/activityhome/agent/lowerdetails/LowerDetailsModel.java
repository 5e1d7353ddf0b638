/*
 * Builds the form parameters for the two agent requests and hands them to normalServer with the
 * matching mApi call. Each request sends the stored login token plus the target agent id. The
 * callback given by the presenter receives the start, result, error and finish events.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lowerdetails;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

/*
 * 下级代理详情界面数据处理类
 */
public class LowerDetailsModel extends BaseModel implements LowerDetailsContract.IModel {

    @Override
    public void requestLowerDetails(String user_id,CallBack<AgentDetailsBean> callBack) {
        // Reads the token saved under "login_token_f". With no saved login this is null, and null
        // is put into the parameters as is.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", user_id);
        normalServer().request(mApi.requestAgentDetails(params), callBack);
    }

    @Override
    public void requestDeleteLowerDetails(String user_id,CallBack<InvitationCodeBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("user_id", user_id);
        // Same parameter shape as the detail request; only the mApi endpoint differs.
        normalServer().request(mApi.requestDeleteAgentDetails(params), callBack);
    }

}
