/*
 * Drives the SMS-code request for the new phone. A loading dialog shows while it runs, then
 * onSmsCodeSuccess or onSmsCodeError is called according to the returned status.
 */
package com.ixbenex.zhihuifuwu.activityme.phoneone;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class PhoneOnePresenter extends BasePresenter<PhoneOneContract.IModel, PhoneOneContract.IView> implements PhoneOneContract.IPresenter {

    public PhoneOnePresenter(PhoneOneContract.IView iView) {
        super(iView);
    }

    @Override
    protected PhoneOneContract.IModel createModel() {
        return new PhoneOneModel();
    }

    @Override
    public void requestSmsCode(String phone, Activity activity) {
        mModel.requestSmsCode(phone, activity, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // Not reached when BaseModel finds no network, so that path shows only the error
                // dialog.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.register_phone_code_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    // Status 1 moves the view on to step two, and statuses 2 and -1 show the
                    // server's message. Other statuses call neither method, so the user stays on
                    // this screen once the loading dialog closes.
                    if (bean.status == 1) {
                        mView.onSmsCodeSuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onSmsCodeError(bean.message);
                    }
                } else {
                    // A null bean, a thrown error and a missing network all end in the same
                    // app_error message.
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
