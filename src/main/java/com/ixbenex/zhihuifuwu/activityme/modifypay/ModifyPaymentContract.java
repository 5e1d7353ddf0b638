/*
 * Declares the roles for changing the payment password: an SMS code request, a change using the
 * old password, and a recovery using the code. Each is answered with an InvitationCodeBean, whose
 * message goes to the view.
 */
package com.ixbenex.zhihuifuwu.activityme.modifypay;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface ModifyPaymentContract {
    interface IView extends IFunction {
        void onSmsCodeSuccess(String message);

        void onModifyPaySuccess(String message);

        // 验证码、修改和找回支付密码的错误
        void onModifyPayError(String message);
    }

    interface IPresenter extends IBasePresenter {
        // 向登录手机号发送验证码
        void requestSmsCode(Activity activity);

        /**
         * Both passwords are sent as plain strings; the new one is the six digits the activity has
         * checked.
         */
        void requestModifyPay(String old_pay_password, String pay_password);

        /**
         * Used in forgot mode instead of requestModifyPay, with the code taking the place of the
         * old password.
         */
        void requestForgotPay(String code, String pay_password);
    }

    interface IModel extends IBaseModel {
        void requestSmsCode(Activity activity, CallBack<InvitationCodeBean> callBack);

        void requestModifyPay(String old_pay_password, String pay_password, CallBack<InvitationCodeBean> callBack);

        void requestForgotPay(String code, String pay_password, CallBack<InvitationCodeBean> callBack);
    }
}
