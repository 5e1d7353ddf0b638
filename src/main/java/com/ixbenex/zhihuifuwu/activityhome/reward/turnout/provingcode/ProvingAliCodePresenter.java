/*
 * Sends one SMS-code request and maps the callback stages onto the view: a sending dialog on start
 * that is hidden on finish, and between them the server's message as a success or an error. When
 * no usable body arrives, or the request fails or the network errors, the view shows the generic
 * app_error string.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.provingcode;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ProvingAliCodePresenter extends BasePresenter<ProvingAliCodeContract.IModel, ProvingAliCodeContract.IView> implements ProvingAliCodeContract.IPresenter {

    public ProvingAliCodePresenter(ProvingAliCodeContract.IView iView) {
        super(iView);
    }

    @Override
    protected ProvingAliCodeContract.IModel createModel() {
        return new ProvingAliCodeModel();
    }

    @Override
    public void requestSmsCode(Activity activity) {
        mModel.requestSmsCode(activity, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.register_phone_code_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    // Status 1 means the code was sent; 2 and -1 show the server's reason; any
                    // other status calls neither view method.
                    if (bean.status == 1) {
                        mView.onSmsCodeSuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onSmsCodeError(bean.message);
                    }
                } else {
                    mView.onSmsCodeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onSmsCodeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onSmsCodeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
