/*
 * Links the view and the model: each request passes a CallBack to the model and turns the outcome
 * into view calls. Status 1 means success, and -1 or 2 show the server's message. A null bean, a
 * failure or a network error shows the generic app_error string. The lookup parses the raw JSON
 * itself but gives the view the unparsed text; the bind call shows a loading dialog in onStart and
 * hides it in onFinish.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.home;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean.BindCodeBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean.StoreMoreBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class MerchantHomePresenter extends BasePresenter<MerchantHomeContract.IModel, MerchantHomeContract.IView> implements MerchantHomeContract.IPresenter {
    public MerchantHomePresenter(MerchantHomeContract.IView iView) {
        super(iView);
    }

    @Override
    protected MerchantHomeContract.IModel createModel() {
        return new MerchantHomeModel();
    }

    /**
     * 空码查询
     *
     * @param store_ids
     */
    @Override
    public void requestBankBranch(String store_ids, String id) {
        mModel.requestBankBranch(store_ids, id, new CallBack<String>() {
            @Override
            public void onSuccess(String t) {
                Gson gson = new Gson();
                // Parsed here to read status and message; Gson gives null for an empty body, which
                // leads to the app_error branch below.
                StoreMoreBean bankBranchBean = gson.fromJson(t, StoreMoreBean.class);
                if (bankBranchBean != null) {
                    if (bankBranchBean.status == 1) {
                        // The raw text is forwarded, not the bean, because the dialog builds its
                        // list from the JSON string.
                        mView.onBranchSearchSuccess(t);
                    } else if (bankBranchBean.status == -1 || bankBranchBean.status == 2) {
                        mView.onStoreCallError(bankBranchBean.message);
                    }
                } else {
                    mView.onStoreCallError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onStoreCallError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onStoreCallError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    /**
     * 换绑码
     *
     * @param scanResult
     * @param store_ids
     * @param merchant_ids
     */
    @Override
    public void requestBingCode(String scanResult, String store_ids, String merchant_ids) {
        mModel.requestBingCode(scanResult, store_ids, merchant_ids, new CallBack<BindCodeBean>() {
            @Override
            public void onStart(Disposable d) {
                // The loading message is shown before the request and removed in onFinish.
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.bind_code_loading));
            }

            @Override
            public void onSuccess(BindCodeBean bindCodeBean) {
                if (bindCodeBean != null) {
                    if (bindCodeBean.status == 1) {
                        // The server's message is shown as the success text.
                        mView.onBindCodeSuccess(bindCodeBean.message);
                    } else if (bindCodeBean.status == -1 || bindCodeBean.status == 2) {
                        mView.onStoreCallError(bindCodeBean.message);
                    }
                } else {
                    mView.onStoreCallError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onStoreCallError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                // Pairs with onStart so the loading dialog does not stay on screen after the
                // request ends.
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onStoreCallError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
