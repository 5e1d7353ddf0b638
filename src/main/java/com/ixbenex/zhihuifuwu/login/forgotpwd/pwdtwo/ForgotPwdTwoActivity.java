/*
 * Reads the phone from the intent extra and shows it in the sent-code message. The next button is
 * enabled only while the trimmed code is non-empty. Pressing it launches step three for a result,
 * carrying the phone and the code. A reply with data from step three is passed up as
 * FORGOT_PWD_PHONE, and then this screen finishes.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdtwo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.login.forgotpwd.pwdthree.ForgotPwdThreeActivity;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * Step two of the password reset: the SMS code sent to the phone is entered and passed on with the
 * phone to the new-password step. No request is made here.
 */
public class ForgotPwdTwoActivity extends BaseAvtivity<IBasePresenter> {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_pwd_two_phone)
    TextView tvPwdTwoPhone;
    @BindView(R.id.et_pwd_code)
    EditText etPwdCode;
    @BindView(R.id.bt_pwd_twonext)
    Button btPwdTwonext;

    private String phone;

    @Override
    protected IBasePresenter createPresenter(IBaseView view) {
        // This step has no presenter, so null is returned.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pwd_two;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.forgot_pwd_two_title));
        // The same key is used again when the phone is handed on to step three.
        phone = getIntent().getStringExtra("forgot_pwd_phone_con_f");
        tvPwdTwoPhone.setText(getString(R.string.forgot_pwd_two_sent, phone));
    }

    @Override
    public void initData() {
        etPwdCode.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Because of the trim, input made only of spaces counts as empty and keeps the
                // button disabled. Until the first edit, the button keeps whatever state the
                // layout gives it.
                boolean filled = !TextUtils.isEmpty(etPwdCode.getText().toString().trim());
                btPwdTwonext.setBackgroundResource(filled ? R.drawable.button2 : R.drawable.button1);
                btPwdTwonext.setEnabled(filled);
            }
        });
    }

    @OnClick({R.id.ll_bass_back, R.id.bt_pwd_twonext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.bt_pwd_twonext:
                Intent intent = new Intent(this, ForgotPwdThreeActivity.class);
                intent.putExtra("forgot_pwd_phone_con_f", phone);
                // The code is trimmed the same way as in the enable check, so the value sent is
                // the one that enabled the button.
                intent.putExtra("forgot_pwd_phone_code_f", etPwdCode.getText().toString().trim());
                // It is started for a result so that step three's reply comes back to
                // onActivityResult below.
                startActivityForResult(intent, Constants.FORGOT_PWD_PHONE_CODE_ID);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The new password is set: close this step too, handing the data on so step one closes.
        if (Constants.FORGOT_PWD_PHONE_CODE_ID == requestCode && data != null) {
            // The result code is not checked; only the request code and non-null data decide
            // whether this step closes.
            setResult(Constants.FORGOT_PWD_PHONE, data);
            finish();
        }
    }
}
