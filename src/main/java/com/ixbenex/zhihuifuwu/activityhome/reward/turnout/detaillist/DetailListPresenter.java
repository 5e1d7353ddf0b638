/*
 * Fetches one page of withdrawal records and maps the callback stages onto the view: a loading
 * dialog while the request runs, then either the record list or an error message. Server messages
 * pass through unchanged; an empty body, an exception or a network error shows the generic
 * app_error text instead.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.detaillist;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.DetailListBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class DetailListPresenter extends BasePresenter<DetailListContract.IModel, DetailListContract.IView> implements DetailListContract.IPresenter {

    public DetailListPresenter(DetailListContract.IView iView) {
        super(iView);
    }

    @Override
    protected DetailListContract.IModel createModel() {
        return new DetailListModel();
    }

    @Override
    public void requestDetailList(String page, String limit) {
        mModel.requestDetailList(page, limit, new CallBack<DetailListBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(DetailListBean bean) {
                if (bean != null) {
                    // Only status 1 delivers data; 2 and -1 show the server message, and any other
                    // status reaches neither view method.
                    if (bean.status == 1) {
                        // bean.data may be null; DetailListActivity treats null like an empty
                        // page.
                        mView.onDetailListSuccess(bean.data);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onDetailListError(bean.message);
                    }
                } else {
                    mView.onDetailListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onDetailListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onDetailListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
