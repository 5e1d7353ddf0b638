/*
 * Ties the Alipay binding screen, presenter and model together: the view gives the presenter an
 * account and an optional code, the presenter calls the model with a callback, and the outcome
 * reaches the view as a message for success or for error.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bindingali;

import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.ProvingCodeBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface BindAliContract {
    interface IView extends IFunction {
        void onBindAliSuccess(String message);

        void onBindAliError(String message);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * code is the SMS code that changing a bound account needs; null for a first binding.
         */
        void requestBindAli(String alipay_account, String code);
    }

    interface IModel extends IBaseModel {
        void requestBindAli(String alipay_account, String code, CallBack<ProvingCodeBean> callBack);
    }
}
