/*
 * Builds the branch search request from the stored login token and the five search values, then
 * sends it through the base model's server. The result reaches the caller only through callBack.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.search;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.bean.BankBranchBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.HashMap;
import java.util.Map;

public class SearchBranchModel extends BaseModel implements SearchBranchContract.IModel{
    @Override
    public void requestBankBranch(String bank_name, String bank_province_name, String bank_city_name, String bank_area_name, String sub_bank_keyword, CallBack<BankBranchBean> callBack) {
        // The token defaults to null when the preference is missing. HashMap accepts null values,
        // so it is still added under token.
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> map = new HashMap<>();
        map.put("token", token);
        map.put("bank_name", bank_name);
        map.put("bank_province_name", bank_province_name);
        map.put("bank_city_name", bank_city_name);
        map.put("bank_area_name", bank_area_name);
        // Null search values from the activity are likewise stored as null entries.
        map.put("sub_bank_keyword", sub_bank_keyword);
        normalServer().request(mApi.requestBankBranch(map),callBack);
    }
}
