/*
 * Maps the callback of an equipment list request onto the view: onStart shows the loading dialog,
 * onFinish hides it, and the body or failure becomes onPrintSuccess or onPrintError.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.print;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class PrintPresenter extends BasePresenter<PrintContract.IModel,PrintContract.IView> implements PrintContract.IPresenter {
    public PrintPresenter(PrintContract.IView iView) {
        super(iView);
    }

    @Override
    protected PrintContract.IModel createModel() {
        return new PrintModel();
    }

    @Override
    public void requestPrint(String type, String store_id) {
        mModel.requestPrint(type,store_id,new CallBack<PrintBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(PrintBean printBean) {
                if (printBean != null){
                    // Status 1 hands printBean.data to the view, and status 2 or -1 shows
                    // printBean.message. A status such as 0 matches no case, so the view receives
                    // neither callback.
                    switch (printBean.status){
                        case 1:
                            mView.onPrintSuccess(printBean.data);
                            break;
                        case 2:
                        case -1:
                            mView.onPrintError(printBean.message);
                            break;
                    }
                }else {
                    // A null body carries no message, so the generic app_error string is shown
                    // instead.
                    mView.onPrintError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            // Thrown failures and onNetError both end in the same generic app_error message.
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
