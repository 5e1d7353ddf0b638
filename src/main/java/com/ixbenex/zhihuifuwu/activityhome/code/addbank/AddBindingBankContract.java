/*
 * Declares view, presenter and model for binding a bank card: loading the areas for an area code,
 * sending a phone verification code, and submitting the card details. Each model request matches a
 * presenter request and adds a CallBack. BindingBankContract extends all three interfaces without
 * adding anything, so any change here applies to both card-binding flows.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addbank;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.AttestationSuccessBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface AddBindingBankContract {
    interface IView extends IFunction {
        /**
         * Receives the same DataBean type that StoreAddressAdapter displays.
         */
        void onAddressSuccess(List<StoreAddressBean.DataBean> dataBeen);

        void onAddressError(String message);

        void onPhoneCodeSuccess(String message);

        void onBindingBankSuccess();
    }

    interface IPresenter extends IBasePresenter {
        void requestAddress(String area_code);

        /**
         * The Activity is passed along with the phone number and goes on to the model as well,
         * whose answer is an InvitationCodeBean.
         */
        void requestPhoneCode(String phone, Activity activity);

        /**
         * 19 positional String parameters covering the card, the branch, the phone check and the
         * photo and ID image URLs; the order is the only thing that maps each value to its field.
         */
        void requestBindingBank(String store_id, String gongsi, String bankName, String kahao, String bankType,
                                String shengCode, String shiCode, String quCode, String branchHao, String branchName,
                                String phone, String phoneCode, String photoZheng, String photoFan, String bank_sfz_img_a,
                                String bank_sfz_img_b, String bank_sfz_stime, String bank_sfz_time, String store_auth_bank_img);
    }

    interface IModel extends IBaseModel {
        void requestAddress(String area_code, CallBack<StoreAddressBean> callBack);

        void requestPhoneCode(String phone, Activity activity, CallBack<InvitationCodeBean> callBack);

        /**
         * Mirrors requestBindingBank with the callback last; a parameter added to one must go into
         * the other at the same position.
         */
        void requestBindingBank(String store_id, String gongsi, String bankName, String kahao, String bankType,
                                String shengCode, String shiCode, String quCode, String branchHao, String branchName,
                                String phone, String phoneCode, String photoZheng, String photoFan, String bank_sfz_img_a,
                                String bank_sfz_img_b, String bank_sfz_stime, String bank_sfz_time, String store_auth_bank_img,
                                CallBack<AttestationSuccessBean> callBack);
    }
}
