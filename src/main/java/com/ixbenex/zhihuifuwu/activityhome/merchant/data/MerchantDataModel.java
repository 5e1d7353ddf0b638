/*
 * Builds form-field maps for the merchant attestation requests and hands them to the network layer
 * together with the caller's callback. Each method first reads the login token from
 * MyApplication.sp under the key "login_token_f". The two list requests pass the token directly,
 * and the others put it in the map as "token". The store type request goes through noGsonServer
 * and returns raw text. The rest go through normalServer and return parsed beans. The fields sent
 * by the licence request depend on the shared Constants.STORE_TYPE, as it stands at the moment of
 * the call.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.data;

import android.text.TextUtils;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.AttestationSuccessBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantDataBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.StoreCategoryBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class MerchantDataModel extends BaseModel implements MerchantDataContract.IModel {
    @Override
    public void requestStoreType(CallBack<String> callBack) {
        // With no saved login the default is null, and that null is passed on as the token.
        String token = MyApplication.sp.getString("login_token_f", null);
        // noGsonServer delivers the body as a String, so the presenter can both parse it and pass
        // the same JSON on to the view and the type dialog.
        noGsonServer().requestNoGson(mApiNoGson.requestStoreType(token), callBack);
    }

    @Override
    public void requestStoreCategory(CallBack<StoreCategoryBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestStoreCategory(token), callBack);
    }

    @Override
    public void requestQueryAttestationInfo(String store_id, CallBack<MerchantDataBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_id", store_id);
        // Uses the same endpoint as requestAttestationInfo; the only difference is that no "type"
        // field is sent.
        normalServer().request(mApi.requestAttestationInfo (fieldMap), callBack);
    }

    @Override
    public void requestAttestationInfo(String store_id, String type, CallBack<MerchantDataBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("type", type);
        fieldMap.put("store_id", store_id);
        normalServer().request(mApi.requestAttestationInfo (fieldMap), callBack);
    }

    @Override
    public void requestAttestationHead(String store_id, String head_name, String people_phone, String head_sfz_no, String head_sfz_img_a, String head_sfz_img_b, String head_sfz_stime, String head_sfz_time, CallBack<AttestationSuccessBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        // Every argument is put in the map as given, even when null or empty; this request has no
        // optional fields.
        fieldMap.put("token", token);
        fieldMap.put("store_id", store_id);
        fieldMap.put("head_name", head_name);
        fieldMap.put("people_phone", people_phone);
        fieldMap.put("head_sfz_no", head_sfz_no);
        fieldMap.put("head_sfz_img_a", head_sfz_img_a);
        fieldMap.put("head_sfz_img_b", head_sfz_img_b);
        fieldMap.put("head_sfz_stime", head_sfz_stime);
        fieldMap.put("head_sfz_time", head_sfz_time);
        // The head, store and licence submissions all go through mApi.requestBindingBank, each
        // with its own field set, and each is answered with an AttestationSuccessBean.
        normalServer().request(mApi.requestBindingBank(fieldMap), callBack);
    }

    @Override
    public void requestAttestationStore(String store_id, String store_name, String province_code,
                                        String city_code, String area_code, String store_address, String store_type, String store_type_name, String category_id,
                                        String category_name, String store_logo_img, String store_img_a, String store_img_b, String store_img_c, CallBack<AttestationSuccessBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_id", store_id);
        fieldMap.put("store_name", store_name);
        fieldMap.put("province_code", province_code);
        fieldMap.put("city_code", city_code);
        fieldMap.put("area_code", area_code);
        fieldMap.put("store_address", store_address);
        fieldMap.put("store_type", store_type);
        fieldMap.put("store_type_name", store_type_name);
        fieldMap.put("category_id", category_id);
        fieldMap.put("category_name", category_name);
        fieldMap.put("store_logo_img", store_logo_img);
        fieldMap.put("store_img_a", store_img_a);
        fieldMap.put("store_img_b", store_img_b);
        fieldMap.put("store_img_c", store_img_c);
        normalServer().request(mApi.requestBindingBank(fieldMap), callBack);
    }

    @Override
    public void requestAttestationLicence(String store_id, String store_license_no, String store_license_time, String store_license_img, String store_industrylicense_img, String store_other_img_a, String store_other_img_b, CallBack<AttestationSuccessBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_id", store_id);
        fieldMap.put("store_license_no", store_license_no);
        // store_license_img is put here with no check, so it is sent even when empty; the type 1
        // and type 2 branches below only put the same value under the same key again.
        fieldMap.put("store_license_img", store_license_img);
        // The licence time is optional: TextUtils.isEmpty is true for both null and "", and in
        // either case the key is left out of the map.
        if (!TextUtils.isEmpty(store_license_time)) {
            fieldMap.put("store_license_time", store_license_time);
        }
        // The branch follows Constants.STORE_TYPE. Types 1 and 2 add the industry licence image
        // when it is non-empty. Type 3 sends the two other images under head_sc_img and
        // head_store_img. Any other value adds neither. Example: with type 3, store_other_img_a
        // set and store_other_img_b empty, only head_sc_img is added.
        if (Constants.STORE_TYPE == 2) {
            if (!TextUtils.isEmpty(store_industrylicense_img)) {
                fieldMap.put("store_industrylicense_img", store_industrylicense_img);
            }
            if (!TextUtils.isEmpty(store_license_img)) {
                fieldMap.put("store_license_img", store_license_img);
            }
        } else if (Constants.STORE_TYPE == 1) {
            if (!TextUtils.isEmpty(store_industrylicense_img)) {
                fieldMap.put("store_industrylicense_img", store_industrylicense_img);
            }
            if (!TextUtils.isEmpty(store_license_img)) {
                fieldMap.put("store_license_img", store_license_img);
            }
        } else if (Constants.STORE_TYPE == 3) {
            // For type 3 the industry licence image is never sent, even when one is given.
            if (!TextUtils.isEmpty(store_other_img_a)) {
                fieldMap.put("head_sc_img", store_other_img_a);
            }
            if (!TextUtils.isEmpty(store_other_img_b)) {
                fieldMap.put("head_store_img", store_other_img_b);
            }
        }
        // The request is sent only after all the conditional keys are in place, because the map is
        // handed over at this point.
        normalServer().request(mApi.requestBindingBank(fieldMap), callBack);
    }
}
