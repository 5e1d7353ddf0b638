/*
 * Declares the three roles for loading a store's payment flow list. The view receives either a
 * data list or an error message. The presenter takes the filter and paging arguments as strings,
 * and the model takes the same arguments plus a callback that reports a CollectBillBean.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collect;

import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectBillBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface CollectBillContract {

    interface IView extends IFunction {
        //流水接口成功
        void onFlowingSuccess(List<CollectBillBean.DataBean> data);

        //流水接口失败
        void onFlowingError(String message);
    }

    interface IPresenter extends IBasePresenter {
        //获取流水列表
        void requestFlowing(String store_id, String pay_status, String ways_source, String time_start, String time_end, String pageNum, String pageSize);

    }
    interface IModel extends IBaseModel {
        //获取流水列表
        void requestFlowing(String store_id, String pay_status, String ways_source, String time_start, String time_end, String pageNum, String pageSize, CallBack<CollectBillBean> callBack);

    }
}
