/*
 * Passes the payment-password requests to the model and maps each answer to the view. The SMS
 * request has its own CallBack. The change and recovery requests share one built by payCallBack,
 * so both report success and errors the same way. In every CallBack, status 1 means success,
 * status 2 or -1 shows the server message, and a null bean, a failure or a network error shows
 * app_error. A loading dialog is shown from start to finish.
 */
package com.ixbenex.zhihuifuwu.activityme.modifypay;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ModifyPaymentPresenter extends BasePresenter<ModifyPaymentContract.IModel, ModifyPaymentContract.IView> implements ModifyPaymentContract.IPresenter {

    public ModifyPaymentPresenter(ModifyPaymentContract.IView iView) {
        super(iView);
    }

    @Override
    protected ModifyPaymentContract.IModel createModel() {
        return new ModifyPaymentModel();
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
                    if (bean.status == 1) {
                        // Only a toast appears; the screen stays open so the code can be typed in.
                        mView.onSmsCodeSuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onModifyPayError(bean.message);
                    }
                } else {
                    mView.onModifyPayError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onModifyPayError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onModifyPayError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestModifyPay(String old_pay_password, String pay_password) {
        // A fresh CallBack is built on each call, so two quick confirms each get their own.
        mModel.requestModifyPay(old_pay_password, pay_password, payCallBack());
    }

    @Override
    public void requestForgotPay(String code, String pay_password) {
        mModel.requestForgotPay(code, pay_password, payCallBack());
    }

    /** Changing and recovering the payment password answer alike. */
    private CallBack<InvitationCodeBean> payCallBack() {
        return new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // Both the change and the recovery request show the fotgot_pwd_loading text.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.fotgot_pwd_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    if (bean.status == 1) {
                        // Success makes the activity show the message and close.
                        mView.onModifyPaySuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onModifyPayError(bean.message);
                    }
                } else {
                    // Reached when the response parsed to null.
                    mView.onModifyPayError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onModifyPayError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onModifyPayError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        };
    }
}
