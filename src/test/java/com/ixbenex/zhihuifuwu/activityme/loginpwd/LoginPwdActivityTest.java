/*
 * Changes the login password of user 1 through the SMS-code screen. The test sends a code,
 * confirms once with a wrong code and then with the right one. The wrong code must show the error
 * dialog, leave the stored password at 123456 and set no result. The right code must finish the
 * screen with a result and store the new password.
 */
package com.ixbenex.zhihuifuwu.activityme.loginpwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class LoginPwdActivityTest extends ServerTest {

    @Test
    public void aWrongCodeChangesNothingAndTheRightOneSetsThePasswordOfTheNextLogin() {
        loginAs("13800000001");
        LoginPwdActivity activity = Robolectric.buildActivity(LoginPwdActivity.class).setup().get();
        EditText code = activity.findViewById(R.id.et_login_code);
        ((EditText) activity.findViewById(R.id.et_login_pwd)).setText("abc12345");
        activity.findViewById(R.id.tv_login_send).performClick();
        await(() -> server.lastSmsCode("13800000001") != null);
        // The code that the server recorded for the phone is the one a user would receive.
        String sent = server.lastSmsCode("13800000001");

        // Chooses a code that cannot equal the one sent: 000000, or 111111 when 000000 was the one
        // sent.
        code.setText("000000".equals(sent) ? "111111" : "000000");
        activity.findViewById(R.id.but_login_confirm).performClick();
        await(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && "验证码错误".equals(String.valueOf(shadowOf(dialog).getMessage()));
        });
        assertEquals("123456", server.data.userById(1).password);
        assertNull(shadowOf(activity).getResultIntent());

        code.setText(sent);
        activity.findViewById(R.id.but_login_confirm).performClick();
        // The server answers asynchronously, so the test polls until the screen closes.
        await(activity::isFinishing);
        assertNotNull(shadowOf(activity).getResultIntent());
        assertEquals("abc12345", server.data.userByPhone("13800000001").password);
    }
}
