/*
 * Defines the model, presenter and view roles for the profile-edit screen. The view calls the
 * presenter, the presenter calls the model with a callback, and that callback reports back through
 * the view methods.
 */
package com.ixbenex.zhihuifuwu.activityme;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface MeInfoContract {

    interface IModel extends IBaseModel {

        /**
         * Sends the edited profile. The outcome reaches the callback as an InvitationCodeBean
         * carrying a status and message.
         */
        void requestModifyInfo(String user_name, String address,
                               String province_name, String city_name,
                               String area_name, CallBack<InvitationCodeBean> callBack);
        /**
         * Loads the child areas of the given area code.
         */
        void requestAddress(String areaCode, CallBack<StoreAddressBean> callBack);
    }

    interface IPresenter extends IBasePresenter {

        void requestModifyInfo(String user_name, String address,
                               String province_name, String city_name,
                               String area_name);
        void requestAddress(String area_code);
    }

    interface IView extends IFunction {

        void onModifyInfoError(String message);
        void onModifyInfoSuccess();
        /**
         * Receives the child areas for the level being picked. Address request errors are reported
         * through onModifyInfoError as well.
         */
        void onAddressSuccess(List<StoreAddressBean.DataBean> addressStoreList);
    }
}
