/*
 * Declares the model, view and presenter roles for the Alipay binding screen. The presenter's
 * requestAli calls the model's requestAli, whose callback result reaches the view as either
 * onAliSuccess with the payload or onAliError with a message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.ali;

import com.ixbenex.zhihuifuwu.activityhome.code.bean.BindingAliBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface BindingAliContract {
    interface IModel extends IBaseModel {
        void requestAli(CallBack<BindingAliBean> callBack);
    }

    interface IView extends IFunction {
        void onAliError(String message);
        void onAliSuccess(BindingAliBean.DataBean dataBean);
    }

    interface IPresenter extends IBasePresenter {
        void requestAli();
    }
}
