/*
 * Runs both login flows through the model and maps each response onto the view. A loading dialog
 * opens in onStart and closes in onFinish. Status 1 stores the login through LoginStorageUtils,
 * writes the config id and name to shared preferences, then calls onLoginSuccess. Status 2 is an
 * error, and -1 or 303 show the server message. A null body, a failure or a network error shows
 * the generic app error; any other status makes no view call.
 */
package com.ixbenex.zhihuifuwu.login.login;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.LoginStorageUtils;

import io.reactivex.disposables.Disposable;

public class LoginPresenter extends BasePresenter<LoginContract.IModel, LoginContract.IView> implements LoginContract.IPresenter {
    public LoginPresenter(LoginContract.IView view) {
        super(view);
    }

    @Override
    protected LoginContract.IModel createModel() {
        return new LoginModel();
    }

    @Override
    public void login(final String userName, final String password) {
        mModel.login(userName, password, new CallBack<LoginBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // The loading text comes from application resources, not from the view.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(
                        R.string.login_loading));
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                if (loginBean != null) {
                    int status = loginBean.status;
                    if (status == 1) {//登录成功
                        // Stores the account under the name as typed, which the activity has
                        // already trimmed.
                        LoginStorageUtils.loginStorage(userName, loginBean);
                        // commit writes synchronously, so the config id and name are saved before
                        // onLoginSuccess runs.
                        MyApplication.sp.edit().putString("login_pwd_id_f", loginBean.data.config_id)
                                .putString("login_pwd_name_f", loginBean.data.name).commit();
                        mView.onLoginSuccess();//跳转主页
                    } else if (status == 2) {//提示登录失败
                        mView.onLoginError(loginBean.message);
                    } else if (status == -1 || status == 303) {
                        mView.onLoginError(loginBean.message);
                    }
                } else {
                    // A null response is treated as a general error, not as a rejected login.
                    mView.onLoginError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onLoginError(MyApplication.getAppManager().getString(
                        R.string.app_error));
            }

            @Override
            public void onFinish() {
                // Closes the dialog opened in onStart.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onLoginError(MyApplication.getAppManager().getString(
                        R.string.app_error));
            }
        });
    }

    @Override
    public void weixinLogin(String wx_openid) {
        mModel.weixinLogin(wx_openid,new CallBack<LoginBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(
                        R.string.login_loading));
            }

            @Override
            public void onSuccess(LoginBean loginBean) {
                if (loginBean != null) {
                    int status = loginBean.status;
                    if (status == 1) {//登录成功
                        // No name was typed for WeChat login, so the phone number from the
                        // response is used as the storage key.
                        LoginStorageUtils.loginStorage(loginBean.data.phone, loginBean);
                        MyApplication.sp.edit().putString("login_pwd_id_f", loginBean.data.config_id)
                                .putString("login_pwd_name_f", loginBean.data.name).commit();
                        mView.onLoginSuccess();//跳转主页
                    } else if (status == 2) {//提示登录失败
                        // Unlike password login, status 2 here shows the fixed bind prompt instead
                        // of the server message.
                        mView.onWeixinLoginError();
                    } else if (status == -1 || status == 303) {
                        mView.onLoginError(loginBean.message);
                    }
                } else {
                    mView.onLoginError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures and network errors both fall back to the same generic error text.
                mView.onLoginError(MyApplication.getAppManager().getString(
                        R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onLoginError(MyApplication.getAppManager().getString(
                        R.string.app_error));
            }
        });
    }
}
