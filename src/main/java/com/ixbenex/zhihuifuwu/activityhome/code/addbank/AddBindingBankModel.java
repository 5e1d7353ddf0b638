/*
 * Builds the request parameters for the bank-binding flow and sends each request through
 * normalServer() with the matching mApi call, handing the caller's CallBack straight on so the
 * server's reply reaches the presenter. The phone-code and binding requests both read the login
 * token saved under "login_token_f" in shared preferences; the address lookup sends only the area
 * code.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addbank;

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

public class AddBindingBankModel extends BaseModel implements AddBindingBankContract.IModel{
    //请求地址
    @Override
    public void requestAddress(String area_code, CallBack<StoreAddressBean> callBack) {
        normalServer().request(mApi.requestAddress(area_code), callBack);
    }
    //获取手机验证码
    @Override
    public void requestPhoneCode(String phone, Activity activity, CallBack<InvitationCodeBean> callBack) {
        //当前字符串token
        String token = MyApplication.sp.getString("login_token_f", null);
        //待加密的签名字符串
        int type = 0x01;//类型
        // With type 0x01, the literal "0" before the int gives "type=01", so phone 13800000000
        // yields the plain string "type=01&info=1&phone=13800000000".
        int info = 1;
        String signStr = "type=" + "0" + type + "&info=" + info + "&phone=" + phone;
        // The plain string is encrypted by the public-key helper and sent as the sign field; the
        // phone number goes out only inside it, not as its own parameter.
        String login_sign = RsaHelpers.sPubEncrypt(signStr, activity);

        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("sign", login_sign);
        normalServer().request(mApi.requestSmeTokenCode(params), callBack);
    }
    //绑定银行
    @Override
    public void requestBindingBank(String store_id, String gongsi, String bankName, String kahao, String bankType,
                                   String shengCode, String shiCode, String quCode, String branchHao, String branchName,
                                   String phone, String phoneCode, String photoZheng, String photoFan, String bank_sfz_img_a,
                                   String bank_sfz_img_b, String bank_sfz_stime, String bank_sfz_time, String store_auth_bank_img,
                                   CallBack<AttestationSuccessBean> callBack) {
        //当前字符串token
        String token = MyApplication.sp.getString("login_token_f", null);
        // These fields are put in every time, even when null or empty; the keys differ from the
        // argument names, so gongsi goes out as store_bank_type and bankType as bank_name.
        Map<String, String> params = new HashMap<>();
        params.put("token", token);
        params.put("store_bank_type", gongsi);
        params.put("store_bank_name", bankName);
        params.put("store_bank_no", kahao);
        params.put("bank_name", bankType);
        params.put("bank_province_code", shengCode);
        params.put("bank_city_code", shiCode);
        params.put("bank_area_code", quCode);
        params.put("bank_no", branchHao);
        params.put("sub_bank_name", branchName);
        params.put("store_bank_phone", phone);
        params.put("bank_msn_code", phoneCode);

        // The optional fields below are added only when non-empty, so an empty store id, image or
        // date is left out of the request instead of being sent blank.
        if (!TextUtils.isEmpty(store_id)) {
            params.put("store_id", store_id);
        }
        if (!TextUtils.isEmpty(photoZheng)) {
            params.put("bank_img_a", photoZheng);
        }
        if (!TextUtils.isEmpty(photoFan)) {
            params.put("bank_img_b", photoFan);
        }
        if (!TextUtils.isEmpty(bank_sfz_img_a)) {
            params.put("bank_sfz_img_a", bank_sfz_img_a);
        }
        if (!TextUtils.isEmpty(bank_sfz_img_b)) {
            params.put("bank_sfz_img_b", bank_sfz_img_b);
        }
        if (!TextUtils.isEmpty(bank_sfz_stime)) {
            params.put("bank_sfz_stime", bank_sfz_stime);
        }
        if (!TextUtils.isEmpty(bank_sfz_time)) {
            params.put("bank_sfz_time", bank_sfz_time);
        }
        if (!TextUtils.isEmpty(store_auth_bank_img)) {
            params.put("store_auth_bank_img", store_auth_bank_img);
        }
        // The finished map goes out as one binding request, and the CallBack receives its
        // AttestationSuccessBean reply.
        normalServer().request(mApi.requestBindingBank(params), callBack);
    }
}
