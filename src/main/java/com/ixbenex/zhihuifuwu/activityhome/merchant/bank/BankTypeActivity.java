/*
 * Lists the supported banks and returns the chosen bank's name to the caller. Each bank row's
 * click sets bankName to a fixed name and calls returnName, which sets result code
 * BINDING_BANK_TYPE with the name under binding_bank_type_name_f and closes the screen. The back
 * row closes without setting a result. These names are the same strings BankInfoActivity matches
 * to pick a card background, so adding a bank means updating both lists.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bank;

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
 * 选择 开户行 名称
 */
public class BankTypeActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    /**
     * Set by a click just before returnName reads it; null until then.
     */
    private String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(BankTypeActivity.this);
        FullScreen.setStatusBarMode(BankTypeActivity.this);
        setContentView(R.layout.activity_bank_type);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_binding_bank_type));
    }

    /**
     * Every bank row and the back row share this handler; a new row needs its id added here and a
     * matching case below.
     */
    @OnClick({R.id.ll_bass_back, R.id.ll_bank_zhongguo, R.id.ll_bank_gongshang, R.id.ll_bank_jianye, R.id.ll_bank_nongye, R.id.ll_bank_jiaotong, R.id.ll_bank_zhaoshang, R.id.ll_bank_youzheng, R.id.ll_bank_huaxia, R.id.ll_bank_minsheng, R.id.ll_bank_zhongxin, R.id.ll_bank_guangda, R.id.ll_bank_pingan, R.id.ll_bank_guangfa, R.id.ll_bank_pufa, R.id.ll_bank_xingye, R.id.ll_bank_beijing, R.id.ll_bank_nanjing, R.id.ll_bank_shanghai, R.id.ll_bank_jiangsu, R.id.ll_bank_hangzhou, R.id.ll_bank_chengdu, R.id.ll_bank_ningbo, R.id.ll_bank_wenzhou})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back finishes without setResult, so the caller gets the default canceled result and
            // no name.
            case R.id.ll_bass_back:
                finish();
                break;
            //开户行选择
            case R.id.ll_bank_zhongguo:
                bankName = "中国银行";
                returnName();
                break;
            case R.id.ll_bank_gongshang:
                bankName = "中国工商银行";
                returnName();
                break;
            case R.id.ll_bank_jianye:
                bankName = "中国建设银行";
                returnName();
                break;
            case R.id.ll_bank_nongye:
                bankName = "中国农业银行";
                returnName();
                break;
            case R.id.ll_bank_jiaotong:
                bankName = "交通银行";
                returnName();
                break;
            case R.id.ll_bank_zhaoshang:
                bankName = "招商银行";
                returnName();
                break;
            case R.id.ll_bank_youzheng:
                bankName = "邮政储蓄银行";
                returnName();
                break;
            case R.id.ll_bank_huaxia:
                bankName = "华夏银行";
                returnName();
                break;
            case R.id.ll_bank_minsheng:
                bankName = "中国民生银行";
                returnName();
                break;
            case R.id.ll_bank_zhongxin:
                bankName = "中信银行";
                returnName();
                break;
            case R.id.ll_bank_guangda:
                bankName = "光大银行";
                returnName();
                break;
            case R.id.ll_bank_pingan:
                bankName = "平安银行";
                returnName();
                break;
            case R.id.ll_bank_guangfa:
                bankName = "广发银行";
                returnName();
                break;
            case R.id.ll_bank_pufa:
                bankName = "浦发银行";
                returnName();
                break;
            case R.id.ll_bank_xingye:
                bankName = "兴业银行";
                returnName();
                break;
            case R.id.ll_bank_beijing:
                bankName = "北京银行";
                returnName();
                break;
            case R.id.ll_bank_nanjing:
                bankName = "南京银行";
                returnName();
                break;
            case R.id.ll_bank_shanghai:
                bankName = "上海银行";
                returnName();
                break;
            case R.id.ll_bank_jiangsu:
                bankName = "江苏银行";
                returnName();
                break;
            case R.id.ll_bank_hangzhou:
                bankName = "杭州银行";
                returnName();
                break;
            case R.id.ll_bank_chengdu:
                bankName = "成都银行";
                returnName();
                break;
            case R.id.ll_bank_ningbo:
                bankName = "宁波银行";
                returnName();
                break;
            case R.id.ll_bank_wenzhou:
                bankName = "温州银行";
                returnName();
                break;
        }
    }

    /**
     * Puts the name on this screen's own launching intent and returns that as the result data, so
     * any extras the caller sent come back too.
     */
    private void returnName(){
        Intent intent = getIntent();
        intent.putExtra("binding_bank_type_name_f", bankName);
        // BINDING_BANK_TYPE is used as the result code instead of RESULT_OK, so the caller has to
        // compare against this constant.
        setResult(Constants.BINDING_BANK_TYPE, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
