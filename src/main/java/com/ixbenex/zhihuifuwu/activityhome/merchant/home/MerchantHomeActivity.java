/*
 * Merchant management screen: initData reads store details from the launching intent, and taps
 * forward them to the data, channel, bill and equipment screens. The empty-code binding works in
 * steps: a tap asks the presenter for the store's codes, onBranchSearchSuccess shows them in a
 * dialog, the chosen ids are kept in fields, and a scanner is started. onActivityResult then sends
 * the scanned text with those ids to the presenter. A return from the merchant-data screen with
 * data sets isChange, which makes both back paths report a result to the caller.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.home;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wevey.selector.dialog.BangdingCodeDialog;
import com.wevey.selector.dialog.DialogInterface;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantBillActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.ApplyChannelActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.data.MerchantDataActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.EquipmentActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.zxings.Capture2Activity;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 商户管理-商户模块
 */

public class MerchantHomeActivity extends BaseAvtivity<MerchantHomeContract.IPresenter> implements MerchantHomeContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    protected MerchantHomeContract.IPresenter createPresenter(IBaseView view) {
        // The presenter gets this activity as its view, so its responses arrive in
        // onBranchSearchSuccess, onStoreCallError and onBindCodeSuccess.
        return new MerchantHomePresenter(this);
    }

    /**
     * These are filled by initData from launch extras and are null when an extra is missing; they
     * are passed on unchanged to the next screens.
     */
    private String status;
    private String updated_at;
    private String status_desc;
    private String store_id;
    private String store_name;
    private String id;
    @BindView(R.id.ll_merchant_home_ziliao)
    LinearLayout ll_merchant_home_ziliao;
    @BindView(R.id.ll_merchant_home_tongdao)
    LinearLayout ll_merchant_home_tongdao;
    @BindView(R.id.ll_merchant_home_liushui)
    LinearLayout ll_merchant_home_liushui;
    @BindView(R.id.ll_merchant_home_kongma)
    LinearLayout ll_merchant_home_kongma;
    @BindView(R.id.ll_merchant_home_shebei)
    LinearLayout ll_merchant_home_shebei;
    /**
     * Set in onActivityResult after the merchant-data screen returns data; refund reads it to
     * decide whether to set a result before finishing.
     */
    private boolean isChange = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_home;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText("商户管理");
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The child screens are given these same extra keys, so they read the values under the
        // names this screen received them.
        store_id = intent.getStringExtra("bank_info_store_id_f");
        store_name = intent.getStringExtra("bank_info_store_name_f");
        status = intent.getStringExtra("bank_info_status_f");
        status_desc = intent.getStringExtra("bank_info_status_desc_f");
        updated_at = intent.getStringExtra("bank_info_fail_time_f");
        // Used both for the code lookup request and for the equipment screen.
        id = intent.getStringExtra("bank_info_id");
    }

    @OnClick({R.id.ll_merchant_home_ziliao, R.id.ll_merchant_home_tongdao, R.id.ll_merchant_home_liushui,
            R.id.ll_merchant_home_kongma, R.id.ll_merchant_home_shebei, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back://返回
                // The title-bar back goes through refund, so it behaves the same as the hardware
                // back key.
                refund();
                break;
            case R.id.ll_merchant_home_ziliao: //商户资料
                Intent intent1 = new Intent(this, MerchantDataActivity.class);
                intent1.putExtra("bank_info_store_id_f", store_id);
                intent1.putExtra("bank_info_store_name_f", store_name);
                // The concatenation passes a null status on as the text "null" rather than a null
                // extra.
                intent1.putExtra("bank_info_status_f", status + "");
                intent1.putExtra("bank_info_status_desc_f", status_desc);
                intent1.putExtra("bank_info_fail_time_f", updated_at);
                // Started for a result so that onActivityResult can mark isChange when this screen
                // returns.
                startActivityForResult(intent1, Constants.MERCHANT_DATA_DETAILS);
                break;
            case R.id.ll_merchant_home_tongdao: //申请通道
                Intent intent2 = new Intent(this, ApplyChannelActivity.class);
                intent2.putExtra("bank_info_store_id_f", store_id);
                startActivity(intent2);
                break;
            case R.id.ll_merchant_home_liushui: //商户流水
                Intent intent3 = new Intent(this, MerchantBillActivity.class);
                intent3.putExtra("bank_info_store_id_f", store_id);
                intent3.putExtra("bank_info_store_name_f", store_name);
                startActivity(intent3);
                break;
            case R.id.ll_merchant_home_kongma: //空码绑定
                // Nothing opens here; the dialog appears only when the presenter calls
                // onBranchSearchSuccess.
                mPresenter.requestBankBranch(store_id, id);
                break;
            case R.id.ll_merchant_home_shebei: //商户设备
                Intent intent4 = new Intent(this, EquipmentActivity.class);
                intent4.putExtra("bank_info_store_id_f", store_id);
                intent4.putExtra("bank_info_store_name_f", store_name);
                intent4.putExtra("bank_info_id", id);
                startActivity(intent4);
                break;
        }
    }

    /**
     * These hold the dialog's selection until the scanner result arrives; they stay null if no
     * selection has been made.
     */
    private String store_ids;
    private String merchant_ids;

    @Override
    public void onBranchSearchSuccess(String data) {
        // The raw JSON from the lookup is handed to the dialog as its list; the login token is
        // read from shared preferences and is null if none is stored.
        new BangdingCodeDialog.Builder(this)
                .setHeight(1.0f)
                .setWidth(1.0f)
                .setList(data)
                .setActivity(this)
                .setToekn(MyApplication.sp.getString("login_token_f", null))
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnSingleClickListenerS<BangdingCodeDialog>() {
                    @Override
                    public void clickSingleButton(BangdingCodeDialog baseDialog, View view, String store_id,
                                                  String merchant_id, String store_name, String merchant_name) {
                        // The ids are stored because the scan result comes back in
                        // onActivityResult, which has no access to this click's arguments.
                        store_ids = store_id;
                        merchant_ids = merchant_id;
                        //打开二维码
                        Intent intent = new Intent(MerchantHomeActivity.this, Capture2Activity.class);
                        startActivityForResult(intent, Constants.FLOWER_STAGES_SCAN);
                        baseDialog.dismiss();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void onStoreCallError(String error) {
        PublicDialog.getPublicDialog().show4Toast(this, error, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onBindCodeSuccess(String data) {
        PublicDialog.getPublicDialog().show4Toast(this, data, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan, another result code or a missing intent ends here, and no bind request
        // is sent.
        if (requestCode == Constants.FLOWER_STAGES_SCAN && resultCode == RESULT_OK && data != null) {
            // The scanner's decoded text, which the model sends as code_number.
            String scanResult = data.getStringExtra("codedContent");
            //换绑接口
            mPresenter.requestBingCode(scanResult, store_ids, merchant_ids);
        }
        // The result code is not checked, so any return from that screen that carries a data
        // intent counts as a change.
        if (requestCode == Constants.MERCHANT_DATA_DETAILS && data != null) {
            isChange = true;
        }
    }

    /**
     * With a change, the launching intent is returned under the result code MERCHANT_DATA_DETAILS
     * so the caller can tell that data changed; otherwise the screen finishes with no result set.
     */
    private void refund() {
        if (isChange) {
            Intent intent = getIntent();
            intent.putExtra("fdsafa", "Sgdfs");
            setResult(Constants.MERCHANT_DATA_DETAILS, intent); //页面关闭传递数据
            finish();
        } else {
            finish();
        }
    }

    /**
     * 重写返回事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so that the default finish does not bypass refund; other keys
        // go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            refund();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
