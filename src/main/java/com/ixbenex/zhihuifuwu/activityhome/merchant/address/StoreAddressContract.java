/*
 * Declares the three roles that load one level of addresses by parent code. The presenter's
 * requestAddress goes to the model, and the presenter turns the CallBack result into
 * onAddressSuccess with the list or onAddressError with a message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.address;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface StoreAddressContract {

    interface IModel extends IBaseModel {
        void requestAddress(String code, CallBack<StoreAddressBean> callBack);
    }

    interface IView extends IFunction {
        void onAddressError(String errorMsg);

        void onAddressSuccess(List<StoreAddressBean.DataBean> dataBeen);


    }

    interface IPresenter extends IBasePresenter {
        void requestAddress(String code);



    }
}
