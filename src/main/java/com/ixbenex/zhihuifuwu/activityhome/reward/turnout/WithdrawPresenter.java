/*
 * Runs the two withdraw requests and maps their answers onto the view. requestWithdraw shows a
 * loading dialog on start and hides it in onFinish. It passes data to onWithdrawSuccess on status
 * 1, the server message on status 2 or -1, and the generic app_error text on a null body, a
 * failure or a network error. requestQueryBinding shows no dialog and hands any non-null bean to
 * onQueryBindingSuccess; its failures also arrive through onWithdrawError.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.QueryBindingBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.WithdrawBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.IModel, WithdrawContract.IView> implements WithdrawContract.IPresenter {

    public WithdrawPresenter(WithdrawContract.IView iView) {
        super(iView);
    }

    @Override
    protected WithdrawContract.IModel createModel() {
        return new WithdrawModel();
    }

    @Override
    public void requestWithdraw(String total_amount, String alipay_account) {
        mModel.requestWithdraw(total_amount, alipay_account, new CallBack<WithdrawBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(WithdrawBean bean) {
                if (bean != null) {
                    if (bean.status == 1) {
                        mView.onWithdrawSuccess(bean.data);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onWithdrawError(bean.message);
                    }
                } else {
                    mView.onWithdrawError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onWithdrawError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onWithdrawError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    /**
     * The view decides on the status itself: 1 is bound, 2 is not.
     */
    @Override
    public void requestQueryBinding() {
        mModel.requestQueryBinding(new CallBack<QueryBindingBean>() {
            @Override
            public void onSuccess(QueryBindingBean bean) {
                if (bean != null) {
                    // Unlike requestWithdraw, the status is not checked here, so a status 2 answer
                    // also arrives through onQueryBindingSuccess.
                    mView.onQueryBindingSuccess(bean);
                } else {
                    mView.onWithdrawError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Query failures reuse the withdraw error callback, so the view shows them the
                // same way as a failed withdrawal.
                mView.onWithdrawError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onWithdrawError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
