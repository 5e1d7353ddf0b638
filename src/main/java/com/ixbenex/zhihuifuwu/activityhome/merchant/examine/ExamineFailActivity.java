/*
 * Shows why and when a store's review failed, and lets the reviewer run the review again. The
 * store id, reason and time come from the launching intent's extras. The retry button opens
 * ExamineMerchantActivity under request code MERCHANT_EXAMINE. When that screen returns with data,
 * this one also finishes with MERCHANT_EXAMINE_FAIL, passing the outcome up the chain. The
 * activity adds itself to the app manager in onCreate and removes itself in onDestroy.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.examine;

import android.app.Activity;
import android.content.Intent;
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
 * 审核失败界面
 */
public class ExamineFailActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.tv_fail_time)
    TextView tvFailTime;
    private String store_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_examine_fail);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.examine_fail_title));
        Intent intent = getIntent();
        store_id = intent.getStringExtra("bank_info_store_id_f");
        String fail_reason = intent.getStringExtra("bank_info_fail_reason_f");
        String fail_time = intent.getStringExtra("bank_info_fail_time_f");
        tvFailReason.setText(fail_reason);
        // If the time extra is missing, string concatenation prints "null" after the label.
        tvFailTime.setText("审核时间：" + fail_time);
    }

    @OnClick({R.id.ll_bass_back, R.id.but_fail_exa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.but_fail_exa:
                Intent intent = new Intent(this, ExamineMerchantActivity.class);
                // Forwards the same store id, so the review screen acts on the store whose failure
                // is shown here.
                intent.putExtra("bank_info_store_id_f", store_id);
                startActivityForResult(intent, Constants.MERCHANT_EXAMINE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.MERCHANT_EXAMINE) {
            // ExamineMerchantActivity sets a result with data only after a review succeeds.
            // Backing out of it gives null data, and this screen then stays open.
            if (data != null) {
                // Reuses the launching intent, so the caller receives its own extras back along
                // with the one added here.
                Intent intent = getIntent();
                intent.putExtra("wqwr", "eww");
                setResult(Constants.MERCHANT_EXAMINE_FAIL, intent);
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }

}
