/*
 * Fetches the raw JSON for a web-page type through the model and parses it by hand into a Gson
 * JsonObject. Status 2 or -1 sends the server message to the view. A null parse, a failure or a
 * network error sends app_error. A loading dialog is shown on start and hidden on finish.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise.jd;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BasePresenter;
import com.ixbenex.zhihuifuwu.network.CallBack;

import io.reactivex.disposables.Disposable;

public class JdWhitePresenter extends BasePresenter<JdWhiteContract.IModel, JdWhiteContract.IView> implements JdWhiteContract.IPresenter {

    public JdWhitePresenter(JdWhiteContract.IView iView) {
        super(iView);
    }

    @Override
    protected JdWhiteContract.IModel createModel() {
        return new JdWhiteModel();
    }

    /**
     * The raw body is read here: on status 1 its data holds the page's title and url.
     */
    @Override
    public void requestJsExplain(String type) {
        mModel.requestJsExplain(type, new CallBack<String>() {
            @Override
            public void onStart(Disposable disposable) {
                mView.showLoadingDialog(MyApplication.getAppManager().getString(R.string.app_loading));
            }

            @Override
            public void onSuccess(String s) {
                // If fromJson gives null, the else branch below reports app_error.
                JsonObject json = new Gson().fromJson(s, JsonObject.class);
                if (json != null) {
                    // The status is read as an int, so a body with "status":1 takes the success
                    // branch.
                    int status = json.get("status").getAsInt();
                    if (status == 1) {
                        JsonObject data = json.getAsJsonObject("data");
                        // Both fields are read as strings; for data with title "X", the view sets
                        // "X" as the title and loads the url string as given.
                        mView.onJsExplainSuccess(data.get("title").getAsString(), data.get("url").getAsString());
                    } else if (status == 2 || status == -1) {
                        mView.onJsExplainError(json.get("message").getAsString());
                    }
                } else {
                    mView.onJsExplainError(MyApplication.getAppManager().getString(R.string.app_error));
                }
            }

            @Override
            public void onFailure(Throwable e) {
                mView.onJsExplainError(MyApplication.getAppManager().getString(R.string.app_error));
            }

            @Override
            public void onFinish() {
                mView.hideLoadingDialog();
            }

            @Override
            public void onNetError() {
                mView.onJsExplainError(MyApplication.getAppManager().getString(R.string.app_error));
            }
        });
    }
}
