/*
 * Forwards a detail request from the view to CollectDetailsModel and maps the callback's outcome
 * onto the view. A loading dialog is shown at start and hidden at finish. Status 1 passes the
 * reply's data to onFlowerDetailsSuccess, and statuses 2 and -1 pass the server's message to
 * onRefundError. A null reply, a failure or a network error passes the generic app_error text to
 * onRefundError.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collectdetails;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectDetailsBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class CollectDetailsPresenter extends BasePresenter<CollectDetailsContract.IModel, CollectDetailsContract.IView> implements CollectDetailsContract.IPresenter {
    public CollectDetailsPresenter(CollectDetailsContract.IView iView) {
        super(iView);
    }

    /**
     * Supplies a new CollectDetailsModel as this presenter's model.
     */
    @Override
    protected CollectDetailsContract.IModel createModel() {
        return new CollectDetailsModel();
    }

    /**
     * 获取流水明细
     *
     * @param store_id
     */
    @Override
    public void requestFlowerDetails(String store_id) {
        // The parameter named store_id holds the trade number from the activity's intent and is
        // sent as out_trade_no.
        mModel.requestFlowerDetails(store_id, new CallBack<CollectDetailsBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(CollectDetailsBean flowDetailsBean) {
                if (null != flowDetailsBean) {
                    // Any other status value matches no case, so the view is given neither details
                    // nor an error message.
                    switch (flowDetailsBean.status) {
                        case 1:
                            mView.onFlowerDetailsSuccess(flowDetailsBean.data);
                            break;
                        case 2:
                            mView.onRefundError(flowDetailsBean.message);
                            break;
                        case -1:
                            mView.onRefundError(flowDetailsBean.message);
                            break;
                    }
                } else {
                    mView.onRefundError(MyApplication.getAppManager().getString(R.string.app_error));
                }

            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onRefundError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onRefundError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
