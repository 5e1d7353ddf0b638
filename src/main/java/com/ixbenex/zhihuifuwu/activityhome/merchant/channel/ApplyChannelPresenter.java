/*
 * Runs the channel-list request and maps the callback events onto the view. A loading dialog shows
 * from start to finish; the view gets the bean on status 1, and an error message for status 2 or
 * -1, a null body or a failed request.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ApplyChannelPresenter extends BasePresenter<ApplyChannelContract.IModel,ApplyChannelContract.IView>implements ApplyChannelContract.IPresenter{
    public ApplyChannelPresenter(ApplyChannelContract.IView iView) {
        super(iView);
    }

    @Override
    protected ApplyChannelContract.IModel createModel() {
        return new ApplyChannelModel();
    }

    @Override
    public void requestApplyChannel(String store_id) {
        mModel.requestApplyChannel(store_id, new CallBack<ApplyChannelBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(ApplyChannelBean applyChannelBean) {
                // A null body counts as an error and shows the generic app_error text.
                if(applyChannelBean != null){
                    int status = applyChannelBean.status;
                    // Only status 1 is a success. Status 2 or -1 shows the server's message, and
                    // any other value, such as 0, reaches neither view callback.
                    if(status == 1){
                        mView.onApplyChannelSuccess(applyChannelBean);
                    }else if(status == 2||status == -1){
                        mView.onApplyChannelError(applyChannelBean.message);
                    }
                }else{
                    mView.onApplyChannelError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            // Both this and onNetError show the generic app_error string rather than the exception
            // text.
            @Override
            public void onFailure(Throwable e) {
                mView.onApplyChannelError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                // Hides the dialog shown in onStart.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onApplyChannelError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
