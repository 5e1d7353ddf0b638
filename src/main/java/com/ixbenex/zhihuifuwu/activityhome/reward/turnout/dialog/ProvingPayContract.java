/*
 * Connects the payment-password check: the view hands the password to the presenter, the presenter
 * calls the model with a callback typed to InvitationCodeBean, and the view learns only success,
 * or failure with a message to show.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.dialog;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface ProvingPayContract {
    interface IView extends IFunction {
        void onCheckPaySuccess();

        void onCheckPayError(String message);
    }

    interface IPresenter extends IBasePresenter {
        void requestCheckPay(String pay_password);
    }

    interface IModel extends IBaseModel {
        void requestCheckPay(String pay_password, CallBack<InvitationCodeBean> callBack);
    }
}
