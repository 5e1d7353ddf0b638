/*
 * Defines the three roles of the channel-detail screen: the model fetches an ApplyDetailBean for a
 * store and company code through a CallBack, the presenter exposes the same request to the view,
 * and the view receives either the bean or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail;

import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.bean.ApplyDetailBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface ApplyDetailContract {

    interface IModel extends IBaseModel {
        /**
         * The result arrives asynchronously through callBack rather than as a return value.
         */
        void requestApplyDetail(String store_id, String company, CallBack<ApplyDetailBean> callBack);
    }

    interface IView extends IFunction {
        void onApplyDetailError(String message);

        void onApplyDetailSuccess(ApplyDetailBean bean);
    }

    interface IPresenter extends IBasePresenter {
        void requestApplyDetail(String store_id,String company);
    }
}
