/*
 * Sends one merchant-list request built from the stored login token and the query, page and page
 * size.
 */
package com.ixbenex.zhihuifuwu.activityhome.search;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class SearchMerchantModel extends BaseModel implements SearchMerchantContract.IModel {

    @Override
    public void requestMerchantList(String store_name,String page,String limit, CallBack<MerchantListBean> callBack) {
        // If no token is stored this is null, and the HashMap accepts it as a value.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_name", store_name);
        // Page and page size travel under the short keys p and l.
        fieldMap.put("p", page);
        fieldMap.put("l", limit);
        // The callback receives the parsed MerchantListBean or one of its failure calls.
        normalServer().request(mApi.requestMerchantList(fieldMap), callBack);
    }

}
