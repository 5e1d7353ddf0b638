/*
 * Turns the password-reset callback into view calls. It shows a loading dialog on start, hides it
 * on finish, and maps the response to success or an error message.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdthree;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ForgotPwdThreePresenter extends BasePresenter<ForgotPwdThreeContract.IModel, ForgotPwdThreeContract.IView>
        implements ForgotPwdThreeContract.IPresenter {
    public ForgotPwdThreePresenter(ForgotPwdThreeContract.IView view) {
        super(view);
    }

    @Override
    protected ForgotPwdThreeContract.IModel createModel() {
        return new ForgotPwdThreeModel();
    }

    @Override
    public void requestForgotPwd(String phone, String pwd, String phoneCode) {
        // Each call creates a new callback bound to the current view.
        mModel.requestForgotPwd(phone, pwd, phoneCode,new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.fotgot_pwd_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean baseBean) {
                // Status 1 is success and needs no message; statuses 2 and -1 pass the server
                // message to the error callback. A null body falls back to the generic app_error
                // text.
                if (baseBean != null) {
                    if (baseBean.status == 1) {
                        mView.onForgotPwdSuccess();
                    } else if (baseBean.status == 2 || baseBean.status == -1) {
                        mView.onForgotPwdError(baseBean.message);
                    }
                } else {
                    mView.onForgotPwdError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures and network errors have no server message, so both show the same
                // generic app_error string.
                mView.onForgotPwdError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onForgotPwdError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
