/*
 * Presenter for a reward-income screen that runs two requests through ObtainModel: one for the
 * list of selectable types and one for a paged list of obtained rewards. It turns each response
 * into view calls. Each request shows a loading dialog in onStart and hides it in onFinish. A
 * response with status 1 hands its data to the view, and status 2 or -1 passes the server message
 * as an error. A null body, a failure or a network error shows the generic app_error string.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.obtain;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.RewardListBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.SelectTypeBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ObtainPresenter extends BasePresenter<ObtainContract.IModel, ObtainContract.IView> implements ObtainContract.IPresenter {

    public ObtainPresenter(ObtainContract.IView iView) {
        super(iView);
    }

    @Override
    protected ObtainContract.IModel createModel() {
        // A new ObtainModel is returned on each call; both requests below go through mModel.
        return new ObtainModel();
    }

    @Override
    public void requestSelectType() {
        mModel.requestSelectType(new CallBack<SelectTypeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                //请求开始弹框
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(SelectTypeBean bean) {
                //请求成功
                if (bean != null) {
                    // Only statuses 1, 2 and -1 reach the view; any other value, such as 0, makes
                    // neither a success nor an error call, and only onFinish touches the view.
                    if (bean.status == 1) {
                            mView.onSelectTypeSuccess(bean.data);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onSelectTypeError(bean.message);
                    }
                } else {
                    mView.onSelectTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                //请求失败
                mView.onSelectTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                //请求结束弹框消失
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                //请求失败
                mView.onSelectTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestObtainList(String source_type, String page, String limit) {
        mModel.requestObtainList(source_type, page, limit, new CallBack<RewardListBean>() {
            @Override
            public void onStart(Disposable disposable) {
                //请求开始弹框
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(RewardListBean bean) {
                //请求成功
                if (bean != null) {
                    if (bean.status == 1) {
                        mView.onObtainListSuccess(bean.data);
                    } else if (bean.status == 2 || bean.status == -1) {
                        // Errors from the list request go through onSelectTypeError, the same view
                        // callback requestSelectType uses, so the view cannot tell the two apart
                        // by callback alone.
                        mView.onSelectTypeError(bean.message);
                    }
                } else {
                    mView.onSelectTypeError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                //请求失败
                mView.onSelectTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                //请求结束弹框消失
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                //请求失败
                mView.onSelectTypeError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
