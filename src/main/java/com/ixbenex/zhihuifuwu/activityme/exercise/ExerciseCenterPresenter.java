/*
 * Connects the activity-center view to its model: each request passes an anonymous CallBack that
 * turns the response into one view call. A bean with status 1 hands its data list to the view, and
 * status 2 or -1 hands the server message to onExerciseError. A null bean, a failure or a network
 * error gives the generic app_error text. The center-list request shows a loading dialog on start
 * and hides it on finish; the history request does neither.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.ExerciseCenterBean;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.HistoryProfitBean;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class ExerciseCenterPresenter extends BasePresenter<ExerciseCenterContract.IModel, ExerciseCenterContract.IView> implements ExerciseCenterContract.IPresenter {

    public ExerciseCenterPresenter(ExerciseCenterContract.IView iView) {
        super(iView);
    }

    @Override
    protected ExerciseCenterContract.IModel createModel() {
        return new ExerciseCenterModel();
    }

    @Override
    public void requestExerciseCenter() {
        mModel.requestExerciseCenter(new CallBack<ExerciseCenterBean>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(ExerciseCenterBean bean) {
                if (bean != null) {
                    // A status other than 1, 2 or -1 reaches no view method, so the view is told
                    // nothing.
                    if (bean.status == 1) {
                        mView.onExerciseCenterSuccess(bean.data);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onExerciseError(bean.message);
                    }
                } else {
                    mView.onExerciseError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                // Failures and network errors share the generic app_error text, and the throwable
                // itself is not shown.
                mView.onExerciseError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onExerciseError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }

    @Override
    public void requestHistoryProfit(String page, String limit) {
        // This CallBack overrides neither onStart nor onFinish, so this request opens and closes
        // no loading dialog.
        mModel.requestHistoryProfit(page, limit, new CallBack<HistoryProfitBean>() {
            @Override
            public void onSuccess(HistoryProfitBean bean) {
                if (bean != null) {
                    if (bean.status == 1) {
                        mView.onHistoryProfitSuccess(bean.data);
                    } else if (bean.status == 2 || bean.status == -1) {
                        mView.onExerciseError(bean.message);
                    }
                } else {
                    mView.onExerciseError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onExerciseError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onNetError() {
                mView.onExerciseError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
