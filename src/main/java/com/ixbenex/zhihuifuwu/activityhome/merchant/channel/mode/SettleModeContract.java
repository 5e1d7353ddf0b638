/*
 * Declares the model, view and presenter roles of the settlement-mode screen: the presenter
 * forwards requests to the model and reports results to the view through these callbacks.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean.AddBranchBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean.ModeTypeBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface SettleModeContract {

    interface IModel extends IBaseModel {
        /**
         * code carries the company value; the reply arrives as an unparsed string.
         */
        void requestModeType(String code, CallBack<String> callBack);

        void requestPhoneCode(String code, String phone, Activity activity, CallBack<InvitationCodeBean> callBack);

        void requestSettleMode(String store_id, String type, String code, String mode_type, CallBack<AddBranchBean> callBack);
    }

    interface IView extends IFunction {
        /**
         * The single error channel for all three requests, including the SMS code and submit
         * calls.
         */
        void onModeTypeError(String ways);

        void onModeTypeSuccess(String beanLists, List<ModeTypeBean.DataBean> data);

        void onModeTypeDialogSuccess(ModeTypeBean.DataBean dataBean);

        void onPhoneCodeSuccess(String mes);

        void onSettleModeSuccess();
    }

    interface IPresenter extends IBasePresenter {
        void requestModeType(String type);

        /**
         * beanList is the raw JSON from requestModeType, not a parsed list.
         */
        void requestModeTypeDialog(Activity activity, String beanList);

        void requestPhoneCode(String type, String phone, Activity activity);

        void requestSettleMode(String store_id, String type, String code, String mode_type);
    }
}
