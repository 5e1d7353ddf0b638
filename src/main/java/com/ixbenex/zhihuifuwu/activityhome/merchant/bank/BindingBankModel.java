/*
 * Builds the network calls behind bank card binding: a region lookup by code, an SMS code request
 * and the final binding submission. The SMS and binding requests both attach the stored login
 * token. The SMS request also sends a sign built from a query string, while the binding request
 * sends each form field as a named parameter. Results go to the caller's callback through the
 * shared request helper.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bank;

import android.app.Activity;
import android.text.TextUtils;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.AttestationSuccessBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.RsaHelpers;

import java.util.HashMap;
import java.util.Map;

public class BindingBankModel extends BaseModel implements BindingBankContract.IModel {
    @Override
    public void requestAddress(String area_pcode, CallBack<StoreAddressBean> callBack) {
        // area_pcode is forwarded unchanged; unlike the other two calls, no login token is sent
        // here.
        normalServer().request(mApi.requestAddress(area_pcode), callBack);
    }

    @Override
    public void requestPhoneCode(String phone, Activity activity, CallBack<InvitationCodeBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        String type = "01";
        String info = "1";
        // The plain text is type=01&info=1&phone= followed by the number, e.g. 13800000000 gives
        // type=01&info=1&phone=13800000000, which RsaHelpers.sPubEncrypt turns into the sign value
        // with the given activity.
        String encrypt = RsaHelpers.sPubEncrypt("type=" + type+ "&info=" + info + "&phone=" + phone, activity);
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sign", encrypt);
        normalServer().request(mApi.requestSmeTokenCode(params), callBack);
    }

    @Override
    public void requestBindingBank(String store_id, String gongsi, String bankName, String kahao, String bankType,
                                   String shengCode, String shiCode, String quCode, String branchHao, String branchName,
                                   String phone, String phoneCode, String photoZheng, String photoFan, String bank_sfz_img_a,
                                   String bank_sfz_img_b, String bank_sfz_stime, String bank_sfz_time, String store_auth_bank_img,
                                   CallBack<AttestationSuccessBean> callBack) {

        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> params = new HashMap<>();

        // Null when no login token is stored; HashMap accepts the null value, so the key is still
        // sent.
        params.put("token", token);

        // These eleven fields are always put into the map, even when empty or null; only the
        // fields below are skipped when empty.
        params.put("store_bank_type", gongsi); //账户类型
        params.put("store_bank_name", bankName); //账户名称
        params.put("store_bank_no", kahao); //银行卡号
        params.put("bank_name", bankType); //开户行名称
        params.put("bank_province_code", shengCode); //开户行省份编号
        params.put("bank_city_code", shiCode);//开户行城市编号
        params.put("bank_area_code", quCode);  //开户行地区编号
        params.put("bank_no", branchHao);//开户支行号
        params.put("sub_bank_name", branchName);//开户支行名称
        params.put("store_bank_phone", phone);  //银行预留手机号
        params.put("bank_msn_code", phoneCode);  //验证码
        // TextUtils.isEmpty treats null and an empty string alike, so a missing store id leaves
        // the key out entirely.
        if (!TextUtils.isEmpty(store_id)) params.put("store_id", store_id);   //商户号

        // The optional images, ID dates and authorization image follow the same rule: an empty
        // value omits the key instead of sending a blank.
        if (!TextUtils.isEmpty(photoZheng))
            params.put("bank_img_a", photoZheng);   //对公户正面图
        if (!TextUtils.isEmpty(photoFan))
            params.put("bank_img_b", photoFan);  //对公户反面图

        if (!TextUtils.isEmpty(bank_sfz_img_a))
            params.put("bank_sfz_img_a", bank_sfz_img_a);  //身份证正面照
        if (!TextUtils.isEmpty(bank_sfz_img_b))
            params.put("bank_sfz_img_b", bank_sfz_img_b);  //身份证反面照
        if (!TextUtils.isEmpty(bank_sfz_stime))
            params.put("bank_sfz_stime", bank_sfz_stime);  //身份证开始日期
        if (!TextUtils.isEmpty(bank_sfz_time))
            params.put("bank_sfz_time", bank_sfz_time);  //身份证结束日期

        if (!TextUtils.isEmpty(store_auth_bank_img))
            params.put("store_auth_bank_img", store_auth_bank_img); //银行卡授权图

        normalServer().request(mApi.requestBindingBank(params), callBack);

    }
}
