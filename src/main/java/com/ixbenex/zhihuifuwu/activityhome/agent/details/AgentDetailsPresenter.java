/*
 * Runs the two agent requests through the model and maps each CallBack event onto the view. For
 * both requests, onStart shows a loading dialog and onFinish hides it. onSuccess branches on the
 * response status: 1 passes the data or message to the matching success method, and 2 or -1 passes
 * the server message to onAgentDetailsError. A null response, onFailure and onNetError all report
 * the generic app_error text through that same method.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.details;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

/**
 * 代理详情
 */
public class AgentDetailsPresenter extends BasePresenter<AgentDetailsContract.IModel, AgentDetailsContract.IView> implements AgentDetailsContract.IPresenter {
    public AgentDetailsPresenter(AgentDetailsContract.IView view) {
        super(view);
    }

    @Override
    protected AgentDetailsContract.IModel createModel() {
        return new AgentDetailsModel();
    }

    @Override
    public void requestAgentDetails(String user_id) {
        // The anonymous callback keeps a reference to this presenter and reads mView when each
        // event arrives.
        mModel.requestAgentDetails(user_id,new CallBack<AgentDetailsBean>() {
            @Override
            public void onStart(Disposable mDisposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }
            @Override
            public void onSuccess(AgentDetailsBean agentDetailsBean) {
                if (agentDetailsBean != null) {
                    int ret = agentDetailsBean.status;
                    // A status other than 1, 2 or -1 matches no branch, so onSuccess calls no view
                    // method for it.
                    if (ret == 1) {
                        mView.onAgentDetailsSuccess(agentDetailsBean.data);
                    } else if (ret == 2 || ret == -1) {
                        mView.onAgentDetailsError(agentDetailsBean.message);
                    }
                } else {
                    mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestDeleteAgentDetails(String user_id) {
        mModel.requestDeleteAgentDetails(user_id,new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable mDisposable) {
                // Delete shows a different loading text from the load request.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.modify_store_loading));
            }
            @Override
            public void onSuccess(InvitationCodeBean invitationCodeBean) {
                if (invitationCodeBean != null) {
                    int ret = invitationCodeBean.status;
                    if (ret == 1) {
                        // On success the view gets the server message rather than data. It shows
                        // the message as a toast and then finishes.
                        mView.onDeleteAgentDetailsSuccess(invitationCodeBean.message);
                    } else if (ret == 2 || ret == -1) {
                        // Delete errors reuse onAgentDetailsError, so they look the same as load
                        // errors.
                        mView.onAgentDetailsError(invitationCodeBean.message);
                    }
                } else {
                    mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onAgentDetailsError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
