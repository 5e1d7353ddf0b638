/*
 * Login screen where a user enters an account number on an in-screen digit pad or picks a saved
 * account, types a password, and signs in either with phone and password or through a WeChat
 * authorization request. Every tap goes through onViewClicked. Digit keys append to the account
 * buffer, which is copied into the name field, and the login button stays disabled until both
 * fields hold non-blank text. Password login goes to the presenter, which answers through
 * onLoginSuccess or onLoginError. A local broadcast later hands a value to the presenter's WeChat
 * login; the receiver is registered in initView and unregistered in onDestroy.
 */
package com.ixbenex.zhihuifuwu.login.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.support.v4.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixbenex.zhihuifuwu.MainActivity;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.login.forgotpwd.pwdone.FotgotPwdOneActivity;
import com.ixbenex.zhihuifuwu.login.login.adapter.LoginAccountAdapter;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginAccountBean;
import com.ixbenex.zhihuifuwu.utils.CallKeyboardUtils;
import com.ixbenex.zhihuifuwu.utils.NetStateUtils;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.SoftKeyboardStateHelper;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.view.LoginPopwindow;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseAvtivity<LoginContract.IPresenter> implements LoginContract.IView {

    @BindView(R.id.ll_login_main)
    LinearLayout llLoginMain;
    @BindView(R.id.iv_login_icon)
    ImageView ivLoginIcon;
    @BindView(R.id.iv_login_icon2)
    ImageView ivLoginIcon2;
    @BindView(R.id.iv_login_account)
    ImageView ivLoginAccount;
    @BindView(R.id.et_login_name)
    EditText etLoginName;
    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;
    @BindView(R.id.iv_login_eye)
    ImageView ivLoginEye;
    @BindView(R.id.but_login)
    Button butLogin;
    @BindView(R.id.app_keyboard)
    LinearLayout appKeyboard;
    @BindView(R.id.dropDownMenu)
    LoginPopwindow dropDownMenu;
    @BindView(R.id.account_listview)
    ListView accountListview;
    private FrameLayout.LayoutParams params;
    /**
     * One-shot flag set when the name field opens the digit pad. The next moveDown only clears it,
     * so the keyboard-closed event caused by hiding the soft keyboard does not also hide the pad.
     */
    private boolean openkey = false;
    /**
     * True while the password is shown as plain text; judgeEye flips it together with the eye
     * icon.
     */
    private boolean judgeEye = false;
    /**
     * Account digits that back the name field: each pad key rebuilds the field text from this
     * buffer. It is seeded from the first saved account and replaced when an account is picked
     * from the list.
     */
    private StringBuffer account = new StringBuffer();
    private LoginAccountAdapter accountAdapter;
    /**
     * Saved accounts from shared preferences. setAccountData replaces this with the Gson result,
     * which can be null, so each use checks for null or empty first.
     */
    private List<LoginAccountBean.DataBean> list = new ArrayList<>();
    /**
     * Created once so that the same instance is registered in initView and unregistered in
     * onDestroy.
     */
    private MyReceiver myReceiver = new MyReceiver();

    @Override
    protected LoginContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new LoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        // Must run before the pad is used: the keyboard-closed callback is what hides the pad
        // through moveDown.
        setListenerFotEditText(llLoginMain);
        setAccountData();
        // Only broadcasts with action "dayin_message_f" reach MyReceiver, which starts the WeChat
        // login.
        IntentFilter filter = new IntentFilter("dayin_message_f");
        LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);
    }

    @Override
    public void initData() {
        // A non-empty name is drawn at 22sp and an empty one at 15sp; every change re-checks
        // whether login can be enabled.
        etLoginName.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(etLoginName.getText().toString())) {
                    etLoginName.setTextSize(22f);
                } else {
                    etLoginName.setTextSize(15f);
                }
                judgeEmpty();
            }
        });
        etLoginPwd.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgeEmpty();
                // Keeps the caret at the end after each edit, including when the transformation is
                // switched by the eye toggle.
                etLoginPwd.setSelection(etLoginPwd.getText().toString().length());
            }
        });
    }

    @OnClick({
            R.id.ll_login_main, R.id.et_login_name, R.id.ll_login_account, R.id.et_login_pwd, R.id.ll_login_eye, R.id.tv_login_forgot,
            R.id.but_login, R.id.ll_key_shu1, R.id.ll_key_shu2, R.id.ll_key_shu3, R.id.ll_key_shu4, R.id.ll_key_shu5,
            R.id.ll_key_shu6, R.id.ll_key_shu7, R.id.ll_key_shu8, R.id.ll_key_shu9, R.id.ll_key_shu0, R.id.ll_key_delete,
            R.id.iv_login_weixin
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the background closes the dropdown and clears openkey first, so moveDown
            // really hides the pad and restores the large icon.
            case R.id.ll_login_main:
                judgeHideAccount();
                etLoginName.setTextSize(15f);
                openkey = false;
                moveDown();
                CallKeyboardUtils.hideSoftKeyboard(etLoginName, this);
                break;
            // The name field uses the digit pad, not the system keyboard. openkey is set before
            // the pad is shown so the keyboard-closed callback keeps it open.
            case R.id.et_login_name:
                judgeHideAccount();
                if (!TextUtils.isEmpty(etLoginName.getText().toString())) {
                    etLoginName.setTextSize(22f);
                }
                setTrue(etLoginName);
                // The password field loses focusability here and gets it back only through its own
                // click case.
                setFalse(etLoginPwd);
                openkey = true;
                CallKeyboardUtils.hideSoftKeyboard(etLoginName, this);
                appKeyboard.setVisibility(View.VISIBLE);
                moveUp();
                break;
            // Toggles the saved-account dropdown and its arrow icon. With no saved accounts it
            // only hides both keyboards.
            case R.id.ll_login_account:
                CallKeyboardUtils.hideSoftKeyboard(etLoginName, this);
                appKeyboard.setVisibility(View.GONE);
                if (list == null || list.size() == 0) {
                    break;
                }
                if (!dropDownMenu.isOpen()) {
                    dropDownMenu.open();
                    ivLoginAccount.setImageResource(R.drawable.login_shang);
                } else {
                    dropDownMenu.close();
                    ivLoginAccount.setImageResource(R.drawable.login_xia);
                }
                break;
            // The password uses the system soft keyboard, so the digit pad is hidden.
            case R.id.et_login_pwd:
                judgeHideAccount();
                etLoginName.setTextSize(15f);
                setTrue(etLoginPwd);
                setFalse(etLoginName);
                CallKeyboardUtils.showSoftKeyboard(etLoginPwd, this);
                appKeyboard.setVisibility(View.GONE);
                moveUp();
                break;
            case R.id.ll_login_eye:
                judgeEye();
                break;
            case R.id.tv_login_forgot:
                // Started for result; onActivityResult closes this screen if the flow returns with
                // data.
                startActivityForResult(new Intent(this, FotgotPwdOneActivity.class), Constants.FORGOT_PWD_SUCCESS);
                break;
            case R.id.but_login:
                // Blocks the request when there is no network. Surrounding spaces are trimmed
                // before the values reach the presenter.
                if (NetStateUtils.networkIsAvailable()) {
                    String name = etLoginName.getText().toString().trim();
                    String pwd = etLoginPwd.getText().toString().trim();
                    mPresenter.login(name, pwd);
                } else {
                    ToastUtil.showToast(this, "暂无网络，请先检查网络！");
                }
                break;
            case R.id.iv_login_weixin:
                if (!MyApplication.mWxApi.isWXAppInstalled()) {
                    ToastUtil.showToast(this, "您还未安装微信客户端");
                    break;
                }
                // Only sends the authorization request. Nothing here waits for a reply; the login
                // continues when MyReceiver gets its broadcast.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                MyApplication.mWxApi.sendReq(req);
                break;
            // Each digit key appends one character and redisplays the buffer, e.g. "13" plus key 5
            // gives "135" with the caret at 3.
            case R.id.ll_key_shu1:
                account.append("1");
                showAccount();
                break;
            case R.id.ll_key_shu2:
                account.append("2");
                showAccount();
                break;
            case R.id.ll_key_shu3:
                account.append("3");
                showAccount();
                break;
            case R.id.ll_key_shu4:
                account.append("4");
                showAccount();
                break;
            case R.id.ll_key_shu5:
                account.append("5");
                showAccount();
                break;
            case R.id.ll_key_shu6:
                account.append("6");
                showAccount();
                break;
            case R.id.ll_key_shu7:
                account.append("7");
                showAccount();
                break;
            case R.id.ll_key_shu8:
                account.append("8");
                showAccount();
                break;
            case R.id.ll_key_shu9:
                account.append("9");
                showAccount();
                break;
            case R.id.ll_key_shu0:
                account.append("0");
                showAccount();
                break;
            case R.id.ll_key_delete:
                deleteAccount();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with no data, such as a cancel, keeps the login screen open.
        if (Constants.FORGOT_PWD_SUCCESS == requestCode && data != null) {
            finish();
        }
    }

    @Override
    public void onLoginError(String message) {
        // Shows the presenter's message in the shared prompt dialog.
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onLoginSuccess() {
        // Finishes after starting the main screen, so the login screen is no longer in the back
        // stack.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 删除数字
     */
    private void deleteAccount() {
        // An empty buffer is skipped so deleteCharAt never gets index -1; for example, "135"
        // becomes "13" and the caret moves to 2.
        if (account.length() != 0) {
            account.deleteCharAt(account.length() - 1);
            etLoginName.setText(account.toString());
            etLoginName.setSelection(account.length());
        }
    }

    /**
     * 显示点击的数字
     */
    private void showAccount() {
        // setText also fires the name watcher, which resizes the text and re-checks the login
        // button.
        etLoginName.setText(account.toString());
        etLoginName.setSelection(account.length());
    }

    /**
     * 监听软键盘的状态
     */
    private void setListenerFotEditText(View view) {
        // Watches the root layout; only the closed event is handled, by calling moveDown.
        SoftKeyboardStateHelper softKeyboardStateHelper = new SoftKeyboardStateHelper(view);
        softKeyboardStateHelper.addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
            @Override
            public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            }

            @Override
            public void onSoftKeyboardClosed() {
                moveDown();
            }
        });
    }


    /**
     * 收起自定义键盘并恢复图标
     */
    private void moveDown() {
        // Example: a tap on the name field sets openkey, the soft keyboard closes, and this call
        // clears the flag while the pad stays. A later close hides the pad and brings back the
        // large icon.
        if (openkey) {
            openkey = false;
        } else {
            appKeyboard.setVisibility(View.GONE);
            ivLoginIcon2.setVisibility(View.GONE);
            ivLoginIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换登录图标
     */
    private void moveUp() {
        // Shows the small icon in place of the large one while a field is being edited.
        ivLoginIcon2.setVisibility(View.VISIBLE);
        ivLoginIcon.setVisibility(View.GONE);
    }

    /**
     * 设置可获取焦点
     */
    private void setTrue(EditText et) {
        // Both focus flags are restored before focus is requested, because setFalse may have
        // cleared them.
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        et.requestFocusFromTouch();
    }

    /**
     * 设置不能获取焦点
     */
    private void setFalse(EditText et) {
        // Removing both flags keeps the field from taking focus on a touch until setTrue is called
        // again.
        et.setFocusable(false);
        et.setFocusableInTouchMode(false);
    }

    /**
     * 设置账号信息
     */
    private void setAccountData() {
        // Saved accounts are stored as a JSON list under "login_name_news_f". The first entry
        // fills the name field and seeds the buffer, so pad digits extend it.
        String jsons = MyApplication.sp.getString("login_name_news_f", "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<LoginAccountBean.DataBean>>() {
        }.getType();
        list = gson.fromJson(jsons, type);
        if (list != null && list.size() != 0) {
            etLoginName.setText(list.get(0).getAccount());
            account.append(list.get(0).getAccount());
            // The adapter is only built when saved accounts exist. The item click listener below
            // is attached in every case.
            accountAdapter = new LoginAccountAdapter(LoginActivity.this, list);
            accountListview.setAdapter(accountAdapter);
            accountAdapter.setOnItemDeleteListener(new LoginAccountAdapter.OnItemDeleteListener() {
                @Override
                public void onItemDelete(View view, int position) {
                    // Removes the row, rewrites the whole JSON list with a synchronous commit,
                    // then refreshes the list view.
                    list.remove(position);
                    String json = new Gson().toJson(list);
                    MyApplication.sp.edit().putString("login_name_news_f", json).commit();
                    accountAdapter.notifyDataSetChanged();
                }
            });
        }
        accountListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String accounts = list.get(position).getAccount();
                etLoginName.setText(accounts);
                // Clears the buffer before appending, so the picked account replaces the typed
                // digits instead of extending them.
                account.delete(0, account.length());
                account.append(accounts);
                dropDownMenu.close();
                ivLoginAccount.setImageResource(R.drawable.login_xia);
            }
        });
    }

    /**
     * 是否显示密码
     */
    private void judgeEye() {
        // Switches between plain-text and masked password display and swaps the eye icon to match.
        if (!judgeEye) {
            ivLoginEye.setImageResource(R.drawable.login_openeye);
            etLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            judgeEye = true;
        } else {
            ivLoginEye.setImageResource(R.drawable.login_closeeye);
            etLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            judgeEye = false;
        }
    }

    /**
     * 是否填写完整
     */
    private void judgeEmpty() {
        // Values are trimmed, so a blank-only field counts as empty. For example, name "138" and
        // password " " leave the button disabled with the button1 background.
        String name = etLoginName.getText().toString().trim();
        String pwd = etLoginPwd.getText().toString().trim();
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(pwd)) {
            butLogin.setBackgroundResource(R.drawable.button1);
            butLogin.setEnabled(false);
        } else {
            butLogin.setBackgroundResource(R.drawable.button2);
            butLogin.setEnabled(true);
        }
    }

    /**
     * 隐藏账号
     */
    private void judgeHideAccount() {
        // Closes the dropdown only if it is open, and resets the arrow to point down.
        if (dropDownMenu.isOpen()) {
            dropDownMenu.close();
            ivLoginAccount.setImageResource(R.drawable.login_xia);
        }
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the home screen instead of finishing this activity. Returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent home = new Intent(Intent.ACTION_MAIN);
            home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            home.addCategory(Intent.CATEGORY_HOME);
            startActivity(home);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    @Override
    public void onWeixinLoginError() {
        // Used when the presenter's WeChat login gets status 2; it shows a fixed message asking
        // the user to bind WeChat first.
        PublicDialog.getPublicDialog().show4Toast(this, "您的微信没有绑定，请先绑定",
                getString(R.string.app_prompt_dialog_1));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initView before the activity is torn down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
        super.onDestroy();
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the "dayin_name_f" extra and passes it unchanged as the presenter's WeChat
            // login argument.
            String name = intent.getExtras().getString("dayin_name_f");
            mPresenter.weixinLogin(name);
        }
    }
}
