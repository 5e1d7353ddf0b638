/*
 * Declares the roles for logging in right after a password reset. The model sends the phone and
 * password and reports a LoginBean, and the presenter starts that request. The view learns only
 * success, or failure with a message.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface ForgotPwdSuccessContract {
    // M
    interface IModel extends IBaseModel {
        void login(String phone, String password, CallBack<LoginBean> callBack);
    }
    // V
    interface IView extends IFunction {
        void onLoginError(String message);
        void onLoginSuccess();
    }
    // P
    interface IPresenter extends IBasePresenter {
        void login(String phone,String password);
    }
}
