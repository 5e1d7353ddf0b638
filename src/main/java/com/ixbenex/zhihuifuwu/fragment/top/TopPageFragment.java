/*
 * Fragment that shows a server-supplied page in an X5 web view. initData asks the presenter for
 * the page. On success, hardware acceleration is turned on for the window and the returned url is
 * loaded; errors appear as a prompt dialog. The web view is destroyed together with the fragment.
 */
package com.ixbenex.zhihuifuwu.fragment.top;

import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import butterknife.BindView;

import com.tencent.smtt.sdk.WebViewClient;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseFragment;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.fragment.top.bean.TopBean;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.x5webview.X5WebView;

public class TopPageFragment extends BaseFragment<TopPageContract.IPresenter> implements TopPageContract.IView{
    @BindView(R.id.x5_webview)
    X5WebView x5WebView;
    @Override
    protected TopPageContract.IPresenter createPresenter(IBaseView IBaseView) {
        return new TopPagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_top_page;
    }

    @Override
    public void initView() {
        // JavaScript is enabled and a plain WebViewClient is attached before any url arrives. As a
        // result, the page loaded in onTopPageSuccess can run scripts and follows links inside
        // this view.
        getActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        mPresenter.requestTopPage();
    }

    @Override
    public void onTopPageError(String message) {
        PublicDialog.getPublicDialog().show4Toast(getActivity(),message,getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onTopPageSuccess(TopBean.DataBean dataBean) {
        // Acceleration is switched on only after the data has arrived, right before the page
        // loads.
        initHardwareAccelerate();
        x5WebView.loadUrl(dataBean.url);
    }

    private void initHardwareAccelerate() {
        try {
            // Android 系统 >= 3.0 版本 硬件加速才允许启用
            int currentAPIVersion = Build.VERSION.SDK_INT;
            // The flag exists from API 11 (Honeycomb), so nothing is set on older versions. Any
            // exception from the window is swallowed, and loading continues.
            if(currentAPIVersion>=Build.VERSION_CODES.HONEYCOMB) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Destroys the web view before the fragment's own teardown. The null check covers a view
        // that was never bound.
        if (x5WebView!=null){
            x5WebView.destroy();
        }
        super.onDestroy();
    }
}
