/*
 * Defines the view, presenter and model roles for submitting a new password with the phone number
 * and verification code. The view learns only of success or an error message. The model answers
 * through a CallBack of InvitationCodeBean, the same response type as the code request.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdthree;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface ForgotPwdThreeContract {
    interface IView extends IFunction {
        // 忘记密码,修改密码失败
        void onForgotPwdError(String error);

        // 忘记密码,修改密码成功
        void onForgotPwdSuccess( );
    }

    interface IPresenter extends IBasePresenter {
        //忘记密码
        void requestForgotPwd(String phone, String pwd, String phoneCode);
    }

    interface IModel extends IBaseModel {
        // 忘记密码,修改密码
        void requestForgotPwd(String phone, String pwd, String phoneCode, CallBack<InvitationCodeBean> loadCallback);
    }
}
