/*
 * Groups the view, model and presenter interfaces for the channel list. The presenter takes a
 * store id and asks the model with a CallBack, and the result reaches the view through one success
 * method and one error method.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel;

import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface ApplyChannelContract {
    interface IView extends IFunction {
        void onApplyChannelError(String msg);
        void onApplyChannelSuccess(ApplyChannelBean applyChannelBean);
    }
    interface IModel extends IBaseModel {
        void requestApplyChannel(String store_id, CallBack<ApplyChannelBean> callBack);
    }
    interface IPresenter extends IBasePresenter {
        void requestApplyChannel(String store_id);
    }
}
