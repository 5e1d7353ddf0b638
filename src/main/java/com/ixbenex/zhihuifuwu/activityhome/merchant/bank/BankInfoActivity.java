/*
 * Shows one bound bank card, with the last four digits, the bank name and a background chosen by
 * that name, and lets the user start replacing it. The card bean and store id arrive as intent
 * extras and are forwarded unchanged to BindingBankActivity, which is launched for a result. When
 * that screen returns with data, this one reports BANK_INFO_REPLACE to its own caller and closes,
 * so the caller can react to the change. The activity adds itself to the app manager on create and
 * calls finishActivity on it on destroy.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bank;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantDataBean;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 银行卡详情页面
 */
public class BankInfoActivity extends Activity {
    /**
     * Card details from the extra real_bank_info_f; they must be present, since onCreate reads
     * their fields without checks.
     */
    private MerchantDataBean.DataBean.AccountInfoBean dataBean;
    /**
     * Only passed through to the replace screen; stays null if the extra is absent.
     */
    private String store_id;
    @BindView(R.id.ll_bank_bg)
    LinearLayout llBankBg;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(BankInfoActivity.this);
        setContentView(R.layout.activity_bank_info);
        // Binding has to follow setContentView, or the @BindView fields stay unfilled.
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_bank_info_title));

        //接收传参数的数据对象
        Intent intent = getIntent();
        dataBean = (MerchantDataBean.DataBean.AccountInfoBean) intent.getSerializableExtra("real_bank_info_f");
        store_id = intent.getStringExtra("bank_info_store_id_f");
        //获取银行卡号 后四位
        String store_bank_no = dataBean.store_bank_no;
        // Keeps the last four characters, e.g. 6222020200112233 becomes 2233; the stored number
        // needs at least four characters.
        String substring = store_bank_no.substring(store_bank_no.length() - 4, store_bank_no.length());
        tvBankAccount.setText(substring);
        //获取银行名称
        String bank_name = dataBean.bank_name;
        tvBankName.setText(bank_name);

        // Exact string match against the same names BankTypeActivity returns; a name outside this
        // list leaves the layout's default background.
        if (bank_name.equals("中国银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_zhongguo_bg);
        } else if (bank_name.equals("中国工商银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_gongshang_bg);
        } else if (bank_name.equals("中国建设银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_jianshe_bg);
        } else if (bank_name.equals("中国农业银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_nongye_bg);
        } else if (bank_name.equals("交通银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_jiaotong_bg);
        } else if (bank_name.equals("招商银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_zhaoshang_bg);
        } else if (bank_name.equals("邮政储蓄银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_youzheng_bg);
        } else if (bank_name.equals("华夏银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_huaxia_bg);
        } else if (bank_name.equals("中国民生银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_minshneg_bg);
        } else if (bank_name.equals("中信银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_zhongxin_bg);
        } else if (bank_name.equals("光大银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_guangda_bg);
        } else if (bank_name.equals("平安银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_pingan_bg);
        } else if (bank_name.equals("广发银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_guangfa_bg);
        } else if (bank_name.equals("浦发银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_pufa_bg);
        } else if (bank_name.equals("兴业银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_xingye_bg);
        } else if (bank_name.equals("北京银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_neijing_bg);
        } else if (bank_name.equals("南京银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_nanjing_bg);
        } else if (bank_name.equals("上海银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_shanghai_bg);
        } else if (bank_name.equals("江苏银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_jiangsu_bg);
        } else if (bank_name.equals("杭州银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_hangzhou_bg);
        } else if (bank_name.equals("成都银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_chengdu_bg);
        } else if (bank_name.equals("宁波银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_ningbo_bg);
        } else if (bank_name.equals("温州银行")) {
            llBankBg.setBackgroundResource(R.drawable.bank_wenzhou_bg);
        }

    }

    @OnClick({R.id.ll_bass_back, R.id.tv_bank_replace})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_bank_replace: //银行卡更换
                Intent intent = new Intent(BankInfoActivity.this, BindingBankActivity.class);
                intent.putExtra("real_bank_info_f", dataBean);
                intent.putExtra("bank_info_store_id_f", store_id);
                // The request code is how onActivityResult recognises the reply from the replace
                // screen.
                startActivityForResult(intent, Constants.ATTESTATION_BINDING_BANK);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply to the replace request counts, and only if it carried an intent; resultCode
        // is not checked, so any returned intent triggers the step.
        if (requestCode == Constants.ATTESTATION_BINDING_BANK && data != null) {
            // Reuses the launching intent as the result, so the caller gets its own extras back
            // plus the added one.
            Intent intent = getIntent();
            intent.putExtra("fdsfsd", "Fdsafsa");
            setResult(Constants.BANK_INFO_REPLACE, intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with addActivity in onCreate, so the app manager's list loses this activity when
        // it is destroyed.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
