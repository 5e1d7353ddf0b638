/*
 * Declares the three roles of the device-list screen. The model fetches by type and store id and
 * reports through a CallBack. The presenter offers the same request without the callback, and the
 * view receives either the entry list or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bobao;

import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface BaobaoContract {

    interface IModel extends IBaseModel {
        /**
         * 获取设备列表
         *
         * @param type
         * @param store_id
         */
        void requestPrint(String type, String store_id, CallBack<PrintBean> callBack);

    }


    interface IPresenter extends IBasePresenter {

        /**
         * 获取设备列表
         *
         * @param type
         * @param store_id
         */
        void requestPrint(String type, String store_id);

    }

    interface IView extends IFunction {

        void onPrintError(String message);

        /**
         * Receives the data list of a reply whose status is 1.
         */
        void onPrintSuccess(List<PrintBean.DataBean> data);
    }
}
