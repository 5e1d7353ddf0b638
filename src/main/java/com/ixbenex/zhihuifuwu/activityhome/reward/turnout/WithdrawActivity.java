/*
 * Withdrawal screen for the reward balance. initView puts the balance from the intent into
 * tvWithYue and yueMoney, then asks the presenter whether a withdrawal account is bound.
 * onQueryBindingSuccess shows either the bind row or the bound row and stores alipay_account.
 * Every change to the amount field and each bound result run judgeButton, which enables submit
 * only for an amount of at least 50 that is not above the balance and has an account bound.
 * Submitting opens a password screen, whose result triggers requestWithdraw. The success screen's
 * result then closes this one with REWARD_WITHDRAW.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.QueryBindingBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.WithdrawBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bindingali.BindAliActivity;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.detaillist.DetailListActivity;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.dialog.ProvingPayActivity;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.provingcode.ProvingAliCodeActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.SoftKeyboardStateHelper;
import com.ixbenex.zhihuifuwu.utils.Constants;

public class WithdrawActivity extends BaseAvtivity<WithdrawContract.IPresenter> implements WithdrawContract.IView {


    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_detail)
    TextView tvBaseDetail;
    @BindView(R.id.ll_with_weibang)
    LinearLayout llWithWeibang;
    @BindView(R.id.tv_with_ali)
    TextView tvWithAli;
    @BindView(R.id.ll_with_yibang)
    LinearLayout llWithYibang;
    @BindView(R.id.et_with_money)
    EditText etWithMoney;
    @BindView(R.id.tv_with_yue)
    TextView tvWithYue;
    @BindView(R.id.ll_with_yue)
    LinearLayout llWithYue;
    @BindView(R.id.tv_with_error)
    TextView tvWithError;
    @BindView(R.id.but_with)
    Button butWith;
    @BindView(R.id.ll_with_main)
    LinearLayout llWithMain;
    /**
     * Balance parsed once in initView; judgeButton compares every input against it.
     */
    private double yueMoney;
    /**
     * Stays null until a binding query returns status 1; while it is empty judgeButton keeps
     * submit disabled, and requestWithdraw sends it as the account.
     */
    private String alipay_account;

    @Override
    protected WithdrawContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new WithdrawPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }

    @Override
    public void initView() {
        //初始化状态栏
        fullScreen();
        setStatusBarMode(this);

        tvBaseTitle.setText(getString(R.string.reward_withdraw_title));
        tvBaseDetail.setVisibility(View.VISIBLE);

        //获取余额
        String withdraw_money_f = getIntent().getStringExtra("withdraw_money_f");
        if (!TextUtils.isEmpty(withdraw_money_f)) {
            tvWithYue.setText(withdraw_money_f);
        }
        // The text, from the extra or otherwise from the layout, must parse as a double, or
        // parseDouble throws NumberFormatException here.
        yueMoney = Double.parseDouble(tvWithYue.getText().toString());

        setListenerFotEditText(llWithMain);

        // The binding query runs on every start and again when the bind or change screens return
        // data.
        mPresenter.requestQueryBinding();
    }

    @Override
    public void initData() {
        etWithMoney.addTextChangedListener(new OnInputChangeListener(){
            @Override
            public void afterTextChanged(Editable s) {
                String moneyInput = etWithMoney.getText().toString().trim();
                // Empty input gets the smaller text size; judgeButton runs for every change and
                // disables the button when the input is empty.
                if (TextUtils.isEmpty(moneyInput)) {
                    etWithMoney.setTextSize(14);
                } else {
                    etWithMoney.setTextSize(24);
                }
                judgeButton();
            }
        });
    }

    @OnClick({R.id.ll_with_weibang, R.id.tv_with_change, R.id.tv_with_whole, R.id.but_with, R.id.ll_bass_back, R.id.tv_base_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_with_weibang:  //绑定支付宝
                Intent intentBind = new Intent(this, BindAliActivity.class);
                startActivityForResult(intentBind, Constants.BIND_ALI_REWARD);
                break;
            case R.id.tv_with_change:  //修改支付宝
                Intent intentChange = new Intent(this, ProvingAliCodeActivity.class);
                startActivityForResult(intentChange, Constants.PROVING_ALI_REWARD);
                break;
            case R.id.tv_with_whole:  //全部提现
                //赋值余额
                etWithMoney.setText(tvWithYue.getText().toString());
                break;
            case R.id.but_with:
                // The amount is not sent yet: it only goes to the password screen as an extra, and
                // the request is made in onActivityResult.
                String money_f = etWithMoney.getText().toString().trim();
                Intent intent = new Intent(this, ProvingPayActivity.class);
                intent.putExtra("withdraw_pwd_money_f", money_f);
                startActivityForResult(intent, Constants.PROVING_PAY_PWD);
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_base_detail:
                startActivity(new Intent(this, DetailListActivity.class));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch below acts only when the returned intent is non-null, so a screen that
        // finishes without result data changes nothing here.
        super.onActivityResult(requestCode, resultCode, data);
        //绑定支付宝回调
        if (Constants.BIND_ALI_REWARD == requestCode && data != null) {
            //放这里是为了获取最新的支付宝帐号
            mPresenter.requestQueryBinding();
        }

        //修改支付宝回调
        if (Constants.PROVING_ALI_REWARD == requestCode && data != null) {
            mPresenter.requestQueryBinding();
        }

        //提现回调
        if (Constants.PROVING_PAY_PWD == requestCode && data != null) {
            // The amount is read from the field again, so the value sent is whatever the field
            // holds when the password screen returns.
            String money_n = etWithMoney.getText().toString().trim();
            mPresenter.requestWithdraw(money_n, alipay_account);
        }

        //提现成功回调
        if (Constants.WITHDRAW_SUCCESS == requestCode && data != null) {
            Intent intent = getIntent();
            intent.putExtra("fdssf", "sadas");
            // REWARD_WITHDRAW tells the calling screen a withdrawal finished; the intent handed
            // back is this activity's own launch intent with an extra added.
            setResult(Constants.REWARD_WITHDRAW, intent);
            finish();
        }
    }

    @Override
    public void onWithdrawSuccess(WithdrawBean.DataBean data) {
        Intent intent = new Intent(this, WithdrawSuccessActivity.class);
        // The withdrawn total travels under the key bank_branck_name_f, so the success screen must
        // read that exact key.
        intent.putExtra("bank_branck_name_f", data.total_amount);
        startActivityForResult(intent, Constants.WITHDRAW_SUCCESS);
    }

    @Override
    public void onWithdrawError(String message) {
        PublicDialog publicPrompt = PublicDialog.getPublicDialog();
        publicPrompt.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onQueryBindingSuccess(QueryBindingBean bean) {
        // Statuses other than 1 and 2 leave both rows as they were.
        if (bean.status == 1) {
            //已绑定
            llWithWeibang.setVisibility(View.GONE);
            llWithYibang.setVisibility(View.VISIBLE);

            tvWithAli.setText(bean.data.alipay_account);
            alipay_account = bean.data.alipay_account;

            //赋值完后判断提现按钮是否可点击
            judgeButton();
        } else if (bean.status == 2) {
            //未绑定
            llWithWeibang.setVisibility(View.VISIBLE);
            llWithYibang.setVisibility(View.GONE);
        }
    }


    /**
     * Example with a balance of 60: input 30 shows the under-50 message, 80 shows the over-balance
     * message, and 55 brings back the balance row and enables submit only if alipay_account is
     * set. Empty input just disables submit and leaves the message rows unchanged.
     */
    private void judgeButton() {
        String monney = etWithMoney.getText().toString().trim();
        if (!TextUtils.isEmpty(monney)) {
            // Input that does not parse as a number counts as zero and is rejected as too low.
            double with_money;
            try {
                with_money = Double.parseDouble(monney);
            } catch (NumberFormatException e) {
                with_money = 0;
            }

            // The check is strictly below 50, so exactly 50 passes.
            if (with_money < 50) {
                llWithYue.setVisibility(View.GONE);
                tvWithError.setVisibility(View.VISIBLE);
                tvWithError.setText("提现金额不得低于50元");

                butWith.setBackgroundResource(R.drawable.button1);
                butWith.setEnabled(false);
            } else {
                // An amount equal to the balance passes, so the whole balance can be withdrawn.
                if (with_money > yueMoney) {
                    llWithYue.setVisibility(View.GONE);
                    tvWithError.setVisibility(View.VISIBLE);
                    tvWithError.setText("提现金额已超出赏金余额");

                    butWith.setBackgroundResource(R.drawable.button1);
                    butWith.setEnabled(false);
                } else {
                    llWithYue.setVisibility(View.VISIBLE);
                    tvWithError.setVisibility(View.GONE);

                    if (TextUtils.isEmpty(alipay_account)) {
                        butWith.setBackgroundResource(R.drawable.button1);
                        butWith.setEnabled(false);
                    } else {
                        butWith.setBackgroundResource(R.drawable.button2);
                        butWith.setEnabled(true);
                    }
                }
            }
        } else {
            butWith.setBackgroundResource(R.drawable.button1);
            butWith.setEnabled(false);
        }

    }

    /**
     * The helper watches the given root layout for the keyboard opening and closing; only closing
     * does any work.
     */
    private void setListenerFotEditText(View view) {
        //软键盘收起时格式化输入的金额
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {

            }

            @Override
            public void onSoftKeyboardClosed() {
                String string = etWithMoney.getText().toString().trim();
                if (!TextUtils.isEmpty(string)) {
                    // Input that does not parse as a number, such as a lone ".", is left as typed.
                    double dou;
                    try {
                        dou = Double.parseDouble(string);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // A whole number gets two decimals, e.g. 50 becomes "50.00", while 50.5 is set
                    // back as typed; either setText fires the TextWatcher, so judgeButton runs
                    // again.
                    if (dou % 1 == 0) {
                        int k = (int) dou;
                        etWithMoney.setText(k + ".00");
                    } else {
                        etWithMoney.setText(string);
                    }
                }

                // The cursor is moved to the end because the text may have just been replaced.
                int index = etWithMoney.getText().toString().length();
                etWithMoney.setSelection(index);
            }
        });
    }
}
