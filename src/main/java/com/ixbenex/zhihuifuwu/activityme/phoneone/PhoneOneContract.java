/*
 * MVP contract for the first phone-change step: the presenter asks for an SMS code for a new
 * number, and the view hears success or error.
 */
package com.ixbenex.zhihuifuwu.activityme.phoneone;

import android.app.Activity;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface PhoneOneContract {
    interface IView extends IFunction {
        void onSmsCodeSuccess(String message);

        void onSmsCodeError(String message);
    }

    interface IPresenter extends IBasePresenter {
        // 向新手机号发送验证码
        void requestSmsCode(String phone, Activity activity);
    }

    interface IModel extends IBaseModel {
        /**
         * The Activity is passed down only because the model needs it to build the sign field.
         */
        void requestSmsCode(String phone, Activity activity, CallBack<InvitationCodeBean> callBack);
    }
}
