/*
 * Asks for the payment password over the withdrawal amount, checks it through ProvingPayPresenter,
 * and closes with a result only when the server accepts it. Cancel closes with no result. A
 * rejected password clears the field and shows the reason in a dialog so the user can type it
 * again.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * Payment password prompt, shown as a dialog over the withdraw screen with the amount from
 * "withdraw_pwd_money_f". Returns an Intent only when the password is right; the withdraw screen
 * sends the withdrawal on any returned Intent.
 */
public class ProvingPayActivity extends BaseAvtivity<ProvingPayContract.IPresenter> implements ProvingPayContract.IView {

    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.et_pay_pwd)
    EditText etPayPwd;

    @Override
    protected ProvingPayContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new ProvingPayPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proving_pay;
    }

    @Override
    public void initView() {
        // The amount is shown as received; if the extra is missing, string concatenation prints
        // "¥null".
        tvPayMoney.setText("¥" + getIntent().getStringExtra("withdraw_pwd_money_f"));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.tv_pay_cancel, R.id.but_pay_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_cancel:
                finish();
                break;
            case R.id.but_pay_confirm:
                // The password is sent exactly as typed, without trimming.
                mPresenter.requestCheckPay(etPayPwd.getText().toString());
                break;
        }
    }

    @Override
    public void onCheckPaySuccess() {
        // The starting Intent, still holding the amount extra, becomes the result data.
        setResult(Constants.PROVING_PAY_PWD, getIntent());
        finish();
    }

    @Override
    public void onCheckPayError(String message) {
        // Clearing first means each retry starts from an empty field.
        etPayPwd.setText("");
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
