/*
 * Bridges the first recovery step's view and model: it asks the model for a code and turns the
 * callback into view calls. A loading dialog is shown in onStart and hidden in onFinish. Every
 * error path reaches the view as a message string, either the server's own or the generic
 * app_error text.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdone;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class FotgotPwdOnePresenter extends BasePresenter<FotgotPwdOneContract.IModel,FotgotPwdOneContract.IView>
        implements FotgotPwdOneContract.IPresenter {
    public FotgotPwdOnePresenter(FotgotPwdOneContract.IView view) {
        super(view);
    }

    @Override
    protected FotgotPwdOneContract.IModel createModel() {
        return new FotgotPwdOneModel();
    }

    @Override
    public void requestFgPhoneCode(String phone, Activity activity) {
        mModel.requestFgPhoneCode(phone, activity,new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.register_phone_code_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean baseBean) {
                // Status 1 means the code was sent, and the server message goes to the success
                // callback; statuses 2, -1 and 3 show the server message as an error. A null body
                // is treated like a failure and gets the generic text.
                if (baseBean != null) {
                    if (baseBean.status == 1) {
                        mView.onFgPhoneCodeSuccess(baseBean.message);
                    } else if (baseBean.status == 2 || baseBean.status == -1 || baseBean.status == 3) {
                        mView.onFgPhoneCodeError(baseBean.message);
                    }
                } else {
                    mView.onFgPhoneCodeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Failures and network errors carry no server message, so the view gets the
                // generic app_error string.
                mView.onFgPhoneCodeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onFgPhoneCodeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
