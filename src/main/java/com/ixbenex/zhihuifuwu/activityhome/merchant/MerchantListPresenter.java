/*
 * Turns the view's requests into model calls and maps each response back to the view. A response
 * with status 1 passes its data to the matching success method. Status 2 or -1 passes the server's
 * message to onMerchantListError. A null response, onFailure or onNetError passes the localized
 * app_error string to the same method. A response with any other status reaches the view through
 * none of these methods. Only the merchant list request shows and hides the loading dialog,
 * through onStart and onFinish.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class MerchantListPresenter extends BasePresenter<MerchantListContract.IModel, MerchantListContract.IView> implements MerchantListContract.IPresenter {

    public MerchantListPresenter(MerchantListContract.IView iView) {
        super(iView);
    }

    @Override
    protected MerchantListContract.IModel createModel() {
        return new MerchantListModel();
    }

    @Override
    public void requestMerchantList(String user_id, String state, String page, String limit) {
        mModel.requestMerchantList(user_id, state, page, limit, new CallBack<MerchantListBean>() {
            @Override
            public void onStart(Disposable d) {
                // Paired with hideLoadingDialog in onFinish, so the dialog covers the whole
                // merchant list request.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(MerchantListBean merchantListBean) {
                if (merchantListBean != null) {
                    if (merchantListBean.status == 1) {
                        mView.onMerchantListSuccess(merchantListBean.data);
                    } else if (merchantListBean.status == 2 || merchantListBean.status == -1) {
                        mView.onMerchantListError(merchantListBean.message);
                    }
                } else {
                    mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Thrown errors and network errors both show the same generic app_error text, so
                // the view cannot tell them apart.
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestLowerAgent() {
        // This request overrides neither onStart nor onFinish, so no loading dialog appears. Its
        // errors reuse onMerchantListError because IView has no separate error method for agents.
        mModel.requestLowerAgent(new CallBack<LowerAgentBean>() {
            @Override
            public void onSuccess(LowerAgentBean lowerAgentBean) {
                if (lowerAgentBean != null) {
                    if (lowerAgentBean.status == 1) {
                        mView.onLowerAgentSuccess(lowerAgentBean.data);
                    } else if (lowerAgentBean.status == 2 || lowerAgentBean.status == -1) {
                        mView.onMerchantListError(lowerAgentBean.message);
                    }
                } else {
                    mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestLowerAgent2(String user_id) {
        // Handled like requestLowerAgent except that the data goes to onLowerAgent2Success, which
        // lets the view tell the two agent requests apart.
        mModel.requestLowerAgent2(user_id, new CallBack<LowerAgentBean>() {
            @Override
            public void onSuccess(LowerAgentBean lowerAgentBean) {
                if (lowerAgentBean != null) {
                    if (lowerAgentBean.status == 1) {
                        mView.onLowerAgent2Success(lowerAgentBean.data);
                    } else if (lowerAgentBean.status == 2 || lowerAgentBean.status == -1) {
                        mView.onMerchantListError(lowerAgentBean.message);
                    }
                } else {
                    mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
