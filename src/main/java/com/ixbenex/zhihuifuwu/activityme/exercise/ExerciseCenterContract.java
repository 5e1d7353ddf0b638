/*
 * Declares the view, presenter and model roles for the activity center screen. The presenter calls
 * the model's two requests with a CallBack, then passes each parsed list, or an error message, to
 * the view.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise;

import com.ixbenex.zhihuifuwu.activityme.exercise.bean.ExerciseCenterBean;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.HistoryProfitBean;
import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;
import com.ixbenex.zhihuifuwu.network.CallBack;

import java.util.List;

public interface ExerciseCenterContract {
    interface IView extends IFunction {
        void onExerciseCenterSuccess(List<ExerciseCenterBean.DataBean> data);

        void onHistoryProfitSuccess(List<HistoryProfitBean.DataBean> data);

        void onExerciseError(String message);
    }

    interface IPresenter extends IBasePresenter {
        void requestExerciseCenter();

        /**
         * The page and limit go to the server as strings and are not parsed.
         */
        void requestHistoryProfit(String page, String limit);
    }

    interface IModel extends IBaseModel {
        void requestExerciseCenter(CallBack<ExerciseCenterBean> callBack);

        void requestHistoryProfit(String page, String limit, CallBack<HistoryProfitBean> callBack);
    }
}
