/*
 * Runs the set-payment-password request and maps each callback stage to the view. A loading dialog
 * covers the call, then the result is chosen by the returned status.
 */
package com.ixbenex.zhihuifuwu.activityme.payment;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class NewPaymentPwdPresenter extends BasePresenter<NewPaymentPwdContract.IModel, NewPaymentPwdContract.IView> implements NewPaymentPwdContract.IPresenter {

    public NewPaymentPwdPresenter(NewPaymentPwdContract.IView iView) {
        super(iView);
    }

    @Override
    protected NewPaymentPwdContract.IModel createModel() {
        return new NewPaymentPwdModel();
    }

    @Override
    public void requestSettingPay(String pay_password) {
        mModel.requestSettingPay(pay_password, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // Not reached when BaseModel finds no network, so that path shows no dialog, and
                // hideLoadingDialog in onFinish finds none to close.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.fotgot_pwd_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    // Status 1 means the password was set. Statuses 2 and -1 carry the server's
                    // message to the error dialog. Any other status reaches neither view method,
                    // so only the loading dialog closes.
                    if (bean.status == 1) {
                        mView.onSettingPaySuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onSettingPayError(bean.message);
                    }
                } else {
                    // A null body is treated like a failure and shows the generic app_error text.
                    mView.onSettingPayError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onSettingPayError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onSettingPayError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
