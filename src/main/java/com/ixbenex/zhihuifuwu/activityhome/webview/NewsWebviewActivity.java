/*
 * Shows a news page full screen, with the header taken from the string resource news_webview_title
 * and the URL from the Intent extra my_news_webview_f. onCreate prepares the window and binds
 * views before configuring the web view and loading the URL last. The back key steps through web
 * history before leaving, and onDestroy hands the activity back to the app manager and destroys
 * the web view.
 */
package com.ixbenex.zhihuifuwu.activityhome.webview;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.x5webview.X5WebView;

public class NewsWebviewActivity extends Activity {

    @BindView(R.id.x5_webview)
    X5WebView x5WebView;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏手机状态栏
        FullScreen.fullScreen(this);
        //动态修改手机状态栏和虚拟导航栏颜色
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_news_webview);
        // Binding reads views from the layout set just above, so it cannot move before
        // setContentView. The title and web view setup below needs these fields to be filled.
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        // If the Intent lacks the URL extra, newswebUrl below is null.
        tvBaseTitle.setText(getString(R.string.news_webview_title));
        this.getWindow().setFormat(PixelFormat.TRANSLUCENT);
        WebSettings webSetting = x5WebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        x5WebView.setWebViewClient(new WebViewClient());
        String newswebUrl = getIntent().getStringExtra("my_news_webview_f");
        initHardwareAccelerate();
        x5WebView.loadUrl(newswebUrl);
    }

    //开启硬件加速
    private void initHardwareAccelerate() {
        try {
            // Errors from reading the SDK version or from setting the window flag are caught and
            // dropped, so the activity still opens without the flag.
            if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.HONEYCOMB) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.ll_bass_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ifSuper;
        // The back key returns to the previous page while history exists and reports the key as
        // handled. With no history, for example on the first page loaded, it falls through to the
        // default behaviour, which finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (x5WebView != null && x5WebView.canGoBack()) {
                x5WebView.goBack();
                ifSuper = true;
            } else ifSuper = super.onKeyDown(keyCode, event);
        } else ifSuper = super.onKeyDown(keyCode, event);
        return ifSuper;
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        // The null check allows for a field that binding left empty or that was cleared.
        if (x5WebView != null) x5WebView.destroy();
        super.onDestroy();
    }

}
