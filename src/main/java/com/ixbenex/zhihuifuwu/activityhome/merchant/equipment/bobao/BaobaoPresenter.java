/*
 * Runs the device-list request for BaobaoActivity by asking BaobaoModel for the list and mapping
 * the CallBack events onto the view. onStart opens a loading dialog and onFinish closes it. A
 * status of 1 delivers data, and a status of 2 or -1 passes on the server's message. A null body,
 * a thrown failure or a network error shows the shared app_error string.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bobao;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class BaobaoPresenter extends BasePresenter<BaobaoContract.IModel, BaobaoContract.IView> implements BaobaoContract.IPresenter {

    public BaobaoPresenter(BaobaoContract.IView iView) {
        super(iView);
    }

    @Override
    protected BaobaoContract.IModel createModel() {
        return new BaobaoModel();
    }

    @Override
    public void requestPrint(String type, String store_id) {
        mModel.requestPrint(type,store_id, new CallBack<PrintBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(PrintBean printBean) {
                if (printBean != null) {
                    if (printBean.status == 1) {//成功
                        // The list is handed over as received; the activity builds its adapter
                        // from it.
                        mView.onPrintSuccess(printBean.data);
                    } else if (printBean.status == 2||printBean.status == -1) {//失败
                        mView.onPrintError(printBean.message);
                    }
                }else {
                    mView.onPrintError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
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
