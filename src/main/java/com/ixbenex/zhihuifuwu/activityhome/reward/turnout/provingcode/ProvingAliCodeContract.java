/*
 * Ties the SMS-code step together: the view asks the presenter, passing the Activity through to
 * the model along with a callback, and the view receives a message for success or for error.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.provingcode;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface ProvingAliCodeContract {
    interface IView extends IFunction {
        void onSmsCodeSuccess(String message);

        void onSmsCodeError(String message);
    }

    interface IPresenter extends IBasePresenter {
        // 向登录手机号发送验证码
        void requestSmsCode(Activity activity);
    }

    interface IModel extends IBaseModel {
        void requestSmsCode(Activity activity, CallBack<InvitationCodeBean> callBack);
    }
}
