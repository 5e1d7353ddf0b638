/*
 * Runs the phone-change request. A loading dialog shows while it runs, then the view goes on to
 * step three or shows an error, depending on the returned status.
 */
package com.ixbenex.zhihuifuwu.activityme.phonetwo;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class PhoneTwoPresenter extends BasePresenter<PhoneTwoContract.IModel, PhoneTwoContract.IView> implements PhoneTwoContract.IPresenter {

    public PhoneTwoPresenter(PhoneTwoContract.IView iView) {
        super(iView);
    }

    @Override
    protected PhoneTwoContract.IModel createModel() {
        return new PhoneTwoModel();
    }

    @Override
    public void requestModifyPhone(String phone, String code) {
        mModel.requestModifyPhone(phone, code, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // Skipped when there is no network, since BaseModel then calls only onNetError and
                // onFinish.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.fotgot_pwd_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean bean) {
                if (bean != null) {
                    // Status 1 opens step three without a message, and statuses 2 and -1 show the
                    // server's message. Other statuses call neither view method.
                    if (bean.status == 1) {
                        mView.onModifyPhoneSuccess();
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onModifyPhoneError(bean.message);
                    }
                } else {
                    // A null bean, a thrown error and a missing network all share the app_error
                    // text.
                    mView.onModifyPhoneError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onModifyPhoneError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onModifyPhoneError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
