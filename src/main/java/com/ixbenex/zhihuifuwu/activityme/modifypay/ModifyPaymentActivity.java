/*
 * Changes the payment password, either with the old one or, in forgot mode, with an SMS code. The
 * forgot flag decides which presenter request the confirm button makes. The six-digit check runs
 * here before either request. Results come back as a toast that closes the screen or as a dialog
 * that keeps it open.
 */
package com.ixbenex.zhihuifuwu.activityme.modifypay;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;

/**
 * 修改支付密码 with the old one, or, after "忘记支付密码", 找回支付密码 with an SMS code to the agent's
 * phone. The new one is six digits.
 */
public class ModifyPaymentActivity extends BaseAvtivity<ModifyPaymentContract.IPresenter> implements ModifyPaymentContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_modify_old)
    LinearLayout llModifyOld;
    @BindView(R.id.et_modify_old)
    EditText etModifyOld;
    @BindView(R.id.ll_modify_code)
    LinearLayout llModifyCode;
    @BindView(R.id.et_modify_code)
    EditText etModifyCode;
    @BindView(R.id.et_modify_new)
    EditText etModifyNew;
    @BindView(R.id.tv_modify_forgot)
    TextView tvModifyForgot;

    /**
     * Starts false; once the forgot link sets it, it stays true until the activity ends, because
     * no click clears it.
     */
    private boolean forgot = false;

    @Override
    protected ModifyPaymentContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new ModifyPaymentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_payment;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.modify_payment_title));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_modify_forgot, R.id.tv_modify_send, R.id.but_modify_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_modify_forgot:
                // The old-password row and the link are hidden and the code row is shown, so the
                // screen holds only the fields the recovery request uses.
                forgot = true;
                tvBaseTitle.setText(getString(R.string.forgot_payment_title));
                llModifyOld.setVisibility(View.GONE);
                tvModifyForgot.setVisibility(View.GONE);
                llModifyCode.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_modify_send:
                // The SMS button sends a code in either mode; the code field is read only in
                // forgot mode.
                mPresenter.requestSmsCode(this);
                break;
            case R.id.but_modify_confirm:
                // The new password is not trimmed, so " 123456" has seven characters and fails the
                // check below.
                String pwd = etModifyNew.getText().toString();
                // matches requires the whole string to be exactly six digits: "123456" passes,
                // while "12345" and "12345a" do not.
                if (!pwd.matches("\\d{6}")) {
                    // The rule error reuses onModifyPayError, so it shows the same dialog as
                    // server errors.
                    onModifyPayError(getString(R.string.pay_pwd_rule));
                } else if (forgot) {
                    mPresenter.requestForgotPay(etModifyCode.getText().toString().trim(), pwd);
                } else {
                    // The old password is sent untrimmed and unchecked.
                    mPresenter.requestModifyPay(etModifyOld.getText().toString(), pwd);
                }
                break;
        }
    }

    @Override
    public void onSmsCodeSuccess(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onModifyPaySuccess(String message) {
        ToastUtil.showToast(this, message);
        // Success closes the screen without setting a result, unlike the login-password screen.
        finish();
    }

    @Override
    public void onModifyPayError(String message) {
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
