/*
 * Drives the forgot-password flow against the server: phone on the number pad, SMS code, new
 * password, success screen. Each step is built from the intent its predecessor started, so the
 * intents reach the screens as they would in the app. After the new password is saved, the
 * finished steps hand their results back to their openers from the last step to the first, and
 * each opener is then expected to finish. The second test starts step three directly with a code
 * the server never sent.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixbenex.zhihuifuwu.Screens.click;
import static com.ixbenex.zhihuifuwu.Screens.open;
import static com.ixbenex.zhihuifuwu.Screens.started;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixbenex.zhihuifuwu.MainActivity;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.login.forgotpwd.pwdone.FotgotPwdOneActivity;
import com.ixbenex.zhihuifuwu.login.forgotpwd.pwdthree.ForgotPwdThreeActivity;
import com.ixbenex.zhihuifuwu.login.forgotpwd.pwdtwo.ForgotPwdTwoActivity;
import com.ixbenex.zhihuifuwu.login.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ForgotPasswordTest extends ServerTest {
    /**
     * Index is the digit shown, so KEYS[c - '0'] for '7' is index 7, ll_forgot_shu7.
     */
    private static final int[] KEYS = {R.id.ll_forgot_shu0, R.id.ll_forgot_shu1, R.id.ll_forgot_shu2, R.id.ll_forgot_shu3,
            R.id.ll_forgot_shu4, R.id.ll_forgot_shu5, R.id.ll_forgot_shu6, R.id.ll_forgot_shu7, R.id.ll_forgot_shu8, R.id.ll_forgot_shu9};

    /** Hands the finished screen's result back to the screen that opened it with this intent. */
    private static void returnResult(Activity from, Intent request, Activity screen) {
        // The request intent captured when the step was started is passed, because the shadow
        // matches the result to the pending request made with that intent.
        shadowOf(from).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void smsCodeThenNewPasswordThenSuccessLogsInWithIt() {
        loginAs("13800000001"); // another agent was logged in before
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_login_forgot);
        Intent toOne = started(FotgotPwdOneActivity.class);
        Activity one = open(FotgotPwdOneActivity.class, toOne);
        // Twelve digits then one delete exercise the backspace key: "138000000022" minus its last
        // digit leaves "13800000002".
        for (char c : "138000000022".toCharArray()) click(one, KEYS[c - '0']);
        click(one, R.id.ll_forgot_delete);
        assertEquals("13800000002", ((EditText) one.findViewById(R.id.et_pwd_phone)).getText().toString());
        click(one, R.id.bt_pwd_onenext);
        Intent toTwo = started(ForgotPwdTwoActivity.class);
        // Read right after started without waiting, so the toast must already be shown when the
        // next screen is started.
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        Activity two = open(ForgotPwdTwoActivity.class, toTwo);
        ((EditText) two.findViewById(R.id.et_pwd_code)).setText(server.lastSmsCode("13800000002"));
        click(two, R.id.bt_pwd_twonext);
        Intent toThree = started(ForgotPwdThreeActivity.class);
        Activity three = open(ForgotPwdThreeActivity.class, toThree);
        EditText password = three.findViewById(R.id.et_news_pwd);
        // "12345" is rejected with the register_pwd prompt; "abc12345" then passes, and only it
        // reaches the server, as the assertion on the stored password shows.
        password.setText("12345");
        click(three, R.id.bt_news_confirm);
        assertEquals(three.getString(R.string.register_pwd), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        password.setText("abc12345");
        click(three, R.id.bt_news_confirm);
        Activity success = open(ForgotPwdSuccessActivity.class, started(ForgotPwdSuccessActivity.class));
        assertEquals("abc12345", server.data.userByPhone("13800000002").password);

        // the steps close back to Login, and the success screen logs in with the new password, then opens Main
        returnResult(two, toThree, three);
        assertTrue(two.isFinishing());
        returnResult(one, toTwo, two);
        assertTrue(one.isFinishing());
        returnResult(login, toOne, one);
        assertTrue(login.isFinishing());
        // Waiting for "1002", the id of 13800000002, shows the success screen's login replaced the
        // agent logged in at the start.
        await(() -> "1002".equals(MyApplication.sp.getString("login_pwd_id_f", "")));
        assertEquals("李四", MyApplication.sp.getString("login_pwd_name_f", ""));
        // A successful login leaves no login_pwd_news_f entry.
        assertFalse(MyApplication.sp.contains("login_pwd_news_f"));
        click(success, R.id.bt_success_confirm);
        started(MainActivity.class);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        // "000000" is a code the server never sent to 13800000002, so the server must refuse the
        // reset.
        Intent intent = new Intent().putExtra("forgot_pwd_phone_con_f", "13800000002").putExtra("forgot_pwd_phone_code_f", "000000");
        Activity three = Robolectric.buildActivity(ForgotPwdThreeActivity.class, intent).setup().get();
        ((EditText) three.findViewById(R.id.et_news_pwd)).setText("abc12345");
        click(three, R.id.bt_news_confirm);
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "验证码错误".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
        assertFalse(three.isFinishing());
        // The password keeps the server's starting value "123456": a refused code changes nothing.
        assertEquals("123456", server.data.userByPhone("13800000002").password);
    }
}
