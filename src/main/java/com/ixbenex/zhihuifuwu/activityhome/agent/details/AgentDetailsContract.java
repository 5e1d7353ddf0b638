/*
 * Declares the view, presenter and model roles for loading and deleting one agent. At every layer
 * the agent id is passed as a string user_id. The model answers through CallBack objects and the
 * presenter turns them into the view's methods. Delete failures are also reported through
 * onAgentDetailsError.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.details;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

/**
 * 代理详情
 */
public interface AgentDetailsContract {
    /**
     * 契约接口
     */
    interface IView extends IFunction{

        /*代理详情返回值*/
        void onAgentDetailsError(String message);
        /**
         * Receives only the data part of the response, because the status is checked before this
         * call.
         */
        void onAgentDetailsSuccess(AgentDetailsBean.DataBean dataBean);

        /*删除代理详情返回值*/
        void onDeleteAgentDetailsSuccess(String message);
    }

    /**
     * 契约接口
     */
    interface IPresenter extends IBasePresenter {
        /*代理详情*/
        void requestAgentDetails(String user_id);

        /*删除代理详情*/
        void requestDeleteAgentDetails(String user_id);
    }

    /**
     * 契约接口
     */
    interface IModel extends IBaseModel {
        /*代理详情*/
        void requestAgentDetails(String user_id,CallBack<AgentDetailsBean> callBack);

        /*删除代理详情*/
        void requestDeleteAgentDetails(String user_id,CallBack<InvitationCodeBean> callBack);
    }
}
