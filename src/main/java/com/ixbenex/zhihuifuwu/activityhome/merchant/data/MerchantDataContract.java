/*
 * The contract that ties the merchant data screen's view, presenter and model together. The
 * presenter's request methods each call the model method of the same name with a CallBack. The
 * presenter then answers the view through the IView methods. Every error from every request
 * reaches the view through onStoreTypeError, not just errors from the store type request. The two
 * dialog methods show pickers built from lists the view already received, and hand the chosen
 * entry back to the view.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.data;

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

public interface MerchantDataContract {
    interface IView extends IFunction {
        void onStoreTypeError(String error);

        /**
         * Receives the chosen entry from typeDialog, meaning that entry's store_type_desc and
         * store_type.
         */
        void onStoreTypeSuccess(String type, int i);

        /**
         * Receives the store type reply as raw JSON text, only when its status is 1; the view
         * passes this text on to typeDialog.
         */
        void onStoreTypeSuccess(String data);

        void onStoreCategorySuccess(List<StoreCategoryBean.DataBean> storeCategoryBean);

        /**
         * Receives the whole category list and the index the user picked in it, so the view reads
         * the chosen entry itself.
         */
        void onCategoryDialogSuccess(List<StoreCategoryBean.DataBean> dataBeen, int options1);

        void onAttestationInfoSuccess(MerchantDataBean.DataBean dataBean);

        /**
         * Result of requestQueryAttestationInfo, which sends no type; onAttestationInfoSuccess is
         * the result of the request that does send a type.
         */
        void onQueryAttestationInfoSuccess(MerchantDataBean.DataBean dataBean);

        void onAttestationHeadSuccess();

        void onAttestationStoreSuccess();

        void onAttestationLicenceSuccess();
    }

    interface IPresenter extends IBasePresenter {
        void requestStoreType();

        /**
         * dataBeen is the JSON text that onStoreTypeSuccess(String) delivered, not a parsed list.
         */
        void typeDialog(Activity activity, String dataBeen);

        void requestStoreCategory();

        /**
         * options1Items are the labels shown in the picker, and must follow the same order as
         * dataBeen, since the picked index is used on both.
         */
        void categoryDialog(final Activity activity, final ArrayList<String> options1Items, final List<StoreCategoryBean.DataBean> dataBeen);

        void requestQueryAttestationInfo(String store_id);

        void requestAttestationInfo(String store_id, String type);

        void requestAttestationHead(String store_id, String head_name, String people_phone, String head_sfz_no, String head_sfz_img_a, String head_sfz_img_b, String head_sfz_stime, String head_sfz_time);

        void requestAttestationStore(String store_id, String store_name, String province_code, String city_code, String area_code, String store_address, String store_type, String store_type_name, String category_id, String category_name, String store_logo_img, String store_img_a, String store_img_b, String store_img_c);

        void requestAttestationLicence(String store_id, String store_license_no, String store_license_time, String store_license_img, String store_industrylicense_img, String store_other_img_a, String store_other_img_b);
    }

    interface IModel extends IBaseModel {
        /**
         * The reply comes back as unparsed text, unlike the other requests, which come back as
         * parsed beans.
         */
        void requestStoreType(CallBack<String> callBack);

        void requestStoreCategory(CallBack<StoreCategoryBean> callBack);

        void requestQueryAttestationInfo(String store_id, CallBack<MerchantDataBean> callBack);

        /**
         * Same request as requestQueryAttestationInfo, with the added type field.
         */
        void requestAttestationInfo(String store_id, String type, CallBack<MerchantDataBean> callBack);

        void requestAttestationHead(String store_id, String head_name, String people_phone, String head_sfz_no, String head_sfz_img_a, String head_sfz_img_b, String head_sfz_stime, String head_sfz_time, CallBack<AttestationSuccessBean> callBack);

        void requestAttestationStore(String store_id, String store_name, String province_code, String city_code, String area_code, String store_address, String store_type, String store_type_name, String category_id, String category_name, String store_logo_img, String store_img_a, String store_img_b, String store_img_c, CallBack<AttestationSuccessBean> callBack);

        void requestAttestationLicence(String store_id, String store_license_no, String store_license_time, String store_license_img, String store_industrylicense_img, String store_other_img_a, String store_other_img_b, CallBack<AttestationSuccessBean> callBack);
    }
}
