/*
 * Ties the flower-bill screen's layers together: the view triggers IPresenter.requestFlowerBill,
 * the presenter forwards to IModel with a callback, and results come back through IView's success
 * or error method.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flower;

import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerBillBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface FlowerBillContract {
    interface IModel extends IBaseModel {
        /**
         * p is the page number and l the page size, both as strings; the activity passes 15 for l.
         */
        void requestFlowerBill(String store_id, String p, String l,CallBack<FlowerBillBean> callBack);
    }

    interface IView extends IFunction {
        void onFlowerBillSuccess(List<FlowerBillBean.DataBean> userBeen);

        void onFlowerBillError(String msg);
    }

    interface IPresenter extends IBasePresenter {
        void requestFlowerBill(String store_id, String p, String l);
    }
}
