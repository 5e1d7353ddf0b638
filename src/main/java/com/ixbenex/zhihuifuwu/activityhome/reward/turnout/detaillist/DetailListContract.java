/*
 * Ties the withdrawal-record list together: the view asks the presenter for a page and a page
 * size, the presenter asks the model with a callback, and the view receives either the record list
 * or a message to show.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.detaillist;

import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.DetailListBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface DetailListContract {
    interface IView extends IFunction {
        void onDetailListSuccess(List<DetailListBean.DataBean> data);

        void onDetailListError(String message);
    }

    interface IPresenter extends IBasePresenter {
        void requestDetailList(String page, String limit);
    }

    interface IModel extends IBaseModel {
        void requestDetailList(String page, String limit, CallBack<DetailListBean> callBack);
    }
}
