/*
 * MVP contract for login. The view receives success, a message-based error or a WeChat-specific
 * error. The presenter offers password and WeChat entry points, and the model performs each
 * request and reports a LoginBean through a CallBack.
 */
package com.ixbenex.zhihuifuwu.login.login;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface LoginContract {
    interface IView extends IFunction{
        void onLoginError(String message);
        void onLoginSuccess();
        void onWeixinLoginError();
    }

    interface IPresenter extends IBasePresenter{
        void login(String userName,String password);
        void weixinLogin(String wx_openid);
    }

    interface IModel extends IBaseModel{
        void login(String userName, String password, CallBack<LoginBean> callBack);
        void weixinLogin(String wx_openid,CallBack<LoginBean> callBack);
    }
}
