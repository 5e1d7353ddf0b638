/*
 * Builds and sends the network requests for adding a merchant's store and its attestation data.
 * Each method reads the login token stored under "login_token_f" and passes a call from mApi or
 * mApiNoGson, together with the caller's CallBack, to a server helper from BaseModel. Results
 * therefore arrive through that callback, never as return values. Store types come back as a raw
 * String through the no-Gson server. Categories and attestation data come back as parsed beans.
 * The attestation submit builds a sparse form map that carries only non-empty fields.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.add;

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

/**
 * Keeps no fields of its own. Every call reads the token again, so a token saved after this model
 * was created is still picked up.
 */
public class AddMerchantDataModel extends BaseModel implements AddMerchantDataContract.IModel {


    @Override
    public void requestStoreType(CallBack<String> callBack) {
        // The token falls back to null when nothing is stored under login_token_f. It is passed on
        // without any check.
        String token = MyApplication.sp.getString("login_token_f", null);
        // The no-Gson server hands the callback the response body as a String. The presenter
        // parses it itself and keeps the raw JSON for the type dialog.
        noGsonServer().requestNoGson(mApiNoGson.requestStoreType(token), callBack);
    }

    @Override
    public void requestStoreCategory(CallBack<StoreCategoryBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        // This goes through the normal server, unlike requestStoreType, so the callback gets an
        // already parsed StoreCategoryBean.
        normalServer().request(mApi.requestStoreCategory(token), callBack);
    }

    @Override
    public void requestAttestationInfo(String store_id, String type, CallBack<MerchantDataBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        // All three fields are put in the map unconditionally, so a null type or store_id goes in
        // as a null value rather than being left out.
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("type", type);
        fieldMap.put("store_id", store_id);
        normalServer().request(mApi.requestAttestationInfo(fieldMap), callBack);
    }

    @Override
    public void requestAttestation(String store_id, String phone, String head_name, String head_sfz_no,
                                   String head_sfz_img_a, String head_sfz_img_b, String head_sfz_stime,
                                   String head_sfz_time, String store_name, String province_code, String city_code,
                                   String area_code, String store_address, String store_type, String storeName,
                                   String category_id, String category_name, String store_logo_img, String store_img_a,
                                   String store_img_b, String store_img_c, String store_license_no,
                                   String store_license_time, String store_license_img, String store_industrylicense_img,
                                   String store_other_shouchi, String store_other_menkou,
                                   CallBack<AttestationSuccessBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        // token and store_id are always put in the map. Every field below is added only when
        // TextUtils.isEmpty is false, so null and "" both leave the key out: phone = "" sends no
        // people_phone entry.
        fieldMap.put("store_id", store_id);
        if (!TextUtils.isEmpty(head_name)) {
            fieldMap.put("head_name", head_name);
        }

        // The phone argument goes out under the key people_phone, not phone.
        if (!TextUtils.isEmpty(phone)) {
            fieldMap.put("people_phone", phone);
        }

        if (!TextUtils.isEmpty(head_sfz_no)) {
            fieldMap.put("head_sfz_no", head_sfz_no);
        }

        if (!TextUtils.isEmpty(head_sfz_img_a)) {
            fieldMap.put("head_sfz_img_a", head_sfz_img_a);
        }

        if (!TextUtils.isEmpty(head_sfz_img_b)) {
            fieldMap.put("head_sfz_img_b", head_sfz_img_b);
        }

        if (!TextUtils.isEmpty(head_sfz_stime)) {
            fieldMap.put("head_sfz_stime", head_sfz_stime);
        }

        if (!TextUtils.isEmpty(head_sfz_time)) {
            fieldMap.put("head_sfz_time", head_sfz_time);
        }

        if (!TextUtils.isEmpty(store_name)) {
            fieldMap.put("store_name", store_name);
        }

        if (!TextUtils.isEmpty(province_code)) {
            fieldMap.put("province_code", province_code);
        }

        if (!TextUtils.isEmpty(city_code)) {
            fieldMap.put("city_code", city_code);
        }

        if (!TextUtils.isEmpty(area_code)) {
            fieldMap.put("area_code", area_code);
        }

        if (!TextUtils.isEmpty(store_address)) {
            fieldMap.put("store_address", store_address);
        }

        if (!TextUtils.isEmpty(store_type)) {
            fieldMap.put("store_type", store_type);
        }
        // storeName is the display name of the chosen store type and is sent as store_type_name,
        // separate from store_name above.
        if (!TextUtils.isEmpty(storeName)) {
            fieldMap.put("store_type_name", storeName);
        }

        if (!TextUtils.isEmpty(category_id)) {
            fieldMap.put("category_id", category_id);
        }

        if (!TextUtils.isEmpty(category_name)) {
            fieldMap.put("category_name", category_name);
        }

        if (!TextUtils.isEmpty(store_logo_img)) {
            fieldMap.put("store_logo_img", store_logo_img);
        }

        if (!TextUtils.isEmpty(store_img_a)) {
            fieldMap.put("store_img_a", store_img_a);
        }

        if (!TextUtils.isEmpty(store_img_b)) {
            fieldMap.put("store_img_b", store_img_b);
        }

        if (!TextUtils.isEmpty(store_img_c)) {
            fieldMap.put("store_img_c", store_img_c);
        }

        if (!TextUtils.isEmpty(store_license_no)) {
            fieldMap.put("store_license_no", store_license_no);
        }

        if (!TextUtils.isEmpty(store_license_time)) {
            fieldMap.put("store_license_time", store_license_time);
        }

        // The image fields sent depend on the global Constants.ADD_STORE_TYPE as read at call
        // time. Types 1 and 2 send the two license images, type 3 sends only the two photos, and
        // any other value sends none of these four. For example, with type 3 a non-empty
        // store_license_img is dropped.
        if (Constants.ADD_STORE_TYPE == 2) {
            if (!TextUtils.isEmpty(store_industrylicense_img)) {
                fieldMap.put("store_industrylicense_img", store_industrylicense_img);
            }

            if (!TextUtils.isEmpty(store_license_img)) {
                fieldMap.put("store_license_img", store_license_img);
            }
        } else if (Constants.ADD_STORE_TYPE == 1) {
            if (!TextUtils.isEmpty(store_industrylicense_img)) {
                fieldMap.put("store_industrylicense_img", store_industrylicense_img);
            }

            if (!TextUtils.isEmpty(store_license_img)) {
                fieldMap.put("store_license_img", store_license_img);
            }
        } else if (Constants.ADD_STORE_TYPE == 3) {
            // store_other_shouchi and store_other_menkou go out under the keys head_sc_img and
            // head_store_img.
            if (!TextUtils.isEmpty(store_other_shouchi)) {
                fieldMap.put("head_sc_img", store_other_shouchi);
            }

            if (!TextUtils.isEmpty(store_other_menkou)) {
                fieldMap.put("head_store_img", store_other_menkou);
            }
        }

        // The assembled map is submitted through mApi.requestBindingBank, and the parsed
        // AttestationSuccessBean goes to the callback.
        normalServer().request(mApi.requestBindingBank(fieldMap), callBack);
    }

    @Override
    public void requestQueryAttestationInfo(String store_id, CallBack<MerchantDataBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        Map<String, String> fieldMap = new HashMap<>();
        fieldMap.put("token", token);
        fieldMap.put("store_id", store_id);
        // Uses the same endpoint as requestAttestationInfo but sends no type field, only token and
        // store_id.
        normalServer().request(mApi.requestAttestationInfo(fieldMap), callBack);
    }
}
