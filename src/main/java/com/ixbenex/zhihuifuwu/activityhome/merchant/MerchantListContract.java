/*
 * Declares the contract among the merchant list screen, its presenter and its model. The view
 * calls the presenter's three request methods, the presenter forwards each one to the model with a
 * CallBack, and the outcome comes back through the view methods. All request parameters are passed
 * as strings.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface MerchantListContract {

    /**
     * Every success method receives the response's data list, while the presenter sends errors
     * from all three requests to onMerchantListError.
     */
    interface IView extends IFunction {
        //商家列表成功
        void onMerchantListSuccess(List<MerchantListBean.DataBean> data);

        //商家列表失败
        void onMerchantListError(String message);

        //下级代理
        void onLowerAgentSuccess(List<LowerAgentBean.DataBean> data);

        //下级代理2
        void onLowerAgent2Success(List<LowerAgentBean.DataBean> data);
    }

    interface IModel extends IBaseModel {
        /**
         * An empty state or user_id is left out of the request by the model rather than sent as a
         * blank value.
         */
        void requestMerchantList(String user_id, String state, String page, String limit, CallBack<MerchantListBean> callBack);

        void requestLowerAgent(CallBack<LowerAgentBean> callBack);

        /**
         * Takes the same response type as requestLowerAgent, with a user_id added to the request
         * fields.
         */
        void requestLowerAgent2(String user_id, CallBack<LowerAgentBean> callBack);
    }

    interface IPresenter extends IBasePresenter {
        void requestMerchantList(String user_id, String state, String page, String limit);

        void requestLowerAgent();

        void requestLowerAgent2(String user_id);
    }
}
