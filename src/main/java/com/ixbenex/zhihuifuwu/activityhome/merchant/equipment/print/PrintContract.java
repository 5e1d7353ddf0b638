/*
 * Defines the view, model and presenter roles for loading a store's equipment list: the presenter
 * takes a type and a store id, the model adds a callback to run the request, and the view gets
 * either the list or a message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.print;

import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface PrintContract {
    interface IView extends IFunction{

        void onPrintError(String message);

        void onPrintSuccess(List<PrintBean.DataBean> data);
    }

    interface IModel extends IBaseModel{

        void requestPrint(String type, String store_id, CallBack<PrintBean> callBack);
    }

    interface IPresenter extends IBasePresenter{
        void requestPrint(String type,String store_id);
    }
}
