/*
 * Drives the two login-password requests. Each gives the model an anonymous CallBack that shows a
 * loading dialog on start, hides it on finish, and maps the InvitationCodeBean to one view call.
 * Status 1 reaches onSmsCodeSuccess or onLoginPwdSuccess with the server message. Status 2 or -1
 * and every failure reach onLoginPwdError, so the view has one error path for both steps.
 */
package com.ixbenex.zhihuifuwu.activityme.loginpwd;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class LoginPwdPresenter extends BasePresenter<LoginPwdContract.IModel, LoginPwdContract.IView> implements LoginPwdContract.IPresenter {

    public LoginPwdPresenter(LoginPwdContract.IView iView) {
        super(iView);
    }

    @Override
    protected LoginPwdContract.IModel createModel() {
        return new LoginPwdModel();
    }

    @Override
    public void requestSmsCode(Activity activity) {
        mModel.requestSmsCode(activity, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // The SMS step shows the phone-code loading text, while the password step shows
                // fotgot_pwd_loading.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.register_phone_code_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    if (bean.status == 1) {
                        mView.onSmsCodeSuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        // A refused code request reports through the same error method as the
                        // password request.
                        mView.onLoginPwdError(bean.message);
                    }
                } else {
                    // A null bean, a failure and a network error all show the generic app_error
                    // text.
                    mView.onLoginPwdError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onLoginPwdError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onLoginPwdError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestLoginPwd(String code, String password) {
        mModel.requestLoginPwd(code, password, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.fotgot_pwd_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    if (bean.status == 1) {
                        // Only this branch makes the activity return its result and close.
                        mView.onLoginPwdSuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        // Any other status calls no view method, so only the loading dialog is
                        // hidden.
                        mView.onLoginPwdError(bean.message);
                    }
                } else {
                    mView.onLoginPwdError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onLoginPwdError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onLoginPwdError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
