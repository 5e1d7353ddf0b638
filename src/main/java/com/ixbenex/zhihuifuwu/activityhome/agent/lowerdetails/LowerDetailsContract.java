/*
 * Declares the three roles of the lower-agent detail screen. The view calls IPresenter with an
 * agent id. The presenter asks IModel with a callback. The presenter then reports back through
 * IView's success or error methods.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lowerdetails;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

/*
 * 下级代理详情界面接口封装 Contract接口类
 */
public interface LowerDetailsContract {

    /**
     * onLowerDetailsError also receives failures of the delete request, since no separate
     * delete-error method exists.
     */
    interface IView extends IFunction {
        // 下级代理详情 返回参数
        void onLowerDetailsError(String errorMgs);
        void onLowerDetailsSuccess(AgentDetailsBean.DataBean dataBean);
        // 删除代理账号 返回参数
        void onDeleteLowerDetailsSuccess(String dataBean);
    }

    /**
     * Both requests take the agent id as a string and deliver the parsed response only through the
     * callback.
     */
    interface IModel extends IBaseModel {
        // 下级代理详情
        void requestLowerDetails(String user_id,CallBack<AgentDetailsBean> callBack);
        // 删除代理账号
        void requestDeleteLowerDetails(String user_id,CallBack<InvitationCodeBean> callBack);
    }

    interface IPresenter extends IBasePresenter {
        // 下级代理详情
        void requestLowerDetails(String user_id);
        // 删除代理账号
        void requestDeleteLowerDetails(String user_id);
    }
}
