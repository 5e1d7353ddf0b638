/*
 * Shows a store's bound bank card from data in the launching Intent: the last four digits of the
 * account, the bank name, and a background image chosen by matching that name against a fixed
 * list. The account bean and store id read in onCreate are kept in fields so the replace action
 * can pass them unchanged to AddBindingBankActivity. That screen is started for a result, and if
 * it returns any data this screen closes as well. The activity adds itself to the application's
 * activity manager in onCreate and passes itself to the manager's finishActivity in onDestroy.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addbank;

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

public class AddBankInfoActivity extends Activity{
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;//标题名称
    @BindView(R.id.ll_bank_bg)
    LinearLayout llBankBg;//银行背景
    @BindView(R.id.tv_bank_account)
    TextView tvBankAccount;//银行帐号
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;//银行名称
    @BindView(R.id.tv_bank_type)
    TextView tvBankType;//帐户类型
    /**
     * Read once in onCreate, then forwarded unchanged when the user replaces the card.
     */
    private MerchantDataBean.DataBean.AccountInfoBean dataBean;//当前数据
    private String store_id;//当前店铺id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //实现全屏和沉浸式状态栏
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_bank_info);
        ButterKnife.bind(this);//绑定
        MyApplication.getAppManager().addActivity(this);//添加活动至缓存队列
        tvBaseTitle.setText(getString(R.string.real_bank_info_title));

        Intent intent = getIntent();
        // Both extras come from the launcher; the bean is used straight away below to fill the
        // card views.
        dataBean = (MerchantDataBean.DataBean.AccountInfoBean) intent.getSerializableExtra("real_bank_info_f");
        store_id = intent.getStringExtra("bank_info_store_id_f");//获取当前店铺id

        String bankNum = dataBean.store_bank_no;
        // Keeps only the last four characters, so "6222021234567890" shows as "7890"; the stored
        // number needs at least four characters for these substring bounds.
        String bankAccount = bankNum.substring(bankNum.length() - 4, bankNum.length());
        tvBankAccount.setText(bankAccount);//设置银行帐号
        String bank_name = dataBean.bank_name;
        tvBankName.setText(bank_name);//设置银行名称
        // Exact, case-sensitive name matches choose the card background; a bank name outside this
        // list leaves the background the layout defines.
        if (bank_name.equals("中国银行")) {//中国银行
            llBankBg.setBackgroundResource(R.drawable.bank_zhongguo_bg);
        } else if (bank_name.equals("中国工商银行")) {//中国工商银行
            llBankBg.setBackgroundResource(R.drawable.bank_gongshang_bg);
        } else if (bank_name.equals("中国建设银行")) {//中国建设银行
            llBankBg.setBackgroundResource(R.drawable.bank_jianshe_bg);
        } else if (bank_name.equals("中国农业银行")) {//中国农业银行
            llBankBg.setBackgroundResource(R.drawable.bank_nongye_bg);
        } else if (bank_name.equals("交通银行")) {//交通银行
            llBankBg.setBackgroundResource(R.drawable.bank_jiaotong_bg);
        } else if (bank_name.equals("招商银行")) {//招商银行
            llBankBg.setBackgroundResource(R.drawable.bank_zhaoshang_bg);
        } else if (bank_name.equals("邮政储蓄银行")) {//邮政储蓄银行
            llBankBg.setBackgroundResource(R.drawable.bank_youzheng_bg);
        } else if (bank_name.equals("华夏银行")) {//华夏银行
            llBankBg.setBackgroundResource(R.drawable.bank_huaxia_bg);
        } else if (bank_name.equals("中国民生银行")) {//中国民生银行
            llBankBg.setBackgroundResource(R.drawable.bank_minshneg_bg);
        } else if (bank_name.equals("中信银行")) {//中信银行
            llBankBg.setBackgroundResource(R.drawable.bank_zhongxin_bg);
        } else if (bank_name.equals("光大银行")) {//光大银行
            llBankBg.setBackgroundResource(R.drawable.bank_guangda_bg);
        } else if (bank_name.equals("平安银行")) {//平安银行
            llBankBg.setBackgroundResource(R.drawable.bank_pingan_bg);
        } else if (bank_name.equals("广发银行")) {//广发银行
            llBankBg.setBackgroundResource(R.drawable.bank_guangfa_bg);
        } else if (bank_name.equals("浦发银行")) {//浦发银行
            llBankBg.setBackgroundResource(R.drawable.bank_pufa_bg);
        } else if (bank_name.equals("兴业银行")) {//兴业银行
            llBankBg.setBackgroundResource(R.drawable.bank_xingye_bg);
        } else if (bank_name.equals("北京银行")) {//北京银行
            llBankBg.setBackgroundResource(R.drawable.bank_neijing_bg);
        } else if (bank_name.equals("南京银行")) {//南京银行
            llBankBg.setBackgroundResource(R.drawable.bank_nanjing_bg);
        } else if (bank_name.equals("上海银行")) {//上海银行
            llBankBg.setBackgroundResource(R.drawable.bank_shanghai_bg);
        } else if (bank_name.equals("江苏银行")) {//江苏银行
            llBankBg.setBackgroundResource(R.drawable.bank_jiangsu_bg);
        } else if (bank_name.equals("杭州银行")) {//杭州银行
            llBankBg.setBackgroundResource(R.drawable.bank_hangzhou_bg);
        } else if (bank_name.equals("成都银行")) {//成都银行
            llBankBg.setBackgroundResource(R.drawable.bank_chengdu_bg);
        } else if (bank_name.equals("宁波银行")) {//宁波银行
            llBankBg.setBackgroundResource(R.drawable.bank_ningbo_bg);
        } else if (bank_name.equals("温州银行")) {//温州银行
            llBankBg.setBackgroundResource(R.drawable.bank_wenzhou_bg);
        }
    }

    /**
     * One handler serves both clickable views, told apart by view id.
     */
    @OnClick({R.id.tv_bank_replace, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back://返回键
                finish();
                break;
            case R.id.tv_bank_replace://替换门店绑定银行卡
                // Sends on the same two extras, under the same keys this screen was launched with.
                Intent intent = new Intent(this, AddBindingBankActivity.class);
                intent.putExtra("real_bank_info_f", dataBean);
                intent.putExtra("bank_info_store_id_f", store_id);
                // The request code lets onActivityResult recognise the reply from the binding
                // screen.
                startActivityForResult(intent, Constants.ADD_BINDING_BANK);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code and a non-null Intent are checked, not resultCode, so any reply
        // carrying data closes this screen too, while a reply with no data leaves it open.
        if (requestCode == Constants.ADD_BINDING_BANK && data != null) {//返回数据
            finish();//关闭当前界面
        }
    }

    @Override
    protected void onDestroy() {
        // Passes this activity to the app manager's finishActivity before the framework teardown
        // in super.onDestroy.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
