/*
 * Declares the three roles of the add-merchant flow. The view receives outcomes through its on…
 * methods, the presenter takes the screen's requests, and the model makes the calls and reports
 * back through a CallBack. Each model request mirrors a presenter request of the same name and
 * adds the callback as its last parameter. requestAttestation sends all of the merchant's data in
 * one call, every value passed as a String.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.add;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.activityhome.code.bean.AttestationSuccessBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantDataBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.StoreCategoryBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.ArrayList;
import java.util.List;

public interface AddMerchantDataContract {
    interface IView extends IFunction {
        /**
         * Overloaded: this form receives a single String (the model's store-type request also
         * answers with a raw String), and the other receives a text together with an int
         * store_type.
         */
        void onStoreTypeSuccess(String json);

        void onStoreTypeSuccess(String text, int store_type);

        void onStoreTypeError(String message);

        void onStoreCategorySuccess(List<StoreCategoryBean.DataBean> dataBeen);

        /**
         * Receives the category list together with an int options1, the same name as the option
         * list given to categoryDialog.
         */
        void onCategoryDialogSuccess(List<StoreCategoryBean.DataBean> dataBeen, int options1);

        /**
         * The two attestation-info callbacks differ in what they receive: this one gets a single
         * DataBean, the query variant below gets the whole MerchantDataBean.
         */
        void onAttestationInfoSuccess(MerchantDataBean.DataBean dataBean);

        void onQueryAttestationInfoSuccess(MerchantDataBean dataBean);

        void onAttestationSuccess();
    }

    interface IPresenter extends IBasePresenter {
        /**
         * Store types are requested with no arguments; typeDialog later takes a JSON String along
         * with the Activity to show on.
         */
        void requestStoreType();

        void typeDialog(Activity activity, String json);

        void requestStoreCategory();

        /**
         * Takes both a String option list and the category beans, so the two lists are expected to
         * line up by index.
         */
        void categoryDialog(Activity activity, ArrayList<String> options1Items, List<StoreCategoryBean.DataBean> dataBeen);

        /**
         * Both attestation-info requests take a store_id; only this one also takes a type, and
         * both models answer with a MerchantDataBean.
         */
        void requestAttestationInfo(String store_id, String type);

        void requestQueryAttestationInfo(String store_id);

        /**
         * All 27 parameters are Strings, including codes, dates and image URLs, so their order
         * alone ties each value to its field; swapping two compiles without error. store_name and
         * storeName are separate parameters.
         */
        void requestAttestation(String store_id, String phone, String head_name, String head_sfz_no,
                                String head_sfz_img_a, String head_sfz_img_b, String head_sfz_stime,
                                String head_sfz_time, String store_name, String province_code, String city_code,
                                String area_code, String store_address, String store_type, String storeName,
                                String category_id, String category_name, String store_logo_img, String store_img_a,
                                String store_img_b, String store_img_c, String store_license_no,
                                String store_license_time, String store_license_img, String store_industrylicense_img,
                                String store_other_shouchi, String store_other_menkou);
    }

    interface IModel extends IBaseModel {
        /**
         * The only model request here whose callback gets a raw String rather than a parsed bean.
         */
        void requestStoreType(CallBack<String> callBack);

        void requestStoreCategory(CallBack<StoreCategoryBean> callBack);

        void requestAttestationInfo(String store_id, String type, CallBack<MerchantDataBean> callBack);

        void requestQueryAttestationInfo(String store_id, CallBack<MerchantDataBean> callBack);

        /**
         * Same 27 parameters in the same order as the presenter method, plus the callback that
         * receives an AttestationSuccessBean; a change to one list must be made to the other too.
         */
        void requestAttestation(String store_id, String phone, String head_name, String head_sfz_no,
                                String head_sfz_img_a, String head_sfz_img_b, String head_sfz_stime,
                                String head_sfz_time, String store_name, String province_code, String city_code,
                                String area_code, String store_address, String store_type, String storeName,
                                String category_id, String category_name, String store_logo_img, String store_img_a,
                                String store_img_b, String store_img_c, String store_license_no,
                                String store_license_time, String store_license_img, String store_industrylicense_img,
                                String store_other_shouchi, String store_other_menkou,
                                CallBack<AttestationSuccessBean> callBack);
    }
}
