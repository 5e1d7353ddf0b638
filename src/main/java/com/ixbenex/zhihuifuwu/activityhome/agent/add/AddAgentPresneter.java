/*
 * Sends the add-agent screen's two requests through the model and turns each callback into a view
 * call. requestAddress fetches the region entries for an area code and passes the list to
 * onAddressSuccess. requestAddAgent submits a new lower-level agent, with a loading dialog opened
 * in onStart and closed in onFinish. Both read the response the same way. Status 1 is success.
 * Status 2 or -1 shows the server's message. A null body, a thrown error or a network error shows
 * the app_error string.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.add;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class AddAgentPresneter extends BasePresenter<AddAgentContract.IModel,AddAgentContract.IView> implements AddAgentContract.IPresenter {
    public AddAgentPresneter(AddAgentContract.IView iView) {
        super(iView);
    }

    @Override
    protected AddAgentContract.IModel createModel() {
        return new AddAgentModel();
    }

    @Override
    public void requestAddress(String area_code) {
        mModel.requestAddress(area_code, new CallBack<StoreAddressBean>() {
            @Override
            public void onSuccess(StoreAddressBean storeAddressBean) {
                if (storeAddressBean!=null){
                    if (storeAddressBean.status == 1){
                        mView.onAddressSuccess(storeAddressBean.data);
                    }else if (storeAddressBean.status ==2||storeAddressBean.status == -1){
                        mView.onAddressError(storeAddressBean.message);
                    }
                }else {
                    mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
                }

            }
            @Override
            public void onFailure(Throwable throwable) {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }
            @Override
            public void onNetError() {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
    /**
     *
     *@description 添加下级代理
     */
    @Override
    public void requestAddAgent(String name, String phone, String pwd, String sheng, String shi, String qu, String details) {
        // Every failure here, including a rejected add, is reported through onAddressError, so the
        // view's address-error handler also carries add-agent errors.
        mModel.requestAddAgent(name, phone, pwd, sheng,shi,qu,details, new CallBack<InvitationCodeBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.add_lower_agent_loading));
            }

            @Override
            public void onSuccess(InvitationCodeBean invitationCodeBean) {
                if (invitationCodeBean !=null){
                    if (invitationCodeBean.status == 1){
                        mView.onAddAgentSuccess();
                    }else if (invitationCodeBean.status ==2||invitationCodeBean.status == -1){
                        mView.onAddressError(invitationCodeBean.message);
                    }
                }else {
                    mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }
            @Override
            public void onFailure(Throwable throwable) {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                // The dialog shown in onStart is closed only here, not in the success or error
                // branches.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
