/*
 * Forwards a search to SearchMerchantModel and turns each reply into exactly one of the two view
 * callbacks, except for status values it does not handle.
 */
package com.ixbenex.zhihuifuwu.activityhome.search;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class SearchMerchantPresenter extends BasePresenter<SearchMerchantContract.IModel, SearchMerchantContract.IView> implements SearchMerchantContract.IPresenter {

    public SearchMerchantPresenter(SearchMerchantContract.IView view) {
        super(view);
    }

    @Override
    protected SearchMerchantContract.IModel createModel() {
        // Each presenter builds its own model, used through mModel.
        return new SearchMerchantModel();
    }

    @Override
    public void requestMerchantList(String store_name,String page,String limit) {
        mModel.requestMerchantList(store_name,page,limit, new CallBack<MerchantListBean>() {
            @Override
            public void onSuccess(MerchantListBean merchantListBean) {
                // A null body counts as an error and shows the generic app_error text.
                if (merchantListBean != null) {
                    int status = merchantListBean.status;
                    // Status 1 passes data on as is, even if it is null; 2 and -1 show the
                    // server's message; any other status calls neither view method.
                    if (status == 1) {
                        mView.onMerchantListSuccess(merchantListBean.data);
                    } else if (status == 2 || status == -1) {
                        mView.onMerchantListError(merchantListBean.message);
                    }
                } else {
                    mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Exceptions and network loss both show the generic message, not the exception
                // text.
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onMerchantListError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }


}
