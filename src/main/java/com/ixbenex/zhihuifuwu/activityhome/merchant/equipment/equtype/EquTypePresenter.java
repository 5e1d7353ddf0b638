/*
 * Turns the callback of an equipment type request into view calls. The loading dialog is shown in
 * onStart and hidden in onFinish, and the outcome is mapped to onTypeSuccess or onTypeError.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.equtype;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.EquTypeBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class EquTypePresenter extends BasePresenter<EquTypeContract.IModel,EquTypeContract.IView > implements EquTypeContract.IPresenter {
    public EquTypePresenter(EquTypeContract.IView iView) {
        super(iView);
    }

    @Override
    protected EquTypeContract.IModel createModel() {
        return new EquTypeModel();
    }

    @Override
    public void requestType(String type) {
        mModel.requestType(type,new CallBack<EquTypeBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(EquTypeBean equTypeBean) {
                if (equTypeBean != null){
                    // Status 1 passes the data list to the view, and 2 or -1 show the server's
                    // message. Any other status, such as 0, matches no case, so the view gets
                    // neither callback.
                    switch (equTypeBean.status){
                        case 1:
                            mView.onTypeSuccess(equTypeBean.data);
                            break;
                        case 2:
                        case -1:
                            mView.onTypeError(equTypeBean.message);
                            break;
                    }
                }else {
                    // A null body has no message of its own, so the generic app_error text is
                    // shown instead.
                    mView.onTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            // Network errors and thrown failures show the same generic message, so the view cannot
            // tell them apart.
            @Override
            public void onNetError() {
                mView.onTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
