/*
 * Presenter for the post-reset login, which creates a ForgotPwdSuccessModel. On a status-1 reply,
 * it stores the login through LoginStorageUtils and saves config_id and name into shared
 * preferences before telling the view it succeeded. Other handled statuses and errors report
 * failure.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.utils.LoginStorageUtils;

public class ForgotPwdSuccessPresenter extends BasePresenter<ForgotPwdSuccessContract.IModel, ForgotPwdSuccessContract.IView> implements ForgotPwdSuccessContract.IPresenter {
    public ForgotPwdSuccessPresenter(ForgotPwdSuccessContract.IView iView) {
        super(iView);
    }

    @Override
    protected ForgotPwdSuccessContract.IModel createModel() {
        return new ForgotPwdSuccessModel();
    }

    @Override
    public void login(final String phone, final String password) {
        mModel.login(phone, password, new CallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean loginBean) {
                if (loginBean != null) {
                    // phone comes from the enclosing method, which is why the parameters are final
                    // for this anonymous callback.
                    if (loginBean.status == 1) {
                        //储存用户信息
                        LoginStorageUtils.loginStorage(phone,loginBean);
                        // Written with commit, which saves synchronously, so both keys are stored
                        // before onLoginSuccess runs.
                        MyApplication.sp.edit().putString("login_pwd_id_f", loginBean.data.config_id)
                                .putString("login_pwd_name_f", loginBean.data.name).commit();
                        mView.onLoginSuccess();
                    }  else if (loginBean.status == 2 || loginBean.status == -1||loginBean.status==303) {
                        mView.onLoginError(loginBean.message);
                    }
                } else {
                    mView.onLoginError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures and network errors both report the generic error string.
                mView.onLoginError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onLoginError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
