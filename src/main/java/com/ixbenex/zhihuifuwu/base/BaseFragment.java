/*
 * Base for MVP fragments, mirroring the activity base. It holds the presenter, the ButterKnife
 * unbinder and one loading dialog, each tied to the fragment's view lifecycle.
 */
package com.ixbenex.zhihuifuwu.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the layout, binds the views and creates the presenter, then runs initView and
 * initData once the activity is there.
 */
public abstract class BaseFragment<P extends IBasePresenter> extends Fragment implements IBaseView, IFunction {
    protected P mPresenter;
    protected Context mContext;
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept as the context for the loading dialog.
        mContext = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound to the inflated view rather than the activity, so it must be released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        mPresenter = createPresenter(this);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views and mPresenter already exist, along with the
        // host activity.
        initView();
        initData();
    }

    protected abstract P createPresenter(IBaseView view);

    @Override
    public void showLoadingDialog(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
            loadingDialog.setCancelable(false);
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // The dialog is closed first. After unbind, the bound fields are cleared, so no view may
        // be touched until onCreateView runs again.
        unbinder.unbind();
        super.onDestroyView();
    }
}
