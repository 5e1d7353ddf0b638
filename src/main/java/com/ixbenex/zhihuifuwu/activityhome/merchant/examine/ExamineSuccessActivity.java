/*
 * Shows that a review succeeded and returns the outcome to the review screen. The title-bar back,
 * the confirm button and the hardware back key all go through refund. That method always sets
 * result MERCHANT_EXAMINE_SUCCESS with an intent, so ExamineMerchantActivity then finishes too.
 * The activity adds itself to the app manager on create and removes itself on destroy.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.examine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 审核成功界面
 */
public class ExamineSuccessActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_examine_success);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.examine_success_title));
    }

    @OnClick({R.id.ll_bass_back, R.id.bt_succ_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                refund();
                break;
            case R.id.bt_succ_confirm:
                refund();
                break;
            default:
                break;
        }
    }

    /**
     * Sends the launching intent back as the result so the caller receives non-null data, then
     * closes this screen.
     */
    private void refund(){
        Intent intent = getIntent();
        intent.putExtra("vbcb", "vcbcv");
        setResult(Constants.MERCHANT_EXAMINE_SUCCESS, intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = false;
        // The back key is consumed here so that it also goes through refund. Without this, the
        // default finish would return no data and the review screen would stay open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            refund();
            b = true;
        } else {
            // Other keys keep their default handling.
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }
    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
