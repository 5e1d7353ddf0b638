/*
 * Screen where a new six-digit payment password is typed twice and sent through
 * NewPaymentPwdPresenter only after both local checks pass. The presenter reports back through
 * onSettingPaySuccess or onSettingPayError. The activity itself only validates input and shows
 * results.
 */
package com.ixbenex.zhihuifuwu.activityme.payment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;

/**
 * 设置支付密码, for an agent who has none: six digits, typed twice.
 */
public class NewPaymentPwdActivity extends BaseAvtivity<NewPaymentPwdContract.IPresenter> implements NewPaymentPwdContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_new_pay_pwd)
    EditText etNewPayPwd;
    @BindView(R.id.et_new_pay_again)
    EditText etNewPayAgain;

    @Override
    protected NewPaymentPwdContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new NewPaymentPwdPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_payment_pwd;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.new_payment_title));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_bass_back, R.id.but_new_pay_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.but_new_pay_confirm:
                String pwd = etNewPayPwd.getText().toString();
                // matches needs the whole text to be six digits, so "12345", "1234567" and
                // "12a456" all fail. This rule is checked before the match, so two equal but short
                // entries still get the rule message.
                if (!pwd.matches("\\d{6}")) {
                    onSettingPayError(getString(R.string.pay_pwd_rule));
                } else if (!pwd.equals(etNewPayAgain.getText().toString())) {
                    onSettingPayError(getString(R.string.pay_pwd_differ));
                } else {
                    // Only a password that passed both checks is sent to the server.
                    mPresenter.requestSettingPay(pwd);
                }
                break;
        }
    }

    /**
     * This is the only path that closes the screen after a request: a toast, then finish.
     */
    @Override
    public void onSettingPaySuccess(String message) {
        ToastUtil.showToast(this, message);
        finish();
    }

    /**
     * The local checks and every server or network failure all land here. Each shows the same
     * prompt dialog and leaves the screen open for another try.
     */
    @Override
    public void onSettingPayError(String message) {
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
