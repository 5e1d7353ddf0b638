/*
 * Declares the model, view and presenter roles for the lower-agent list: the presenter forwards a
 * paged request to the model, and the view gets either the parsed reply or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lower;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface LowerDailiContract {

  interface IModel extends IBaseModel {

    /**
     * page and limit are passed as strings; the callback receives the parsed LowerAgentBean.
     */
    void requestDailiAgent(String user_id, String page, String limit,
        CallBack<LowerAgentBean> callBack);
  }

  interface IView extends IFunction {
    void onLowerDailiError(String message);

    void onLowerDailiSuccess(LowerAgentBean beanList);
  }

  interface IPresenter extends IBasePresenter {
    /**
     * Same arguments as the model call; the presenter supplies the callback.
     */
    void requestDailiAgent(String user_id, String page, String limit);
  }
}
