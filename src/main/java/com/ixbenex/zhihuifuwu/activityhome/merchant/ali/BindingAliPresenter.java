/*
 * Runs the Alipay binding request and turns its callback events into view calls: a loading dialog
 * on start, hidden on finish, and success or error depending on the reply. Network errors,
 * failures and a null body all map to the same generic error string, while a parsed reply is
 * routed by its status code.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.ali;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.BindingAliBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class BindingAliPresenter extends BasePresenter<BindingAliContract.IModel, BindingAliContract.IView>
        implements BindingAliContract.IPresenter {
    public BindingAliPresenter(BindingAliContract.IView iView) {
        super(iView);
    }

    @Override
    protected BindingAliContract.IModel createModel() {
        return new BindingAliModel();
    }

    @Override
    public void requestAli() {
        mModel.requestAli(new CallBack<BindingAliBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(BindingAliBean bindingAliBean) {
                if (null != bindingAliBean) {
                    // Status 1 hands data to the view; 2 or -1 show the server's own message; any
                    // other status calls neither onAliSuccess nor onAliError, so the screen just
                    // stops loading.
                    int status = bindingAliBean.status;
                    if (1 == status) {
                        mView.onAliSuccess(bindingAliBean.data);
                    } else if (2 == status || -1 == status) {
                        mView.onAliError(bindingAliBean.message);
                    }
                } else {
                    mView.onAliError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {
                mView.onAliError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onAliError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
