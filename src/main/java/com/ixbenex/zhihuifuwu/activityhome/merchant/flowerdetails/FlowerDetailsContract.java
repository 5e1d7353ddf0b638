/*
 * Defines the three roles of the bill-details screen. The view asks the presenter for a bill by
 * trade number, the presenter asks the model, the model delivers a FlowerDetailsBean through a
 * CallBack, and the presenter reports to the view.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flowerdetails;

import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerDetailsBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

/**
 * 类描述：账单明细契约类
 */

public interface FlowerDetailsContract {

    interface IModel extends IBaseModel {

        void requestFlowerDetails(String out_trade_no,CallBack<FlowerDetailsBean> callBack);
    }

    interface IView extends IFunction {

        /**
         * Receives any failure text to display, not only refund-related errors.
         */
        void onRefundError(String error);

        void onFlowerDetailsSuccess(FlowerDetailsBean.DataBean dataBean);
    }

    interface IPresenter extends IBasePresenter {

        void requestFlowerDetails(String out_trade_no);
    }

}
