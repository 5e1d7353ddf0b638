/*
 * Exercises LoginActivity as the launcher opens it: the number pad, the eye toggle, the login
 * button's enabling, server and network errors, the saved-accounts drop-down, the forgot-password
 * link and WeChat sign-in. Phone digits go in only through the app's own keys, mapped by KEYS,
 * while the password is set directly. WeChat sign-in is driven by sending a real SDK response into
 * WXEntryActivity, so the app's own handling decides the outcome.
 */
package com.ixbenex.zhihuifuwu.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixbenex.zhihuifuwu.Screens.click;
import static com.ixbenex.zhihuifuwu.Screens.started;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixbenex.zhihuifuwu.MainActivity;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.login.forgotpwd.pwdone.FotgotPwdOneActivity;
import com.ixbenex.zhihuifuwu.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends ServerTest {
    /**
     * Index is the digit shown: '3' maps to KEYS[3], ll_key_shu3.
     */
    private static final int[] KEYS = {R.id.ll_key_shu0, R.id.ll_key_shu1, R.id.ll_key_shu2, R.id.ll_key_shu3, R.id.ll_key_shu4,
            R.id.ll_key_shu5, R.id.ll_key_shu6, R.id.ll_key_shu7, R.id.ll_key_shu8, R.id.ll_key_shu9};

    /** The launcher's screen, as the launcher starts it. */
    private LoginActivity start() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
    }

    private static void typePhone(LoginActivity login, String digits) {
        // The phone field opens the app's number pad; it must be visible before its keys are
        // clicked.
        click(login, R.id.et_login_name);
        assertEquals(View.VISIBLE, login.findViewById(R.id.app_keyboard).getVisibility());
        for (char c : digits.toCharArray()) click(login, KEYS[c - '0']);
    }

    private static EditText field(LoginActivity login, int id) {
        return login.findViewById(id);
    }

    private static String dialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void phoneOnTheNumberPadAndPasswordLogIntoMain() {
        LoginActivity login = start();
        typePhone(login, "13800000001");
        assertEquals("13800000001", field(login, R.id.et_login_name).getText().toString());
        field(login, R.id.et_login_pwd).setText("123456");
        click(login, R.id.ll_login_eye);
        // After the eye toggle the password is no longer masked by a PasswordTransformationMethod.
        assertFalse(field(login, R.id.et_login_pwd).getTransformationMethod() instanceof PasswordTransformationMethod);

        click(login, R.id.but_login);
        started(MainActivity.class);
        assertTrue(login.isFinishing());
        assertFalse(MyApplication.sp.getString("login_token_f", "").isEmpty());
    }

    @Test
    public void loginButtonIsEnabledOnlyWhileBothFieldsAreFilled() {
        LoginActivity login = start();
        View button = login.findViewById(R.id.but_login);
        assertFalse(button.isEnabled());
        // One phone digit alone keeps the button disabled; adding a password enables it; deleting
        // the only digit disables it again.
        typePhone(login, "1");
        assertFalse(button.isEnabled());
        field(login, R.id.et_login_pwd).setText("1");
        assertTrue(button.isEnabled());
        click(login, R.id.ll_key_delete);
        assertEquals("", field(login, R.id.et_login_name).getText().toString());
        assertFalse(button.isEnabled());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndNoNetworkItsToast() {
        LoginActivity login = start();
        typePhone(login, "13800000001");
        field(login, R.id.et_login_pwd).setText("000000");
        click(login, R.id.but_login);
        // The message comes from the server's answer, so the test waits for the dialog instead of
        // reading it at once.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && dialogMessage().equals("账号或密码错误"));
        assertFalse(login.isFinishing());

        ConnectivityManager manager = (ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next login ends in a toast that is read without waiting, so
        // it appears before any request completes.
        shadowOf(manager).setActiveNetworkInfo(null);
        click(login, R.id.but_login);
        assertEquals("暂无网络，请先检查网络！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedAccountsDropDownChoosesAndDeletes() {
        // Two logins leave 13800000002 as the newest saved account: it is prefilled and sits in
        // row 0, with 13800000003 in row 1.
        loginAs("13800000003");
        loginAs("13800000002");
        LoginActivity login = start();
        assertEquals("13800000002", field(login, R.id.et_login_name).getText().toString());
        ListView accounts = login.findViewById(R.id.account_listview);
        assertEquals(View.GONE, accounts.getVisibility());

        click(login, R.id.ll_login_account);
        assertEquals(View.VISIBLE, accounts.getVisibility());
        // populateItems builds the row views so getChildAt returns them without a layout pass.
        shadowOf(accounts).populateItems();
        accounts.performItemClick(accounts.getChildAt(1), 1, 1);
        assertEquals("13800000003", field(login, R.id.et_login_name).getText().toString());
        assertEquals(View.GONE, accounts.getVisibility());

        click(login, R.id.ll_login_account);
        // Deleting row 0 (13800000002) leaves one account, and the saved JSON history holds only
        // 13800000003.
        accounts.getChildAt(0).findViewById(R.id.ll_account_delete).performClick();
        assertEquals(1, accounts.getAdapter().getCount());
        assertEquals("[{\"account\":\"13800000003\"}]", MyApplication.sp.getString("login_name_news_f", null));
    }

    @Test
    public void forgotPasswordOpensItsFirstStep() {
        LoginActivity login = start();
        click(login, R.id.tv_login_forgot);
        started(FotgotPwdOneActivity.class);
    }

    /** WeChat's answer, sent to WXEntryActivity through the SDK's own channel as WeChat sends it. */
    private static void weChatAnswers(String code) {
        // The response carries the code and the state "diandi_wx_login", the state value the
        // response is sent with.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "diandi_wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        // send targets the app's own package and starts WXEntryActivity; started checks that and
        // hands its intent to the built screen, which then handles the response.
        assertTrue(MMessageActV2.send(RuntimeEnvironment.getApplication(), args));
        Robolectric.buildActivity(WXEntryActivity.class, started(WXEntryActivity.class)).setup();
    }

    @Test
    public void weChatSignInLogsInByTheBoundOpenidAndStoresTheToken() {
        LoginActivity login = start();
        click(login, R.id.iv_login_weixin);
        // With no WeChat client present under Robolectric, the click yields only this toast; the
        // answer is then sent by hand.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The server binds this openid to 张三, whose name is stored after the login.
        weChatAnswers("wx-openid-zhangsan");
        started(MainActivity.class);
        assertFalse(MyApplication.sp.getString("login_token_f", "").isEmpty());
        assertEquals("张三", MyApplication.sp.getString("login_pwd_name_f", null));
    }

    @Test
    public void aBroadcastOfWeChatsActionFromOutsideTheAppIsIgnored() {
        LoginActivity login = start();
        // The broadcast carries only the action name, with no other content; after the main looper
        // runs, Login must still be open.
        login.sendBroadcast(new Intent("dayin_message_f"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(login.isFinishing());
    }

    @Test
    public void weChatSignInOfAnUnboundAccountSaysSo() {
        LoginActivity login = start();
        weChatAnswers("wx-openid-nobody");
        // An openid bound to no user gets the server's message in a dialog, and Login stays open.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && dialogMessage().equals("您的微信没有绑定，请先绑定"));
        assertFalse(login.isFinishing());
    }
}
