/*
 * Screen shown after a password reset. On start it logs in with the phone and new password passed
 * in the Intent extras, and the outcome is kept in setReturn. The confirm button, the title-bar
 * back button and the hardware back key all open MainActivity when that login succeeded, or
 * LoginActivity otherwise, and then finish this screen.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.MainActivity;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.login.login.LoginActivity;

public class ForgotPwdSuccessActivity extends BaseAvtivity<ForgotPwdSuccessContract.IPresenter> implements ForgotPwdSuccessContract.IView{

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    /**
     * Stays false until onLoginSuccess sets it, so leaving before the login reply arrives goes to
     * LoginActivity.
     */
    private boolean setReturn=false;

    @Override
    protected ForgotPwdSuccessContract.IPresenter createPresenter(IBaseView IBaseView) {
        return new ForgotPwdSuccessPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forgot_pwd_success;
    }

    @Override
    public void initView() {
        //全屏
        fullScreen();
        //沉浸式
        setStatusBarMode(this);

        tvBaseTitle.setText(getString(R.string.forgot_pwd_success_title));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Extras are read by these keys; missing ones come back null and are passed to login as
        // they are.
        String phone = intent.getStringExtra("forgot_pwd_phone_con_f");
        String pwd = intent.getStringExtra("forgot_pwd_pwd_f");
        mPresenter.login(phone,pwd );
    }

    @OnClick({R.id.bt_success_confirm, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_success_confirm:
                // Uses the same routing as the back branch below and onKeyDown, so changing the
                // destinations means changing all three.
                if (setReturn){
                    Intent intent = new Intent(this,MainActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }
                // Finishing removes this screen, so pressing back on the next screen does not
                // return here.
                finish();
                break;
            case R.id.ll_bass_back:
                if (setReturn){
                    Intent intent = new Intent(this,MainActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = false;
        switch (keyCode){
            // Only the back key is consumed (returns true); all other keys go to the default
            // handling.
            case KeyEvent.KEYCODE_BACK:
                if (setReturn){
                    Intent intent = new Intent(this,MainActivity.class);
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(this,LoginActivity.class);
                    startActivity(intent);
                }
                finish();
                ret = true;
                break;
            default:
                ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    @Override
    public void onLoginError(String message) {
        // Any error, including a server message, only leaves the routing on LoginActivity; the
        // message is not shown.
        setReturn =false;
    }

    @Override
    public void onLoginSuccess() {
        setReturn =true;
    }
}
