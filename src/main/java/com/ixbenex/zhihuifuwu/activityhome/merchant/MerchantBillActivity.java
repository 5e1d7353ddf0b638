/*
 * Shows a bill menu for one store. It reads the store id and name from the launching Intent under
 * "bank_info_store_id_f" and "bank_info_store_name_f" and passes both, under the same keys, to
 * CollectBillActivity or FlowerBillActivity, depending on which row is tapped. It registers with
 * the application's activity manager on create and is removed from it on destroy.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant;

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
import com.ixbenex.zhihuifuwu.activityhome.merchant.collect.CollectBillActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.flower.FlowerBillActivity;
import com.ixbenex.zhihuifuwu.utils.FullScreen;

/**
 * 商户账单
 */
public class MerchantBillActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    /**
     * Both values are taken as-is from the launching Intent and may be null if an extra was
     * absent; they are forwarded without checks.
     */
    private String store_id;
    private String store_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_merchant_bill);
        ButterKnife.bind(this);
        // Paired with finishActivity in onDestroy so the app manager never keeps a reference to a
        // destroyed instance; keep the two calls together.
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.merchant_bill_title));
        Intent intent = getIntent();
        store_id = intent.getStringExtra("bank_info_store_id_f");
        store_name = intent.getStringExtra("bank_info_store_name_f");
    }

    @OnClick({R.id.ll_bill_shoukuan, R.id.ll_bill_huabei, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bill_shoukuan:
                Intent intent1 = new Intent(this, CollectBillActivity.class);
                intent1.putExtra("bank_info_store_id_f", store_id);
                intent1.putExtra("bank_info_store_name_f", store_name);
                startActivity(intent1);
                break;
            case R.id.ll_bill_huabei:
                Intent intent2 = new Intent(this, FlowerBillActivity.class);
                intent2.putExtra("bank_info_store_id_f", store_id);
                intent2.putExtra("bank_info_store_name_f", store_name);
                startActivity(intent2);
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
