/*
 * Sends the lower-agent list request, putting the saved login token, the agent id, the page and
 * the page size into one field map.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lower;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class LowerDailiModel extends BaseModel implements LowerDailiContract.IModel{

  @Override
  public void requestDailiAgent(String user_id, String page, String limit, CallBack<LowerAgentBean> callBack) {
    // Reads the token saved under login_token_f; this is null when nothing has been saved there.
    String token = MyApplication.sp.getString("login_token_f",null);
    Map<String,String> fieldMap = new HashMap<>();
    fieldMap.put("token",token);
    fieldMap.put("user_id",user_id);
    // The server expects page and page size under the keys p and l.
    fieldMap.put("p",page);
    fieldMap.put("l",limit);
    normalServer().request(mApi.requestLowerAgent(fieldMap),callBack);
  }
}
