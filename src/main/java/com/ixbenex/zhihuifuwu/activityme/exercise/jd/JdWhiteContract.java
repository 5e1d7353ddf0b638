/*
 * Declares the roles for the web-page screen: the model returns the raw response as a String. The
 * presenter reads that String to give the view either a title and url or an error message.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise.jd;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

public interface JdWhiteContract {
    interface IView extends IFunction {
        void onJsExplainSuccess(String title, String url);

        void onJsExplainError(String message);
    }

    interface IPresenter extends IBasePresenter {
        void requestJsExplain(String type);
    }

    interface IModel extends IBaseModel {
        void requestJsExplain(String type, CallBack<String> callBack);
    }
}
