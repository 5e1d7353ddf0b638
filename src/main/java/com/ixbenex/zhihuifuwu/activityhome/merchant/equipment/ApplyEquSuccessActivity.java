/*
 * Shows the device-application success screen: on creation it switches to full-screen with
 * status-bar styling, inflates its layout, binds views, registers itself with the application's
 * activity manager and sets the title. The back row and the confirm button both just close it, and
 * onDestroy removes it from that manager.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.FullScreen;

/**
 * 设备申请成功
 */

public class ApplyEquSuccessActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取沉浸式
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_apply_equ_success);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.apply_equipment_title));

    }

    @OnClick({R.id.ll_bass_back, R.id.bt_refund_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;

            case R.id.bt_refund_confirm:
                finish();

                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the addActivity registration made in onCreate, before the superclass teardown
        // runs.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
