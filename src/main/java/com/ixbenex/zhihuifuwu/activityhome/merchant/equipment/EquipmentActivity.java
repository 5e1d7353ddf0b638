/*
 * Acts as the device-management hub for one store. It reads the store id, a selected bank id and
 * the store name from its launching intent into fields. The print, scan and bobao rows open
 * PrintActivity, ScanAcitivity or BaobaoActivity, and each hands on those same three values under
 * the same extra keys. The register link opens ApplyEquActivity with only the store id. Like the
 * other screens, it registers with the app's activity manager on create and unregisters on
 * destroy.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment;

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
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.apply.ApplyEquActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bobao.BaobaoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.print.PrintActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.scan.ScanAcitivity;
import com.ixbenex.zhihuifuwu.utils.FullScreen;

/**
 * 设备管理
 */

public class EquipmentActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    /**
     * These three values are carried unchanged from the launching intent to every child screen; if
     * the caller omitted an extra, the field is null and is passed on as null.
     */
    private String id;
    private String store_id;
    private String store_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取沉浸式
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_equipment);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        Intent intent = getIntent();
        //门店ID
        store_id = intent.getStringExtra("bank_info_store_id_f");
        //选中开户银行ID
        id = intent.getStringExtra("bank_info_id");
        //门店名字
        store_name = intent.getStringExtra("bank_info_store_name_f");
        tvBaseTitle.setText(getString(R.string.equipment_guanli_title));
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_equ_print, R.id.ll_equ_scan, R.id.ll_equ_bobao, R.id.tv_equ_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;

            // The three device screens receive identical extras, so renaming a key means changing
            // it here and in each receiving screen.
            case R.id.ll_equ_print:
                Intent intent = new Intent(this, PrintActivity.class);
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_store_name_f", store_name);
                intent.putExtra("bank_info_id", id);
                startActivity(intent);
                break;

            case R.id.ll_equ_scan:
                Intent intent1 = new Intent(this, ScanAcitivity.class);
                intent1.putExtra("bank_info_store_id_f", store_id);
                intent1.putExtra("bank_info_store_name_f", store_name);
                intent1.putExtra("bank_info_id", id);
                startActivity(intent1);
                break;

            case R.id.ll_equ_bobao:

                Intent intent2 = new Intent(this, BaobaoActivity.class);
                intent2.putExtra("bank_info_store_id_f", store_id);
                intent2.putExtra("bank_info_store_name_f", store_name);
                intent2.putExtra("bank_info_id", id);
                startActivity(intent2);
                break;

            // Only the store id is forwarded here; ApplyEquActivity gets no store name or bank id.
            case R.id.tv_equ_register:

                Intent intent3 = new Intent(this, ApplyEquActivity.class);
                intent3.putExtra("bank_info_store_id_f", store_id);
                startActivity(intent3);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, matching the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
