/*
 * Declares the reward-type and reward-list round trips. The presenter asks the model for the types
 * or for one page of rewards, and the view gets the type list, one page of rewards, or an error
 * message.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.obtain;

import com.ixbenex.zhihuifuwu.activityhome.reward.bean.RewardListBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.SelectTypeBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface ObtainContract {
    interface IView extends IFunction {
        void onSelectTypeSuccess(List<SelectTypeBean.DataBean> data);

        void onSelectTypeError(String message);

        void onObtainListSuccess(List<RewardListBean.DataBean> data);
    }

    interface IPresenter extends IBasePresenter {
        void requestSelectType();

        /**
         * page and limit are numbers passed as strings; ObtainModel sends them as p and l.
         */
        void requestObtainList(String source_type, String page, String limit);
    }

    interface IModel extends IBaseModel {
        void requestSelectType(CallBack<SelectTypeBean> callBack);

        void requestObtainList(String source_type, String page, String limit, CallBack<RewardListBean> callBack);
    }
}
