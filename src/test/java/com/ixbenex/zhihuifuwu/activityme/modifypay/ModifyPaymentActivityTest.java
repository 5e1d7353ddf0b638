/*
 * Covers the two ways agent 13800000001 can change the payment password: with the old password,
 * and through the forgot link with an SMS code. Each outcome is proved through the withdrawal's
 * password check. assertPayPassword opens ProvingPayActivity for an amount of 60, enters the
 * password, and waits for the screen to finish with a result. That only happens for the password
 * the server holds at that moment. type fills a field and click presses a view; click then idles
 * the main looper so posted UI work has run before the next step.
 */
package com.ixbenex.zhihuifuwu.activityme.modifypay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.dialog.ProvingPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class ModifyPaymentActivityTest extends ServerTest {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs the tasks queued on the main looper, so work posted by the click handler is done
        // before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the latest alert dialog shows exactly this message. A dialog with any other
     * message does not end the wait.
     */
    private static void awaitDialog(String message) {
        await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && message.equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
    }

    /** The withdrawal's password check (ProvingPayActivity) accepts this password. */
    private static void assertPayPassword(String password) {
        ProvingPayActivity pay = Robolectric.buildActivity(ProvingPayActivity.class,
                new Intent().putExtra("withdraw_pwd_money_f", "60")).setup().get();
        type(pay, R.id.et_pay_pwd, password);
        click(pay, R.id.but_pay_confirm);
        await(pay::isFinishing);
        assertNotNull(shadowOf(pay).getResultIntent());
    }

    @Test
    public void changingNeedsTheOldPassword() {
        loginAs("13800000001");
        ModifyPaymentActivity activity = Robolectric.buildActivity(ModifyPaymentActivity.class).setup().get();
        // 000000 is a wrong old password; 666666 is the seeded one, as the recovery test also
        // shows.
        type(activity, R.id.et_modify_old, "000000");
        type(activity, R.id.et_modify_new, "111111");
        click(activity, R.id.but_modify_confirm);
        awaitDialog("原支付密码错误");
        // After the rejected old password the screen stays open.
        assertFalse(activity.isFinishing());
        type(activity, R.id.et_modify_old, "666666");
        click(activity, R.id.but_modify_confirm);
        await(activity::isFinishing);
        assertPayPassword("111111");
    }

    @Test
    public void recoveringNeedsTheSmsCodeAndAWrongOneChangesNothing() {
        loginAs("13800000001");
        ModifyPaymentActivity activity = Robolectric.buildActivity(ModifyPaymentActivity.class).setup().get();
        click(activity, R.id.tv_modify_forgot);
        // The forgot link hides the old-password row and shows the SMS-code row.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_modify_old).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_modify_code).getVisibility());
        click(activity, R.id.tv_modify_send);
        await(() -> server.lastSmsCode("13800000001") != null);
        String sent = server.lastSmsCode("13800000001");
        type(activity, R.id.et_modify_new, "222222");
        // Chooses a code that cannot equal the one sent, as in the other SMS tests.
        type(activity, R.id.et_modify_code, "000000".equals(sent) ? "111111" : "000000");
        click(activity, R.id.but_modify_confirm);
        awaitDialog("验证码错误");
        // The failed recovery must leave the original password 666666 working.
        assertPayPassword("666666");

        type(activity, R.id.et_modify_code, sent);
        click(activity, R.id.but_modify_confirm);
        await(activity::isFinishing);
        // Only the right code replaces the password, here with 222222.
        assertPayPassword("222222");
    }
}
