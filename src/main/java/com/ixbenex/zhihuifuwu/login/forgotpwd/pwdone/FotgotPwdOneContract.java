/*
 * Ties together the view, presenter and model for requesting a password-reset verification code.
 * The view receives only a success or error message, while loading dialogs come through IFunction.
 * The model reports back through a CallBack of InvitationCodeBean.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdone;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface FotgotPwdOneContract {
    interface IView extends IFunction {
        // 忘记密码,获取验证码失败
        void onFgPhoneCodeError(String error);

        // 忘记密码,获取验证码成功
        void onFgPhoneCodeSuccess(String error);
    }

    interface IPresenter extends IBasePresenter {
        // 忘记密码,获取验证码
        void requestFgPhoneCode(String phone, Activity activity);
    }

    interface IModel extends IBaseModel {
        // 忘记密码,获取验证码
        void requestFgPhoneCode(String phone, Activity activity,CallBack<InvitationCodeBean> loadCallback);
    }
}
