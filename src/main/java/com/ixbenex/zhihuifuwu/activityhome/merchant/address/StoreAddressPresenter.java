/*
 * Fetches one level of addresses through the model and reports it to the view. A response with
 * status 1 delivers its data list, and status 2 or -1 delivers the server's message. A null
 * response, a failure or a network error delivers the app's generic error string.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.address;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class StoreAddressPresenter extends BasePresenter<StoreAddressContract.IModel, StoreAddressContract.IView> implements StoreAddressContract.IPresenter {
    public StoreAddressPresenter(StoreAddressContract.IView iView) {
        super(iView);
    }

    @Override
    protected StoreAddressContract.IModel createModel() {
        return new StoreAddressModel();
    }

    @Override
    public void requestAddress(String code) {
        mModel.requestAddress(code, new CallBack<StoreAddressBean>() {
            @Override
            public void onSuccess(StoreAddressBean storeAddressBean) {
                if (storeAddressBean != null) {
                    // A status other than 1, 2 or -1 calls neither view method, so the view
                    // receives no result for that response.
                    switch (storeAddressBean.status) {
                        case 1:
                            mView.onAddressSuccess(storeAddressBean.data);
                            break;
                        case 2:
                        case -1:
                            mView.onAddressError(storeAddressBean.message);
                            break;
                    }
                } else {
                    // A missing body is reported with the same generic text as a failure or
                    // network error.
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
}
