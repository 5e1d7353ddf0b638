/*
 * Declares the three roles of the region picker. The model fetches one level of regions under a
 * parent code, the presenter starts that fetch for the view, and the view gets either the list of
 * entries or an error text.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addresscode;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface AddStoreAddressContract {
    /** M层 */
     interface IModel extends IBaseModel {
        void requestAddress(String parentCode,CallBack<StoreAddressBean> callBack);
    }

    /** V层 */
     interface IView extends IFunction {
        void onAddressError(String error);
        void onAddressSuccess(List<StoreAddressBean.DataBean> dataBeen);
    }

    /** P层 */
     interface IPresenter extends IBasePresenter {
        void requestAddress(String parentCode);
    }
}
