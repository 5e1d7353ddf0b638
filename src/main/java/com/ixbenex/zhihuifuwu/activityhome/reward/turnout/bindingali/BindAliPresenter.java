/*
 * Runs one Alipay binding request and turns the callback stages into view calls: a loading dialog
 * on start, hidden again on finish, and a success or error message in between. Server messages
 * pass through as they are, while a missing body, an exception and a network error all become the
 * generic app_error string.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bindingali;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.ProvingCodeBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class BindAliPresenter extends BasePresenter<BindAliContract.IModel, BindAliContract.IView> implements BindAliContract.IPresenter {

    public BindAliPresenter(BindAliContract.IView iView) {
        super(iView);
    }

    @Override
    protected BindAliContract.IModel createModel() {
        return new BindAliModel();
    }

    @Override
    public void requestBindAli(String alipay_account, String code) {
        mModel.requestBindAli(alipay_account, code, new CallBack<ProvingCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.binding_bank_loading));
            }

            @Override
            public void onSuccess(ProvingCodeBean bean) {
                if (bean != null) {
                    // Status 1 is success; 2 and -1 are rejections whose server message is shown;
                    // any other status calls neither view method.
                    if (bean.status == 1) {
                        mView.onBindAliSuccess(bean.message);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onBindAliError(bean.message);
                    }
                } else {
                    // A null body cannot be inspected, so the user gets the generic error message.
                    mView.onBindAliError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onBindAliError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onBindAliError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
