/*
 * Declares the balance round trip: the presenter's requestMoney has the model fetch a MeDataBean
 * through a CallBack, and the view then gets either the money string or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

/**
 * The reward screen's balance; its types and rewards come through ObtainContract.
 */
public interface RewardContract {
    interface IView extends IFunction {
        void onMoneySuccess(String money);

        void onMoneyError(String message);
    }

    interface IPresenter extends IBasePresenter {
        void requestMoney();
    }

    interface IModel extends IBaseModel {
        /**
         * The model hands back the whole profile bean, and the presenter picks the money out of
         * it.
         */
        void requestMoney(CallBack<MeDataBean> callBack);
    }
}
