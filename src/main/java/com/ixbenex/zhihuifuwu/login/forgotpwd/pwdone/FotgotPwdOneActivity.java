/*
 * First step of password recovery: the user builds a phone number with an on-screen keypad and
 * asks the server to send a verification code to it. Keypad taps append to or trim a shared
 * buffer, which is then copied into the text field, and the field's watcher enables the next
 * button whenever the text is non-empty. The next button hands the buffer to the presenter, which
 * calls back with success or error. On success the next step is launched for a result, and a
 * returned result makes this screen report success to its own caller and close.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.pwdone;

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
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.login.forgotpwd.pwdtwo.ForgotPwdTwoActivity;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

public class FotgotPwdOneActivity extends BaseAvtivity<FotgotPwdOneContract.IPresenter> implements FotgotPwdOneContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @BindView(R.id.et_pwd_phone)
    EditText etPwdPhone;

    @BindView(R.id.bt_pwd_onenext)
    Button btPwdOnenext;

    /**
     * Digits entered so far. The keypad handlers are its only writers here, and the code request
     * sends this buffer rather than the field text.
     */
    private StringBuffer phone = new StringBuffer();

    @Override
    protected FotgotPwdOneContract.IPresenter createPresenter(IBaseView baseView) {
        return new FotgotPwdOnePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fotgot_pwd_one;
    }

    @Override
    public void initView() {
        fullScreen();
        this.setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.forgot_pwd_title));
    }

    @Override
    public void initData() {
        // Fires after every setText from showAccount or deleteAccount, so the button state and
        // font size follow the buffer. After tapping 1 and 3 the field shows "13" and the button
        // is enabled with the button2 background at size 22. Deleting twice empties it and
        // restores button1, disabled, at size 16.
        etPwdPhone.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etPwdPhone.getText().toString())) {
                    btPwdOnenext.setBackgroundResource(R.drawable.button2);
                    btPwdOnenext.setEnabled(true);
                    etPwdPhone.setTextSize(22f);
                } else {
                    btPwdOnenext.setBackgroundResource(R.drawable.button1);
                    btPwdOnenext.setEnabled(false);
                    etPwdPhone.setTextSize(16f);
                }
            }
        });
    }


    @OnClick({R.id.ll_bass_back, R.id.ll_forgot_shu1, R.id.ll_forgot_shu2, R.id.ll_forgot_shu3, R.id.ll_forgot_shu4, R.id.ll_forgot_shu5,
            R.id.ll_forgot_shu6, R.id.ll_forgot_shu7, R.id.ll_forgot_shu8, R.id.ll_forgot_shu9, R.id.ll_forgot_shu0, R.id.ll_forgot_delete,
            R.id.bt_pwd_onenext})
    public void onViewClicked(View view) {
        // Each digit case appends one character and redraws the field; the delete case removes the
        // last one.
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_forgot_shu1:
                phone.append("1");
                showAccount();
                break;
            case R.id.ll_forgot_shu2:
                phone.append("2");
                showAccount();
                break;
            case R.id.ll_forgot_shu3:
                phone.append("3");
                showAccount();
                break;
            case R.id.ll_forgot_shu4:
                phone.append("4");
                showAccount();
                break;
            case R.id.ll_forgot_shu5:
                phone.append("5");
                showAccount();
                break;
            case R.id.ll_forgot_shu6:
                phone.append("6");
                showAccount();
                break;
            case R.id.ll_forgot_shu7:
                phone.append("7");
                showAccount();
                break;
            case R.id.ll_forgot_shu8:
                phone.append("8");
                showAccount();
                break;
            case R.id.ll_forgot_shu9:
                phone.append("9");
                showAccount();
                break;
            case R.id.ll_forgot_shu0:
                phone.append("0");
                showAccount();
                break;
            case R.id.ll_forgot_delete:
                deleteAccount();
                break;
            case R.id.bt_pwd_onenext:
                // Passes the activity so the model can use it as the context for encryption.
                mPresenter.requestFgPhoneCode(phone.toString(),this);
                break;
        }
    }



    // 忘记密码,获取验证码失败
    @Override
    public void onFgPhoneCodeError(String error) {
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(this, error, getString(R.string.app_prompt_dialog_1));
    }

    // 忘记密码,获取验证码成功
    @Override
    public void onFgPhoneCodeSuccess(String error) {
        // Shows the server message, then forwards the same phone number to the next step,
        // expecting a result under FORGOT_PWD_PHONE.
        ToastUtil.showToast(this, error);
        Intent intent = new Intent(this, ForgotPwdTwoActivity.class);
        intent.putExtra("forgot_pwd_phone_con_f", phone.toString());
        startActivityForResult(intent, Constants.FORGOT_PWD_PHONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the next step that carries data counts as completion; a null intent
        // leaves this screen open.
        if (Constants.FORGOT_PWD_PHONE == requestCode) {
            if (data != null) {
                // Reuses this activity's own launching intent as the result data, adding an extra
                // before returning FORGOT_PWD_SUCCESS to the caller.
                Intent intent = this.getIntent();
                intent.putExtra("DSF", "GFD");
                this.setResult(Constants.FORGOT_PWD_SUCCESS, intent);
                finish();
            }
        }
    }

    /**
     * 删除
     */
    private void deleteAccount() {
        // Ignores delete on an empty buffer, so deleteCharAt never sees index -1.
        if (phone.length() != 0) {
            phone.deleteCharAt(phone.length() - 1);
            etPwdPhone.setText(phone.toString());
        }
    }

    /**
     * 显示手机号
     */
    private void showAccount() {
        etPwdPhone.setText(phone.toString());
    }
}
