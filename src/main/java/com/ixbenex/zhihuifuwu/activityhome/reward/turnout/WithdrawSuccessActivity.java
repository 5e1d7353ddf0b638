/*
 * Confirms a submitted withdrawal. onCreate shows ¥ followed by the amount from the starting
 * Intent. Either the back row or the confirm button ends the screen with result code
 * WITHDRAW_SUCCESS and that same Intent.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout;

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
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 提现申请提交成功: shows the amount (sent under "bank_branck_name_f"); leaving returns an Intent, on
 * which the withdraw screen closes too.
 */
public class WithdrawSuccessActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_success_money)
    TextView tvSuccessMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_withdraw_success);
        ButterKnife.bind(this);
        // Registered with the app's activity manager and removed again in onDestroy.
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.withdraw_success_title));
        // For example, an extra of "100.00" shows ¥100.00, and a missing extra shows ¥null.
        tvSuccessMoney.setText("¥" + getIntent().getStringExtra("bank_branck_name_f"));
    }

    @OnClick({R.id.ll_bass_back, R.id.bt_success_confirm})
    public void onViewClicked(View view) {
        // Handing back the incoming Intent gives the caller a non-null data Intent that still
        // holds the amount extra.
        setResult(Constants.WITHDRAW_SUCCESS, getIntent());
        finish();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
