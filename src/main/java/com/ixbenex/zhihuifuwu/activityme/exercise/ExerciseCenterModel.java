/*
 * Builds the two activity-center requests from the login token stored in shared preferences under
 * login_token_f. It hands each request to the normal server with the caller's CallBack, which
 * receives the response parsed into its bean.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.ExerciseCenterBean;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.HistoryProfitBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class ExerciseCenterModel extends BaseModel implements ExerciseCenterContract.IModel {
    @Override
    public void requestExerciseCenter(CallBack<ExerciseCenterBean> callBack) {
        // The token goes straight into the api call; if no token is stored, null is passed.
        normalServer().request(mApi.requestExerciseCenter(MyApplication.sp.getString("login_token_f", null)), callBack);
    }

    @Override
    public void requestHistoryProfit(String page, String limit, CallBack<HistoryProfitBean> callBack) {
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", MyApplication.sp.getString("login_token_f", null));
        // The page and limit are sent under the short keys p and l.
        fieldMap.put("p", page);
        fieldMap.put("l", limit);
        normalServer().request(mApi.requestHistoryProfit(fieldMap), callBack);
    }
}
