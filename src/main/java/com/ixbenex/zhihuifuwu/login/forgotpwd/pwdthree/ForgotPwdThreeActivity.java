/*
 * Final step of password recovery: the user types a new password, can toggle whether it is masked,
 * and submits it with the phone number and code taken from this activity's launching intent. The
 * presenter reports back. On success this screen sets a result for its caller, opens the success
 * screen with the phone and new password, and closes. A password outside 6 to 16 characters after
 * trimming is rejected locally with a dialog, and no request is sent.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdthree;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.login.forgotpwd.ForgotPwdSuccessActivity;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

public class ForgotPwdThreeActivity extends BaseAvtivity<ForgotPwdThreeContract.IPresenter> implements ForgotPwdThreeContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @BindView(R.id.et_news_pwd)
    EditText etNewsPwd;
    @BindView(R.id.iv_news_eye)
    ImageView ivNewsEye;
    @BindView(R.id.bt_news_confirm)
    Button btNewsConfirm;

    /**
     * False means masked, so the first tap on the eye shows the password in plain text.
     */
    private boolean judgeEye = false; //显示密码标志
    /**
     * Filled by provingPwd before the request, so onForgotPwdSuccess can forward it.
     */
    private String phone;

    @Override
    protected ForgotPwdThreeContract.IPresenter createPresenter(IBaseView baseView) {
        return new ForgotPwdThreePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pwd_three;
    }

    @Override
    public void initView() {
        fullScreen();
        this.setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.forgot_pwd_three_title));
    }

    @Override
    public void initData() {
        etNewsPwd.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end of the text after each change.
                etNewsPwd.setSelection(etNewsPwd.getText().toString().length());
                // Confirm is enabled for any non-empty text; the length rule is only checked on
                // submit.
                if (!TextUtils.isEmpty(etNewsPwd.getText().toString())) {
                    btNewsConfirm.setBackgroundResource(R.drawable.button2);
                    btNewsConfirm.setEnabled(true);
                } else {
                    btNewsConfirm.setBackgroundResource(R.drawable.button1);
                    btNewsConfirm.setEnabled(false);
                }
            }
        });
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_news_eye, R.id.bt_news_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_news_eye:
                judgeEye();
                break;
            case R.id.bt_news_confirm:
                provingPwd();
                break;
        }
    }

    //密码验证
    private void provingPwd() {
        // Trimmed before the length check, so "  abc123  " counts as 6 characters and passes,
        // while "abc12" is rejected.
        String pwd = etNewsPwd.getText().toString().trim();
        if (pwd.length() >= 6 && pwd.length() <= 16) {
            Intent intent = getIntent();
            // Both values come from the intent that started this activity under these extra keys;
            // a missing key gives null after the cast.
            phone = (String) intent.getSerializableExtra("forgot_pwd_phone_con_f");
            String phoneCode = (String) intent.getSerializableExtra("forgot_pwd_phone_code_f");
            mPresenter.requestForgotPwd(phone, pwd, phoneCode);
        } else {
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(this, getString(R.string.register_pwd), getString(R.string.app_prompt_dialog_1));
        }
    }


    // 忘记密码,修改密码失败
    @Override
    public void onForgotPwdError(String error) {
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(this, error, getString(R.string.app_prompt_dialog_1));
    }

    // 忘记密码,修改密码成功
    @Override
    public void onForgotPwdSuccess() {
        ToastUtil.showToast(this, "修改成功");
        // Marks the result on the launching intent before finishing, so the caller receives
        // FORGOT_PWD_PHONE_CODE_ID with it.
        Intent intent = this.getIntent();
        intent.putExtra("hgfh", "dfd");
        this.setResult(Constants.FORGOT_PWD_PHONE_CODE_ID, intent);
        Intent intentNext = new Intent(this, ForgotPwdSuccessActivity.class);
        intentNext.putExtra("forgot_pwd_phone_con_f", phone);
        // Reads the field again with the same trim used for the request.
        intentNext.putExtra("forgot_pwd_pwd_f", etNewsPwd.getText().toString().trim());
        startActivity(intentNext);
        finish();
    }

    /**
     * 明文、暗文密码
     */
    private void judgeEye() {
        // HideReturnsTransformationMethod shows the characters; PasswordTransformationMethod masks
        // them again.
        if (judgeEye == false) {
            ivNewsEye.setImageResource(R.drawable.login_openeye);
            etNewsPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            judgeEye = true;
        } else {
            ivNewsEye.setImageResource(R.drawable.login_closeeye);
            etNewsPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            judgeEye = false;
        }
    }
}
