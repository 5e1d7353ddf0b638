/*
 * Contract for the withdrawal screen's model, view and presenter. The IPresenter methods mirror
 * the IModel methods without the CallBack parameter. IView gets the whole QueryBindingBean and
 * reads its status itself, while withdrawal results arrive already split into data or an error
 * message.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout;

import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.QueryBindingBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.WithdrawBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface WithdrawContract {
    interface IModel extends IBaseModel {
        void requestWithdraw(String total_amount, String alipay_account, CallBack<WithdrawBean> callBack);

        void requestQueryBinding(CallBack<QueryBindingBean> callBack);
    }
    interface IView extends IFunction{
        void onWithdrawSuccess(WithdrawBean.DataBean data);

        void onWithdrawError(String message);

        void onQueryBindingSuccess(QueryBindingBean bean);
    }
    interface IPresenter extends IBasePresenter{
        void requestWithdraw(String total_amount, String alipay_account);

        void requestQueryBinding();
    }
}
