/*
 * Declares the staff-list roles. The presenter passes a store id to the model, which answers with
 * raw JSON text, and the view gets either that same text or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.staff;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface EquStaffContract {

    interface IModel extends IBaseModel {

        void requestStoreStaff(String store_id, CallBack<String> callBack);

    }

    interface IView extends IFunction {

        void onAccountError(String message);

        void onBranchSearchSuccess(String json);
    }

    interface IPresenter extends IBasePresenter {

        void requestStoreStaff(String store_id);
    }
}
