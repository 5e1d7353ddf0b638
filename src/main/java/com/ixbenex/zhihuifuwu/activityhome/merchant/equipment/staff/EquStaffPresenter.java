/*
 * Checks the staff-list response before handing it to the view. It parses the JSON only to read
 * the status and message, then passes the original text on. The view then parses that text again
 * to build its rows.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.staff;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.CodeStoreStaffBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class EquStaffPresenter extends BasePresenter<EquStaffContract.IModel, EquStaffContract.IView> implements EquStaffContract.IPresenter{



    public EquStaffPresenter(EquStaffContract.IView iView) {
        super(iView);
    }

    @Override
    protected EquStaffContract.IModel createModel() {
        return new EquStaffModel();
    }

    @Override
    public void requestStoreStaff(String store_id) {
        mModel.requestStoreStaff(store_id, new CallBack<String>() {
            @Override
            public void onSuccess(String json) {
                Gson gson = new Gson();
                CodeStoreStaffBean bean = gson.fromJson(json, CodeStoreStaffBean.class);

                if (bean != null){
                    // Status 1 forwards the unparsed JSON and status 2 or -1 shows the server's
                    // message. Any other status makes no view call.
                    if (bean.status == 1) {
                        mView.onBranchSearchSuccess(json);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onAccountError(bean.message);
                    }
                }else{
                    // A null parse result, as Gson gives for an empty body, falls back to the
                    // app's generic error text, the same text used for failures and network
                    // errors.
                    mView.onAccountError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onAccountError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onAccountError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

}
