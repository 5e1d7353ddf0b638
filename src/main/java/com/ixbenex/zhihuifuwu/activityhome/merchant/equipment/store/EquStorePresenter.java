/*
 * Runs the store lookup and chooses which view callback receives the answer. It parses the raw
 * string only to read status and message, then forwards the unchanged string on success.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.store;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean.StoreMoreBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class EquStorePresenter extends BasePresenter<EquStoreContract.IModel, EquStoreContract.IView> implements EquStoreContract.IPresenter {
    public EquStorePresenter(EquStoreContract.IView iView) {
        super(iView);
    }

    @Override
    protected EquStoreContract.IModel createModel() {
        return new EquStoreModel();
    }

    @Override
    public void requestBankBranch(String store_id, String id) {
        mModel.requestBankBranch(store_id,id,new CallBack<String>() {
            @Override
            public void onSuccess(String s) {
                Gson gson = new Gson();
                StoreMoreBean data = gson.fromJson(s, StoreMoreBean.class);
                // Gson returns null for an empty body, and that case gets the generic app_error
                // message.
                if (data != null) {
                    int status = data.status;
                    // Status 1 passes the raw string to the view. Status 2 or -1 shows the
                    // server's message. Any other status calls nothing on the view.
                    if (status == 1) {
                        mView.onBranchSearchSuccess(s);
                    } else if (status == 2 || status == -1) {
                        mView.onAccountError(data.message);
                    }
                } else {
                    mView.onAccountError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Both a failed request and a network error give the same generic message as an
                // unparseable reply.
                mView.onAccountError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onAccountError(MyApplication.getAppManager().getString(R.string.app_error));

            }
        });
    }
}
