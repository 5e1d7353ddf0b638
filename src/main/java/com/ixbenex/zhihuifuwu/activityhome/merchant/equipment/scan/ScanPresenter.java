/*
 * Turns the model's device-list response into view calls. The loading dialog opens when the
 * request starts and closes in onFinish. In between, status 1 delivers the data list and status 2
 * or -1 delivers the server's message. A null body, a failure or a network error shows the app's
 * generic error text.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.scan;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ScanPresenter extends BasePresenter<ScanContract.IModel, ScanContract.IView> implements ScanContract.IPresenter {


    public ScanPresenter(ScanContract.IView iView) {
        super(iView);
    }

    @Override
    protected ScanContract.IModel createModel() {
        return new ScanModel();
    }

    @Override
    public void requestPrint(String type, String store_id) {

        mModel.requestPrint(type, store_id, new CallBack<PrintBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(PrintBean data) {


                if (data != null){
                    // Any status other than 1, 2 or -1 makes no view call, so the screen keeps its
                    // previous list and shows no message.
                    if (data.status == 1) {
                        mView.onPrintSuccess(data.data);
                    } else if (data.status == 2 || data.status == -1) {
                        mView.onPrintError(data.message);
                    }
                }else{
                    // A body that parsed to nothing is handled the same way as a failed request.
                    mView.onPrintError(MyApplication.getAppManager().getString(R.string.app_error));
                }

            }

            @Override
            public void onFailure(Throwable e) {
                mView.onPrintError(MyApplication.getAppManager().getString(R.string.app_error));

            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onPrintError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });

    }


}
