/*
 * Declares the roles for submitting a store review. The model posts store_id, status and an
 * optional reason and returns an InvitationCodeBean, the presenter starts the call, and the view
 * gets either a success signal or an error message.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.examine;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface ExamineMerchantContract {

    interface IView extends IFunction {

        void onExamineMerchantError(String errorMsg);

        void onExamineMerchantSuccess();
    }

    interface IModel extends IBaseModel {

        /**
         * ExamineMerchantActivity passes status "1" with an empty reason for approval, or "3" with
         * the typed reason for rejection.
         */
        void requestExamineMerchant(String store_id, String status, String status_desc, CallBack<InvitationCodeBean> callBack);
    }

    interface IPresenter extends IBasePresenter {

        void requestExamineMerchant(String store_id, String status, String status_desc);
    }

}
