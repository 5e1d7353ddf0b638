/*
 * Builds form-field maps for the two store-code requests, each starting with the login token from
 * shared preferences, and passes them to the base model's servers. The lookup uses the non-Gson
 * server, so its callback receives the raw response string; the bind call uses the normal server
 * with a BindCodeBean callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.home;

import android.text.TextUtils;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean.BindCodeBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class MerchantHomeModel extends BaseModel implements MerchantHomeContract.IModel {
    @Override
    public void requestBankBranch(String store_ids, String id, CallBack<String> callBack) {
        // The token is null if none is stored and goes into the map as is.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_id", store_ids);
        fieldMap.put("id", id);
        noGsonServer().requestNoGson(mApiNoGson.requestStoreCode(fieldMap), callBack);
    }

    @Override
    public void requestBingCode(String scanResult, String store_ids, String merchant_ids, CallBack<BindCodeBean> bindCodeBeanCallBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("code_number", scanResult);
        fieldMap.put("store_id", store_ids);
        // A null or empty merchant id leaves the field out, so the request then carries only
        // token, code_number and store_id.
        if (!TextUtils.isEmpty(merchant_ids)) {
            fieldMap.put("merchant_id", merchant_ids);
        }
        normalServer().request(mApi.requestBindCode(fieldMap), bindCodeBeanCallBack);
    }
}
