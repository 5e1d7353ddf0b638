/*
 * Declares the view, model and presenter roles for adding a device. The presenter's two requests
 * mirror the model's without the callbacks. Results reach the view as an error or success message,
 * or as the raw staff response string.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.add;

import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.AddEquBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

/**
 * 契约类(规定了页面与逻辑的对接)
 * 添加设备
 */

public interface AddEquipmentContract {

    interface IView extends IFunction {
        //视图更新方法 比如错误提示、刷新界面等
        void onAddEquipmentError(String msg);

        void onAddEquipmentSuccess(String msg);

        void onBranchSearchSuccess(String data);
    }

    interface IModel extends IBaseModel {
        //Model请求方法
        void addEquipment(String equip_type, String type_id, String device_name, String store_id, String merchant_id, String device_model, String secret_key, String store_name_m, String merchant_name_m, CallBack<AddEquBean> callBack);

        void requestStoreStaff(String store_id, CallBack<String > callBack);
    }

    interface IPresenter extends IBasePresenter {
        //处理视图事件
        void addEquipment(String equip_type, String type_id, String device_name, String store_id, String merchant_id, String device_model, String secret_key, String store_name_m, String merchant_name_m);

        void requestStoreStaff(String store_id);
    }
}
