/*
 * Builds the bill-details request. It reads the stored login token from the application's shared
 * preferences, puts the token and the trade number into a parameter map, and passes the call built
 * by mApi to normalServer, which reports through the given callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flowerdetails;

import android.content.SharedPreferences;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerDetailsBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

/**
 * 类描述：账单明细页面实现类
 */

public class FlowerDetailsModel extends BaseModel implements FlowerDetailsContract.IModel {
    @Override
    public void requestFlowerDetails(String out_trade_no, CallBack<FlowerDetailsBean> callBack) {
        SharedPreferences sp = MyApplication.sp;
        // A missing "login_token_f" entry yields null, which is put into the map as is.
        String token = sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("out_trade_no", out_trade_no);
        normalServer().request(mApi.requestFlowerDetails(map), callBack);
    }
}
