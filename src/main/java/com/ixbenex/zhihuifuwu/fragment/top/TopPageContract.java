/*
 * Declares the model, view and presenter roles for the top page. The presenter's requestTopPage
 * asks the model to fetch a TopBean, and the view then receives either the page data or an error
 * message.
 */
package com.ixbenex.zhihuifuwu.fragment.top;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.fragment.top.bean.TopBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface TopPageContract {
    // M
    interface IModel extends IBaseModel {
        void requestTopPage(CallBack<TopBean> callBack);
    }
    // V
    interface IView extends IFunction {
        void onTopPageError(String message);
        void onTopPageSuccess(TopBean.DataBean dataBean);
    }
    // P
    interface IPresenter extends IBasePresenter {
        void requestTopPage();
    }
}
