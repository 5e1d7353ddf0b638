/*
 * Declares the three MVP roles of the equipment-details screen. The view gets a modify success or
 * error callback and a delete success callback. The presenter takes the raw field values from the
 * view, and the model takes the same values plus a CallBack, which receives AddEquBean for a
 * modify and DeleteEquBean for a delete.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.details;

import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.AddEquBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.DeleteEquBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface EquDetailsContract {
    interface IView extends IFunction {
        void onModifyEquipmentSuccess(String message);

        void onModifyEquipmentError(String message);

        void onDeleteEquipmentSuccess(String message);
    }

    interface IPresenter extends IBasePresenter {
        /**
         * The model's modifyquipment takes the same ten strings in the same order, followed only
         * by the callback, so the values pass through one for one.
         */
        void modifyquipment(String equ_id, String type, String device_type, String device_name, String store_id,
                            String merchant_id, String device_no, String device_key, String store_name, String staff_name);

        void deleteEquipment(String equ_id);
    }

    interface IModel extends IBaseModel {
        void modifyquipment(String equ_id, String type, String device_type, String device_name, String store_id,
                            String merchant_id, String device_no, String device_key, String store_name, String staff_name,
                            CallBack<AddEquBean> callBack);

        void deleteEquipment(String equ_id, CallBack<DeleteEquBean> callBack);
    }
}
