/*
 * Defines the model, view and presenter roles for the personal page: the presenter starts two
 * requests, the model sends them with a callback, and the view gets either the unwrapped data part
 * of a response or a message to show.
 */
package com.ixbenex.zhihuifuwu.fragment.me;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.fragment.me.bean.CheckPayBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface MePageContract {

    interface IModel extends IBaseModel{

        void requestMeData(CallBack<MeDataBean> callBack);

        void requestCheckPay(CallBack<CheckPayBean> callBack);
    }

    interface IView extends IFunction{

        void onMeDataSuccess(MeDataBean.DataBean dataBean);

        void onMeDataError(String msg);

        void onCheckPaySuccess(CheckPayBean.DataBean dataBean);

    }

    interface IPresenter extends IBasePresenter{

        void requestMeData();

        void requestCheckPay();

    }

}
