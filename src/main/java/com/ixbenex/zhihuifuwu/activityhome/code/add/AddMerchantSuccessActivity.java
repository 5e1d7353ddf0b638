/*
 * Shows the confirmation screen after a merchant has been added. It applies the full-screen status
 * bar setup, registers itself with the app's activity manager for its lifetime, and closes from
 * either the confirm button or the back area.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.add;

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

public class AddMerchantSuccessActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_merchant_success);
        ButterKnife.bind(this);
        // Paired with finishActivity in onDestroy, so the manager's registration lasts exactly as
        // long as this screen.
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.add_merchant_success_title));
    }

    /**
     * Both ids only call finish, so the confirm button and the back area behave the same.
     */
    @OnClick({R.id.bt_refund_confirm, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_refund_confirm:
                finish();
                break;
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
