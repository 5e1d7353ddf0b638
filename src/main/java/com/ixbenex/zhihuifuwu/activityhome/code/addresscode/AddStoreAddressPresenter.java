/*
 * Turns each model reply into one view call. A reply with status 1 passes its data list to
 * onAddressSuccess, and status 2 or -1 passes the server's message to onAddressError. Any other
 * status calls neither method. A null reply, a failure or a network error all show the app's
 * generic error text.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addresscode;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class AddStoreAddressPresenter extends BasePresenter<AddStoreAddressContract.IModel, AddStoreAddressContract.IView> implements AddStoreAddressContract.IPresenter {
    public AddStoreAddressPresenter(AddStoreAddressContract.IView iView) {
        super(iView);
    }

    @Override
    protected AddStoreAddressContract.IModel createModel() {
        return new AddStoreAddressModel();
    }

    @Override
    public void requestAddress(String parentCode) {
        // parentCode is passed through unchanged; the activity sends its first code when the popup
        // opens and the chosen area code after each province or city tap.
        mModel.requestAddress(parentCode, new CallBack<StoreAddressBean>() {
            @Override
            public void onSuccess(StoreAddressBean reponse) {
                // A null body is handled like a failure, using the generic app_error string
                // instead of a server message.
                if(reponse!=null){
                    int status = reponse.status;
                    if(status==1){
                        mView.onAddressSuccess(reponse.data);
                    }else if(status==2||status==-1){
                        mView.onAddressError(reponse.message);
                    }
                }else{
                    mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onAddressError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
