/*
 * Connects the bill-details view to FlowerDetailsModel. requestFlowerDetails forwards the trade
 * number to the model and turns each callback event into a view call. A loading dialog is shown on
 * start and hidden on finish, and the response status decides between showing data and showing a
 * message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flowerdetails;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerDetailsBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

/**
 * 类描述：账单明细页面实现类
 */

public class FlowerDetailsPresenter extends BasePresenter<FlowerDetailsContract.IModel, FlowerDetailsContract.IView> implements FlowerDetailsContract.IPresenter {

    public FlowerDetailsPresenter(FlowerDetailsContract.IView iView) {

        super(iView);
    }

    @Override
    protected FlowerDetailsContract.IModel createModel() {

        return new FlowerDetailsModel();
    }

    @Override
    public void requestFlowerDetails(String out_trade_no) {
        mModel.requestFlowerDetails(out_trade_no, new CallBack<FlowerDetailsBean>() {
            @Override
            public void onStart(Disposable disposable) {

                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(FlowerDetailsBean flowDetailsBean) {
                // Status routing: 1 hands the data to the view, while 2 or -1 shows the server's
                // message. Any other status reaches no view method, so only the loading dialog
                // closes; a null body shows the generic app_error text.
                if(flowDetailsBean != null){
                    int status = flowDetailsBean.status;
                    if(status == 1){
                        mView.onFlowerDetailsSuccess(flowDetailsBean.data);
                    }else if(status == 2|| status == -1){
                        mView.onRefundError(flowDetailsBean.message);
                    }
                }else {
                    mView.onRefundError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // Request failures and network errors (below) both show the same generic app_error
                // message.
                mView.onRefundError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {

                // Closes the loading dialog that onStart opened.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onRefundError(MyApplication.getAppManager().getString(R.string.app_error));

            }
        });

    }

}
