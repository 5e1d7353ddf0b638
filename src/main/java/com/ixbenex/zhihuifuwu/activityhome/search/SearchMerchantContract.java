/*
 * Declares the layers of the merchant search: the view receives either a list or a message, the
 * presenter takes query, page and page size as strings, and the model adds a callback for the raw
 * response.
 */
package com.ixbenex.zhihuifuwu.activityhome.search;

import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface SearchMerchantContract {

    interface IView extends IFunction {
        void onMerchantListSuccess(List<MerchantListBean.DataBean> beanList);

        void onMerchantListError(String message);
    }

    interface IPresenter extends IBasePresenter {
        void requestMerchantList(String store_name,String page,String limit);
    }

    interface IModel extends IBaseModel {
        void requestMerchantList(String store_name,String page,String limit, CallBack<MerchantListBean> callBack);
    }

}
