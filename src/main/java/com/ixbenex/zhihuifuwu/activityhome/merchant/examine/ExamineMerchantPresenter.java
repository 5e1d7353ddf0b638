/*
 * Submits a review decision and turns the reply into view calls. A loading dialog is shown when
 * the request starts and hidden when it finishes. Status 1 reports success, status 2 or -1 shows
 * the server's message, and a null body, a failure or a network error show the generic app_error
 * text.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.examine;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ExamineMerchantPresenter extends BasePresenter<ExamineMerchantContract.IModel, ExamineMerchantContract.IView> implements ExamineMerchantContract.IPresenter {
    public ExamineMerchantPresenter(ExamineMerchantContract.IView iView) {
        super(iView);
    }

    @Override
    protected ExamineMerchantContract.IModel createModel() {
        return new ExamineMerchantModel();
    }

    @Override
    public void requestExamineMerchant(String store_id, String status, String status_desc) {
        mModel.requestExamineMerchant(store_id, status, status_desc, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // Shown on start so the reviewer cannot miss that the submission is in progress;
                // onFinish hides it.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.examine_merchant_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean invitationCodeBean) {
                // A null bean means the body could not be read, and that case uses the generic
                // error text.
                if (invitationCodeBean != null) {
                    int status = invitationCodeBean.status;
                    // Only status 1 counts as success. Statuses other than 1, 2 and -1 call
                    // neither view callback, and only the dialog is hidden.
                    if(status == 1){
                        mView.onExamineMerchantSuccess();
                    } else if (status == 2 || status == -1) {
                        mView.onExamineMerchantError(invitationCodeBean.message);
                    }
                } else {
                    mView.onExamineMerchantError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onExamineMerchantError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onExamineMerchantError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
