/*
 * Walks user 1 through the three-step phone change. Each step is built by hand from the intent the
 * step before it started, because Robolectric only records started activities. Step one takes the
 * new number, and once a code has been sent to it, starts step two for request 2004. Step two
 * rejects a wrong code and leaves the phone unchanged. With the right code, step two starts step
 * three for request 2006, by which time the server holds the new phone. The results are then
 * passed back by hand with receiveResult, from step three to step two and from step two to step
 * one. Step one must then finish with a result.
 */
package com.ixbenex.zhihuifuwu.activityme.phoneone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityme.phonethree.PhoneThreeActivity;
import com.ixbenex.zhihuifuwu.activityme.phonetwo.PhoneTwoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class PhoneOneActivityTest extends ServerTest {

    /**
     * Presses the view and then idles the main looper, so the handler's posted work has run.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theNewPhoneAndItsCodeChangeTheLoginPhoneThroughTheThreeSteps() {
        loginAs("13800000001");
        PhoneOneActivity one = Robolectric.buildActivity(PhoneOneActivity.class).setup().get();
        ((EditText) one.findViewById(R.id.et_phone_new)).setText("13900000099");
        click(one, R.id.but_phone_next);
        // Step one starts step two only after the code request is answered, so the test polls for
        // the recorded start.
        await(() -> shadowOf(one).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toTwo = shadowOf(one).getNextStartedActivityForResult();
        assertEquals(2004, toTwo.requestCode);
        String sent = server.lastSmsCode("13900000099");

        PhoneTwoActivity two = Robolectric.buildActivity(PhoneTwoActivity.class, toTwo.intent).setup().get();
        // Step two's hint names the new number taken from the intent that step one built.
        assertEquals("验证码已发送至 13900000099", ((TextView) two.findViewById(R.id.tv_phone_two_hint)).getText().toString());
        EditText code = two.findViewById(R.id.et_phone_code);
        // Chooses a code that cannot equal the one sent: 000000, or 111111 when 000000 was the one
        // sent.
        code.setText("000000".equals(sent) ? "111111" : "000000");
        click(two, R.id.but_phone_confirm);
        await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && "验证码错误".equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
        assertEquals("13800000001", server.data.userById(1).phone);

        code.setText(sent);
        click(two, R.id.but_phone_confirm);
        await(() -> shadowOf(two).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toThree = shadowOf(two).getNextStartedActivityForResult();
        assertEquals(2006, toThree.requestCode);
        // The new number now finds user 1, so the change is stored before step three opens.
        assertEquals(1, server.data.userByPhone("13900000099").id);

        // A separate step-three instance takes the back key, so the instance used for the done
        // button starts fresh.
        PhoneThreeActivity backed = Robolectric.buildActivity(PhoneThreeActivity.class, toThree.intent).setup().get();
        backed.onBackPressed(); // the phone is changed already: the back key also closes the steps
        // Back sets result code 2006 and a result intent.
        assertEquals(2006, shadowOf(backed).getResultCode());
        assertNotNull(shadowOf(backed).getResultIntent());
        PhoneThreeActivity three = Robolectric.buildActivity(PhoneThreeActivity.class, toThree.intent).setup().get();
        click(three, R.id.bt_phone_done);
        // Delivers the results by hand in reverse order: first from step three into step two, then
        // from step two into step one.
        shadowOf(two).receiveResult(toThree.intent, shadowOf(three).getResultCode(), shadowOf(three).getResultIntent());
        shadowOf(one).receiveResult(toTwo.intent, shadowOf(two).getResultCode(), shadowOf(two).getResultIntent());
        assertTrue(one.isFinishing());
        assertNotNull(shadowOf(one).getResultIntent());
    }
}
