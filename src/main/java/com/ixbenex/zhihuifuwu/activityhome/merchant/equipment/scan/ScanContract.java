/*
 * Ties the device-list screen together. The presenter takes a type and store id from the view and
 * hands them to the model with a callback. It then reports the parsed result to the view as either
 * a list of items or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.scan;

import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface ScanContract {

    interface IModel extends IBaseModel {

        void requestPrint(String type,  String store_id, CallBack<PrintBean> callBack);

    }

    interface IView extends IFunction {

        void onPrintError(String message);

        void onPrintSuccess(List<PrintBean.DataBean> beanList );

    }

    interface IPresenter extends IBasePresenter {

        void requestPrint(String type,  String store_id);
    }
}
