/*
 * Declares the three roles of the device-request screen. The view receives area lists, errors and
 * the success message. The model sends the area and apply requests with a CallBack. The presenter
 * offers the same calls without one and reports results to the view.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.apply;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface ApplyEquContract {
    interface IView extends IFunction {
        void onAddressError(String message);

        void onAddressSuccess(List<StoreAddressBean.DataBean> dataBeen);

        void onApplyEquipmentSuccess(String message);
    }

    interface IModel extends IBaseModel {
        /**
         * leavel is "1" for the top-level list, or a picked area code for that area's children, as
         * ApplyEquActivity uses it.
         */
        void requestAddress(String leavel, CallBack<StoreAddressBean> callBack);
        void applyEquipment(String store_id, String type, String name, String phone, String address,
                           String province_code, String city_code, String area_code,CallBack<InvitationCodeBean> callBack);

    }

    interface IPresenter extends IBasePresenter {
        void requestAddress(String leavel);
        void applyEquipment(String store_id, String type, String name, String phone, String address,
                           String province_code, String city_code, String area_code);

    }
}
