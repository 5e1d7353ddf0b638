/*
 * Final screen of the phone change: it shows the new number from "modify_phone_two_content_f" in
 * the hint. It returns a result Intent whichever way it is left, so the earlier steps close as
 * well.
 */
package com.ixbenex.zhihuifuwu.activityme.phonethree;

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
 * 修改手机号, step three: the phone was changed; leaving returns an Intent down the steps.
 */
public class PhoneThreeActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_phone_three_hint)
    TextView tvPhoneThreeHint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_phone_three);
        ButterKnife.bind(this);
        // Extends Activity directly, so it registers with the app manager itself, as BaseAvtivity
        // does, and removes itself in onDestroy.
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.phone_modify_title));
        tvPhoneThreeHint.setText(getString(R.string.phone_three_hint, getIntent().getStringExtra("modify_phone_two_content_f")));
        // Set at creation so that even the system back key, which skips onViewClicked, returns
        // non-null data to PhoneTwoActivity.
        setResult(Constants.SETTING_MODIFY_HOONE_THREE, getIntent());
    }

    @OnClick({R.id.ll_bass_back, R.id.bt_phone_done})
    public void onViewClicked(View view) {
        // Both bound views end the flow the same way.
        setResult(Constants.SETTING_MODIFY_HOONE_THREE, getIntent());
        finish();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
