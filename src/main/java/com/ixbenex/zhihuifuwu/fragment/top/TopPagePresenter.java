/*
 * Presenter for the top page that creates a TopPageModel and turns its callback into view calls. A
 * loading dialog is shown when the request starts and hidden when it finishes. The response status
 * decides between delivering the page data and showing an error.
 */
package com.ixbenex.zhihuifuwu.fragment.top;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.fragment.top.bean.TopBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class TopPagePresenter extends BasePresenter<TopPageContract.IModel,TopPageContract.IView> implements TopPageContract.IPresenter{
    public TopPagePresenter(TopPageContract.IView iView) {
        super(iView);
    }

    @Override
    protected TopPageContract.IModel createModel() {
        return new TopPageModel();
    }

    @Override
    public void requestTopPage() {
        mModel.requestTopPage(new CallBack<TopBean>() {
            @Override
            public void onStart(Disposable d) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(TopBean topBean) {
                // Status 1 passes the data to the view, and 2 or -1 passes the server message. Any
                // other status makes no view call, and a null body shows the generic error string.
                if (topBean!=null){
                    if (topBean.status==1){
                        mView.onTopPageSuccess(topBean.data);
                    }else if (topBean.status==2||topBean.status==-1){
                        mView.onTopPageError(topBean.message);
                    }
                }else {
                    mView.onTopPageError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures and network errors both show the same generic error string.
                mView.onTopPageError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onTopPageError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
