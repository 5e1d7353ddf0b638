/*
 * Declares the three roles of the add-agent screen. The model runs the address and add-agent
 * requests with a callback, the presenter exposes the same requests without one, and the view
 * receives an address list, a success signal or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.add;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface AddAgentContract {
    interface IModel extends IBaseModel {
        /**
         * areaCode chooses the level to list: the screen passes the top-level code for provinces
         * and a picked area_code for that area's children.
         */
        void requestAddress(String areaCode, CallBack<StoreAddressBean> callBack);
        void requestAddAgent(String name,String phone,String pwd,
                             String sehng,String shi,String qu,String details,
                             CallBack<InvitationCodeBean> callBack);
    }

    interface IView extends IFunction {

        void onAddressError(String message);

        void onAddAgentSuccess();

        /**
         * Receives one level's list; the screen decides from its own addressType which level it
         * is.
         */
        void onAddressSuccess(List<StoreAddressBean.DataBean> dataBeen);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * Same arguments as the model's methods minus the callback.
         */
        void requestAddress(String areaCode);
        void requestAddAgent(String name,String phone,String pwd,
                             String sehng,String shi,String qu,String details);
    }
}
