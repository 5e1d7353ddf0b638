/*
 * Connects LowerDetailsContract's view to LowerDetailsModel. It turns each callback event into
 * view calls: a loading dialog on start, status-based success or error on a response, and the same
 * generic error text on network failure or exception. onFinish hides the dialog. The delete
 * request follows the same pattern and also reports its failures through onLowerDetailsError.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lowerdetails;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

/*
 * 下级代理详情界面逻辑处理类
 */
public class LowerDetailsPresenter extends BasePresenter<LowerDetailsContract.IModel, LowerDetailsContract.IView> implements LowerDetailsContract.IPresenter {
    public LowerDetailsPresenter(LowerDetailsContract.IView iView) {
        super(iView);
    }

    @Override
    protected LowerDetailsContract.IModel createModel() {
        return new LowerDetailsModel();
    }
    /*
     * 下级代理详情
     */
    @Override
    public void requestLowerDetails(String user_id) {
        mModel.requestLowerDetails(user_id,new CallBack<AgentDetailsBean>() {
            @Override
            public void onStart(Disposable d) {
                // Shows the loading dialog with app_loading text. onFinish is the only place that
                // hides it.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(AgentDetailsBean responseBean) {
                if (responseBean != null) {

                    // Status 1 passes the data to the view. Status 2 or -1 shows the server
                    // message. Any other status calls neither view method.
                    if (responseBean.status == 1) {
                        mView.onLowerDetailsSuccess(responseBean.data);// 返回参数
                    } else if (responseBean.status == 2 || responseBean.status == -1) {
                        mView.onLowerDetailsError(responseBean.message);
                    }
                } else {
                    // An empty response body is treated like a network error and shows the generic
                    // app_error text.
                    mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onNetError() {
                mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                // Hides the loading dialog started in onStart.
                mView.hideLoadingDialog();
            }
        });
    }
    /*
     * 删除代理账号
     */
    @Override
    public void requestDeleteLowerDetails(String user_id) {
        mModel.requestDeleteLowerDetails(user_id,new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable d) {
                // The delete request uses modify_store_loading as its loading text instead of
                // app_loading.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.modify_store_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean responseBean) {
                if (responseBean != null) {

                    if (responseBean.status == 1) {
                        // On success the server's message becomes the toast text shown before the
                        // activity closes.
                        mView.onDeleteLowerDetailsSuccess(responseBean.message);// 返回参数
                    } else if (responseBean.status == 2 || responseBean.status == -1) {
                        // Delete failures go to the same error dialog as detail failures.
                        mView.onLowerDetailsError(responseBean.message);
                    }
                } else {
                    mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onNetError() { mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error)); }

            @Override
            public void onFailure(Throwable e) { mView.onLowerDetailsError(MyApplication.getAppManager().getString(R.string.app_error)); }

            @Override
            public void onFinish() { mView.hideLoadingDialog(); }
        });
    }
}
