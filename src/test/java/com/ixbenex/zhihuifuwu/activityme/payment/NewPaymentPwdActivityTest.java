/*
 * Sets a first payment password for agent 13800000002. Two entries that differ must raise the
 * mismatch dialog, and matching entries must finish the screen. The new password must then pass
 * the withdrawal's password check in ProvingPayActivity.
 */
package com.ixbenex.zhihuifuwu.activityme.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.dialog.ProvingPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class NewPaymentPwdActivityTest extends ServerTest {

    @Test
    public void sixDigitsTypedTwiceBecomeThePasswordTheWithdrawalChecks() {
        loginAs("13800000002");
        NewPaymentPwdActivity activity = Robolectric.buildActivity(NewPaymentPwdActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_new_pay_pwd)).setText("135790");
        ((EditText) activity.findViewById(R.id.et_new_pay_again)).setText("135791");
        activity.findViewById(R.id.but_new_pay_confirm).performClick();
        // Idling the main looper once is enough for the mismatch dialog to appear, so the test
        // reads it at once instead of polling.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog differ = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(differ);
        assertEquals("两次输入的密码不一致", String.valueOf(shadowOf(differ).getMessage()));

        ((EditText) activity.findViewById(R.id.et_new_pay_again)).setText("135790");
        activity.findViewById(R.id.but_new_pay_confirm).performClick();
        // After a matching pair is confirmed, the test polls until the screen finishes.
        await(activity::isFinishing);

        // Runs the same check a withdrawal of 60 makes. The screen finishes with a result only if
        // 135790 is now the stored password.
        ProvingPayActivity pay = Robolectric.buildActivity(ProvingPayActivity.class,
                new Intent().putExtra("withdraw_pwd_money_f", "60")).setup().get();
        ((EditText) pay.findViewById(R.id.et_pay_pwd)).setText("135790");
        pay.findViewById(R.id.but_pay_confirm).performClick();
        await(pay::isFinishing);
        assertNotNull(shadowOf(pay).getResultIntent());
    }
}
