/*
 * Sends the two reward requests with the login token from login_token_f. The type request takes
 * the token alone, while the list request packs token, source_type, p and l into one field map.
 * Both hand their CallBack straight to normalServer.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.obtain;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.RewardListBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.SelectTypeBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ObtainModel extends BaseModel implements ObtainContract.IModel {
    @Override
    public void requestSelectType(CallBack<SelectTypeBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestRewardType(token), callBack);
    }

    @Override
    public void requestObtainList(String source_type, String page, String limit, CallBack<RewardListBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        fieldMap.put("source_type", source_type);
        // Page and limit go out under the short keys p and l; for example, page 2 of 10 sends p=2
        // and l=10.
        fieldMap.put("p", page);
        fieldMap.put("l", limit);
        normalServer().request(mApi.requestRewardList(fieldMap), callBack);
    }
}
