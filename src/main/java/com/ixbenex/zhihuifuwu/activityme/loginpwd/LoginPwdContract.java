/*
 * Declares the roles for setting the login password: an SMS code request and a password request.
 * Both are answered with an InvitationCodeBean, whose message the presenter passes to the view.
 */
package com.ixbenex.zhihuifuwu.activityme.loginpwd;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface LoginPwdContract {
    interface IView extends IFunction {
        void onSmsCodeSuccess(String message);

        void onLoginPwdSuccess(String message);

        // 验证码和设置密码的错误
        void onLoginPwdError(String message);
    }

    interface IPresenter extends IBasePresenter {
        // 向登录手机号发送验证码
        void requestSmsCode(Activity activity);

        /**
         * The code and password go out as the caller gives them; the activity has already checked
         * the length.
         */
        void requestLoginPwd(String code, String password);
    }

    interface IModel extends IBaseModel {
        /**
         * The Activity is needed to build the encrypted sign.
         */
        void requestSmsCode(Activity activity, CallBack<InvitationCodeBean> callBack);

        void requestLoginPwd(String code, String password, CallBack<InvitationCodeBean> callBack);
    }
}
