/*
 * Defines the view, model and presenter roles for loading equipment types: the presenter takes a
 * type string, the model runs the request with a callback, and the view receives either the data
 * list or a message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.equtype;

import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.EquTypeBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface EquTypeContract {
    interface IView extends IFunction {
        void onTypeError(String message);

        void onTypeSuccess(List<EquTypeBean.DataBean> data);
    }

    interface IModel extends IBaseModel {
        void requestType(String type, CallBack<EquTypeBean> callBack);
    }

    interface IPresenter extends IBasePresenter {
        void requestType(String type);
    }
}
