/*
 * Declares the roles for loading one flow entry's details. The view takes the detail data or an
 * error message, the presenter takes a single string, and the model takes that string with a
 * callback reporting a CollectDetailsBean.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collectdetails;

import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectDetailsBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface CollectDetailsContract {
    interface IView extends IFunction {
        //明细接口成功
        void onFlowerDetailsSuccess(CollectDetailsBean.DataBean dataBean);
        //明细接口失败
        void onRefundError(String message);
    }



    interface IPresenter extends IBasePresenter {
        //获取流水明细
        void requestFlowerDetails(String store_id);
    }

    interface IModel extends IBaseModel {
        //获取流水明细
        void requestFlowerDetails(String out_trade_no,CallBack<CollectDetailsBean> callBack);
    }
}
