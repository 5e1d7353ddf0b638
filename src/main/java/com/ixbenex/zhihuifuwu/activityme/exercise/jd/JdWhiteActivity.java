/*
 * Shows one activity's web page. The type from the exercise_center extra goes to the presenter,
 * whose success callback sets the title and loads the url into the X5 web view.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise.jd;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.x5webview.X5WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * An activity's web page (e.g. 京东联享, "exercise_center" = "jdlx"): its title and url come from
 * api/huodong/get_info.
 */
public class JdWhiteActivity extends BaseAvtivity<JdWhiteContract.IPresenter> implements JdWhiteContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.x5_webview)
    X5WebView x5WebView;

    @Override
    protected JdWhiteContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new JdWhitePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_webview;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        // JavaScript and a plain WebViewClient are set in initView, before initData starts the
        // request that leads to loadUrl.
        x5WebView.getSettings().setJavaScriptEnabled(true);
        x5WebView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        // If the extra is missing, null is passed as the type.
        mPresenter.requestJsExplain(getIntent().getStringExtra("exercise_center"));
    }

    @OnClick(R.id.ll_bass_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onJsExplainSuccess(String title, String url) {
        tvBaseTitle.setText(title);
        x5WebView.loadUrl(url);
    }

    @Override
    public void onJsExplainError(String message) {
        // An error shows in a dialog while the page stays blank; the activity does not close.
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
