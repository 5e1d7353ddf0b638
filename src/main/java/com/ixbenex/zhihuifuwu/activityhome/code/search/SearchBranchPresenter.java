/*
 * Forwards a branch search to SearchBranchModel and turns the response into view calls. Status 1
 * delivers the data list, and statuses -1 and 2 pass the server message on as an error. A null
 * body, a failure or a network error all show the app_error text instead.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.search;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.bean.BankBranchBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class SearchBranchPresenter extends BasePresenter<SearchBranchContract.IModel,SearchBranchContract.IView> implements SearchBranchContract.IPresenter{

    public SearchBranchPresenter(SearchBranchContract.IView iView) {
        super(iView);
    }

    @Override
    protected SearchBranchContract.IModel createModel() {
        return new SearchBranchModel();
    }

    @Override
    public void requestBankBranch(String bank_name, String bank_province_name, String bank_city_name, String bank_area_name, String sub_bank_keyword) {
        mModel.requestBankBranch(bank_name, bank_province_name, bank_city_name, bank_area_name, sub_bank_keyword, new CallBack<BankBranchBean>() {
            @Override
            public void onStart(Disposable disposable) {
                // Only delegates to the base callback; the disposable is not kept here.
                super.onStart(disposable);
            }

            @Override
            public void onSuccess(BankBranchBean bankBranchBean) {
                if (bankBranchBean != null) {
                    // A status other than 1, -1 or 2 matches no case, so the view gets neither
                    // callback and keeps its current list.
                    switch (bankBranchBean.status) {
                        case 1:
                            // data goes straight to the view, and the activity builds its adapter
                            // over that list as is.
                            mView.onBranchSearchSuccess(bankBranchBean.data);
                            break;

                        case -1:
                        case 2:
                            mView.onBranchSearchError(bankBranchBean.message);
                            break;
                    }
                } else {
                    mView.onBranchSearchError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                mView.onBranchSearchError(MyApplication.getAppManager().getString(R.string.app_error));

            }

            @Override
            public void onNetError() {
                mView.onBranchSearchError(MyApplication.getAppManager().getString(R.string.app_error));

            }
        });
    }
}
