/*
 * MVP contract for setting the payment password: the view shows outcomes, the presenter starts the
 * request, and the model sends it.
 */
package com.ixbenex.zhihuifuwu.activityme.payment;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface NewPaymentPwdContract {
    interface IView extends IFunction {
        void onSettingPaySuccess(String message);

        void onSettingPayError(String message);
    }

    interface IPresenter extends IBasePresenter {
        void requestSettingPay(String pay_password);
    }

    interface IModel extends IBaseModel {
        /**
         * The model hands back the raw InvitationCodeBean, and the presenter turns its status into
         * IView calls.
         */
        void requestSettingPay(String pay_password, CallBack<InvitationCodeBean> callBack);
    }
}
