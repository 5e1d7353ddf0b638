/*
 * Declares the model, view and presenter roles of the branch search. The presenter takes a bank
 * name, three region names and a keyword. The model takes the same values plus a callback for the
 * raw response. The view receives either the list of matching branches or an error text.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.search;

import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.bean.BankBranchBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface SearchBranchContract {
    interface IModel extends IBaseModel{
        void requestBankBranch(String bank_name,String bank_province_name,String bank_city_name,
                               String bank_area_name,String sub_bank_keyword, CallBack<BankBranchBean> callBack);
    }
    interface IView extends IFunction{
        void onBranchSearchError(String errorMsg);

        void onBranchSearchSuccess(List<BankBranchBean.DataBean> beanList);
    }
    interface IPresenter extends IBasePresenter{
        void requestBankBranch(String bank_name,String bank_province_name,String bank_city_name,
                               String bank_area_name,String sub_bank_keyword);
    }
}
