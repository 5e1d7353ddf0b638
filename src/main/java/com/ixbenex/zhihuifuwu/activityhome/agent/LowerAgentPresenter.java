/*
 * Connects the lower-agent view with its model and turns each callback outcome into a view call.
 * Status 1 counts as success. Status 2 or -1 passes the server message to onLowerAgentError. A
 * null body, a failure or a network error produces the generic error string. Only the list request
 * shows a loading dialog, opening it on start and closing it on finish.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class LowerAgentPresenter extends BasePresenter<LowerAgentContract.IModel,LowerAgentContract.IView> implements LowerAgentContract.IPresenter{

    public LowerAgentPresenter(LowerAgentContract.IView iView) {
        super(iView);
    }

    @Override
    protected LowerAgentContract.IModel createModel() {
        return new LowerAgentModel();
    }

    @Override
    public void requestLowerAgent(String page, String limit) {
        mModel.requestLowerAgent(page, limit, new CallBack<LowerAgentBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // The loading text comes from the app's resources through the activity manager, so
                // it does not depend on the view.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(LowerAgentBean beanMsg) {
                if(beanMsg!=null){
                    int status = beanMsg.status;
                    // Any status other than 1, 2 or -1 calls neither view method, so the view
                    // receives no callback at all.
                    if(status==1){
                        mView.onLowerAgentSuccess(beanMsg);
                    }else if(status==2||status==-1){
                        mView.onLowerAgentError(beanMsg.message);
                    }
                }else {
                    mView.onLowerAgentError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onLowerAgentError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                // onFinish closes the dialog that onStart opened.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onLowerAgentError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestMeData() {
        mModel.requestMeData(new CallBack<MeDataBean>() {
            @Override
            public void onSuccess(MeDataBean dataBean) {
                if(dataBean!=null){
                    int status = dataBean.status;
                    if(status==1){
                        // Only the inner data object reaches the view, and it is passed along
                        // without a null check.
                        mView.onMeDataSuccess(dataBean.data);
                    }else if(status==2||status==-1){
                        // The user-data request reuses the list error path. That path rolls back
                        // the page only while a load-more is in progress.
                        mView.onLowerAgentError(dataBean.message);
                    }
                }else {
                    mView.onLowerAgentError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onLowerAgentError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onLowerAgentError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
