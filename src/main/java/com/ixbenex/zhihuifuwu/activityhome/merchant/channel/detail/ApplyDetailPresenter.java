/*
 * Connects the detail view to its model. requestApplyDetail starts the fetch, shows a loading
 * dialog on start and hides it on finish, and turns each response into a single view callback:
 * status 1 goes to onApplyDetailSuccess, while 0, 2, -1, a null body, a failure or a network error
 * go to onApplyDetailError.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.bean.ApplyDetailBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ApplyDetailPresenter extends BasePresenter<ApplyDetailContract.IModel, ApplyDetailContract.IView> implements ApplyDetailContract.IPresenter{

    public ApplyDetailPresenter(ApplyDetailContract.IView iView) {
        super(iView);
    }

    @Override
    protected ApplyDetailContract.IModel createModel() {
        return new ApplyDetailModel();
    }

    @Override
    public void requestApplyDetail(String store_id, String company) {
        mModel.requestApplyDetail(store_id, company, new CallBack<ApplyDetailBean>() {

            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(ApplyDetailBean applyDetailBean) {
                if (applyDetailBean != null) {
                    int status = applyDetailBean.status;
                    // For example, status 1 shows the detail, and status 2 shows the server's
                    // message in the error dialog. Any status outside 1, 2, -1 and 0 triggers
                    // neither callback, so the screen stays as it was.
                    if (status == 1) {
                        mView.onApplyDetailSuccess(applyDetailBean);
                    } else if (status == 2 || status == -1 || status == 0) {
                        mView.onApplyDetailError(applyDetailBean.message);
                    }
                } else {
                    // A null body falls back to the generic error string.
                    mView.onApplyDetailError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onApplyDetailError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                // This is the only place the loading dialog shown in onStart is hidden.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onApplyDetailError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
