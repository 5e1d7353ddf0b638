/*
 * Runs the bill-list request through FlowerBillModel and turns its callback into view calls: a
 * loading dialog shown at start and hidden at finish, the data list on success, or an error
 * message otherwise.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flower;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerBillBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class FlowerBillPresenter extends BasePresenter<FlowerBillContract.IModel, FlowerBillContract.IView> implements FlowerBillContract.IPresenter{
    public FlowerBillPresenter(FlowerBillContract.IView view) {
        super(view);
    }

    @Override
    protected FlowerBillContract.IModel createModel() {
        return new FlowerBillModel();
    }

    @Override
    public void requestFlowerBill(String store_id, String p, String l) {
        mModel.requestFlowerBill(store_id, p, l, new CallBack<FlowerBillBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // The dialog opened here is closed in onFinish.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(FlowerBillBean flowingBean) {
                // Only status 1 delivers data; 2 and -1 show the server's message, and any other
                // status calls neither view method.
                if (flowingBean != null){
                    int status = flowingBean.status;
                    if (status==1){
                        // data may be null, and the activity treats that as an empty page.
                        mView.onFlowerBillSuccess(flowingBean.data);
                    }else if (status==2||status==-1){
                        mView.onFlowerBillError(flowingBean.message);
                    }
                }else {
                    // A missing body, a thrown failure and a network error all show the same
                    // generic app_error text.
                    mView.onFlowerBillError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable error) {
                mView.onFlowerBillError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onFlowerBillError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
