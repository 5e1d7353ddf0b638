/*
 * Checks one payment password and turns the callback stages into view calls: a loading dialog on
 * start that is hidden on finish, and between them either success, which carries no message, or an
 * error message. Server messages are shown unchanged; a missing body, an exception or a network
 * error becomes the generic app_error text.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.dialog;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ProvingPayPresenter extends BasePresenter<ProvingPayContract.IModel, ProvingPayContract.IView> implements ProvingPayContract.IPresenter {

    public ProvingPayPresenter(ProvingPayContract.IView iView) {
        super(iView);
    }

    @Override
    protected ProvingPayContract.IModel createModel() {
        return new ProvingPayModel();
    }

    @Override
    public void requestCheckPay(String pay_password) {
        mModel.requestCheckPay(pay_password, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    // Status 1 accepts the password; 2 and -1 reject it with the server message;
                    // any other status calls neither view method.
                    if (bean.status == 1) {
                        mView.onCheckPaySuccess();
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onCheckPayError(bean.message);
                    }
                } else {
                    mView.onCheckPayError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onCheckPayError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onCheckPayError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
