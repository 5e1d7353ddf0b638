/*
 * Turns the view's flow list request into a model call and maps the callback's outcome back onto
 * the view. A loading dialog is shown when the request starts and hidden when it finishes. A reply
 * with status 1 delivers its data list, and statuses 2 and -1 deliver the server's message. A null
 * reply, a failure or a network error delivers the generic app_error text.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collect;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectBillBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class CollectBillPresenter extends BasePresenter<CollectBillContract.IModel, CollectBillContract.IView> implements CollectBillContract.IPresenter {
    public CollectBillPresenter(CollectBillContract.IView iView) {
        super(iView);
    }

    /**
     * Supplies a new CollectBillModel as this presenter's model.
     */
    @Override
    protected CollectBillContract.IModel createModel() {
        return new CollectBillModel();
    }

    /**
     * 获取流水接口
     *
     * @param store_id
     */
    @Override
    public void requestFlowing(String store_id, String pay_status, String ways_source, String time_start, String time_end, String pageNum, String pageSize) {
        // All seven strings are passed through unchanged; dropping empty filters happens in
        // CollectBillModel, not here.
        mModel.requestFlowing(store_id,pay_status, ways_source,time_start,time_end,pageNum,pageSize, new CallBack<CollectBillBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(CollectBillBean flowingBean) {
                if (null != flowingBean) {
                    // A status other than 1, 2 or -1 matches no case, so the view gets neither a
                    // list nor an error message.
                    switch (flowingBean.status) {
                        case 1:
                            mView.onFlowingSuccess(flowingBean.data);
                            break;
                        case 2:
                            mView.onFlowingError(flowingBean.message);
                            break;
                        case -1:
                            mView.onFlowingError(flowingBean.message);
                            break;
                    }
                } else {
                    mView.onFlowingError(MyApplication.getAppManager().getString(R.string.app_error));
                }


            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onFlowingError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onFlowingError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });

    }
}
