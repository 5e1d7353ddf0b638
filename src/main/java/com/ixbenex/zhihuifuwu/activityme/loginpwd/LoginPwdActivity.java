/*
 * Lets the user request an SMS code and set a new login password. Clicks go to the presenter,
 * whose callbacks come back here as a toast, a dialog or a result. The length check runs here
 * before any request, so a password of the wrong length never reaches the server.
 */
package com.ixbenex.zhihuifuwu.activityme.loginpwd;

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
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 设置登录密码: an SMS code to the agent's phone and the new password (6 to 16 characters). Returns
 * an Intent only when the password was set; the Me page then closes the app for a new login.
 */
public class LoginPwdActivity extends BaseAvtivity<LoginPwdContract.IPresenter> implements LoginPwdContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_login_code)
    EditText etLoginCode;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;

    @Override
    protected LoginPwdContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new LoginPwdPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.login_pwd_title));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_login_send, R.id.but_login_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_login_send:
                // The activity is passed on so the model can build the encrypted sign with it.
                mPresenter.requestSmsCode(this);
                break;
            case R.id.but_login_confirm:
                // Trimming happens before the length test, so "  abc12  " becomes "abc12", which
                // is five characters and is refused; surrounding spaces are never sent.
                String pwd = etLoginPwd.getText().toString().trim();
                if (pwd.length() < 6 || pwd.length() > 16) {
                    PublicDialog.show4Toast(this, getString(R.string.login_pwd_rule), getString(R.string.app_prompt_dialog_1));
                } else {
                    // The code is only trimmed, not checked, so an empty code is sent as it is.
                    mPresenter.requestLoginPwd(etLoginCode.getText().toString().trim(), pwd);
                }
                break;
        }
    }

    @Override
    public void onSmsCodeSuccess(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onLoginPwdSuccess(String message) {
        ToastUtil.showToast(this, message);
        // The starting Intent is handed back with result code SETTING_LOGIN_PWD before finish, so
        // the caller receives it in its activity-result callback.
        setResult(Constants.SETTING_LOGIN_PWD, getIntent());
        finish();
    }

    @Override
    public void onLoginPwdError(String message) {
        // On an error the screen stays open so the user can try again.
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
