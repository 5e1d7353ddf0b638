/*
 * MVP contract for the code-confirm step: the presenter sends number and code, and the view is
 * told to move on or shown an error.
 */
package com.ixbenex.zhihuifuwu.activityme.phonetwo;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface PhoneTwoContract {
    interface IView extends IFunction {
        /**
         * Takes no message, unlike the error method.
         */
        void onModifyPhoneSuccess();

        void onModifyPhoneError(String message);
    }

    interface IPresenter extends IBasePresenter {
        void requestModifyPhone(String phone, String code);
    }

    interface IModel extends IBaseModel {
        void requestModifyPhone(String phone, String code, CallBack<InvitationCodeBean> callBack);
    }
}
