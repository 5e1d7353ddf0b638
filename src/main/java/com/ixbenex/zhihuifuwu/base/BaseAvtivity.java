/*
 * Base for the MVP screens. It keeps the presenter and one loading dialog per activity, and
 * registers the activity with the app manager from onCreate to onDestroy.
 */
package com.ixbenex.zhihuifuwu.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.utils.FullScreen;

import butterknife.ButterKnife;

/**
 * Sets the layout, binds the views, creates the presenter, then runs initView and initData.
 */
public abstract class BaseAvtivity<P extends IBasePresenter> extends FragmentActivity implements IBaseView, IFunction {
    protected P mPresenter;
    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getAppManager().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Created after binding and before initView and initData, so both may use mPresenter. The
        // presenter's constructor also builds its model.
        mPresenter = createPresenter(this);
        initView();
        initData();
    }

    protected abstract P createPresenter(IBaseView view);

    public void fullScreen() {
        FullScreen.fullScreen(this);
    }

    public void setStatusBarMode(Activity activity) {
        FullScreen.setStatusBarMode(activity);
    }

    @Override
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            // Built once and reused. It is not cancelable, so back cannot hide it while a request
            // runs; only hideLoadingDialog closes it.
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        // On a finishing activity the message is still set, but the dialog is not shown.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before destruction so a dialog still showing does not leak the activity's
        // window.
        hideLoadingDialog();
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
