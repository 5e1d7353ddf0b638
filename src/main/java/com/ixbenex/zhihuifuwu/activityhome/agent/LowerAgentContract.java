/*
 * Groups the model, view and presenter interfaces of the lower-agent screen. The presenter
 * receives requests, the model runs them with callbacks, and the presenter passes outcomes on to
 * the view. Failures from both requests go to onLowerAgentError.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface LowerAgentContract {

    interface IModel extends IBaseModel{
        //获取下级代理商
        void requestLowerAgent(String page, String limit,CallBack<LowerAgentBean> callBack);
        //获取基本信息
        void requestMeData(CallBack<MeDataBean> callBack);
    }
    interface IView extends IFunction{
        /**
         * Also called for failures of the user-data request, not only the list request.
         */
        void onLowerAgentError(String msg);
        void onLowerAgentSuccess(LowerAgentBean beanList);

        void onMeDataSuccess(MeDataBean.DataBean data);
    }

    interface IPresenter extends IBasePresenter{
        /**
         * page and limit are passed as strings and sent to the server as they are.
         */
        void requestLowerAgent(String page, String limit);
        void requestMeData();
    }

}
