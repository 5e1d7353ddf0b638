/*
 * Declares the three roles of the store-picking screen. The model sends the lookup with a String
 * callback, the presenter starts it, and the view gets either the raw JSON or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.store;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface EquStoreContract {

    interface IView extends IFunction {

        void onAccountError(String errorMsg);

        /**
         * Receives the unparsed response body, so the view does its own Gson parsing.
         */
        void onBranchSearchSuccess(String result);
    }


    interface IModel extends IBaseModel {

        void requestBankBranch(String store_id, String id, CallBack<String> callBack);
    }

    interface IPresenter extends IBasePresenter {

        void requestBankBranch(String store_id, String id);
    }
}
