/*
 * Drives the Me tab of MainActivity. openMe opens the main screen for a phone, switches to the
 * tab, and waits until the header shows that phone, which marks that the profile answer has
 * arrived. The first test checks the header of agent 1 and the screens its rows open. The second
 * checks that agent 2, who has no payment password, gets a different type icon and the
 * set-password screen. The third checks that logging out clears the saved token, opens login and
 * finishes the main screen only after the user confirms.
 */
package com.ixbenex.zhihuifuwu.fragment.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixbenex.zhihuifuwu.Screens.click;
import static com.ixbenex.zhihuifuwu.Screens.openMain;
import static com.ixbenex.zhihuifuwu.Screens.started;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.MainActivity;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityme.MeInfoActivity;
import com.ixbenex.zhihuifuwu.activityme.exercise.ExerciseCenterActivity;
import com.ixbenex.zhihuifuwu.activityme.loginpwd.LoginPwdActivity;
import com.ixbenex.zhihuifuwu.activityme.modifypay.ModifyPaymentActivity;
import com.ixbenex.zhihuifuwu.activityme.payment.NewPaymentPwdActivity;
import com.ixbenex.zhihuifuwu.activityme.phoneone.PhoneOneActivity;
import com.ixbenex.zhihuifuwu.login.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class MePageFragmentTest extends ServerTest {

    private static MainActivity openMe(String phone) {
        MainActivity main = openMain(phone);
        click(main, R.id.ll_main_me);
        await(() -> ((TextView) main.findViewById(R.id.tv_me_phone)).getText().toString().equals(phone));
        return main;
    }

    @Test
    public void profileHeaderAndTheScreensItOpens() {
        MainActivity main = openMe("13800000001");
        assertEquals("张三", ((TextView) main.findViewById(R.id.tv_me_name)).getText().toString());
        assertEquals("1280.50", ((TextView) main.findViewById(R.id.tv_me_money)).getText().toString());
        // The sub-agent count is read from the server's data, so it follows the seed.
        assertEquals(String.valueOf(server.data.countSubUsers(1)), ((TextView) main.findViewById(R.id.tv_me_daili)).getText().toString());
        // Agent 1's type icon comes from me_fuwu, while agent 2's comes from me_daili.
        assertEquals(R.drawable.me_fuwu, shadowOf(((ImageView) main.findViewById(R.id.iv_me_type)).getDrawable()).getCreatedFromResId());

        click(main, R.id.ll_me_top);
        // The profile row passes the loaded profile under me_info_data_f, the same extra that
        // MeInfoActivityTest builds.
        assertNotNull(started(MeInfoActivity.class).getSerializableExtra("me_info_data_f"));
        click(main, R.id.ll_me_action);
        started(ExerciseCenterActivity.class);
        click(main, R.id.ll_me_login);
        started(LoginPwdActivity.class);
        click(main, R.id.ll_me_modifyphone);
        started(PhoneOneActivity.class);
        click(main, R.id.ll_me_payment);
        started(ModifyPaymentActivity.class); // agent 1 has a payment password
    }

    @Test
    public void withoutAPaymentPasswordItOpensTheSetScreen() {
        MainActivity main = openMe("13800000002");
        assertEquals(R.drawable.me_daili, shadowOf(((ImageView) main.findViewById(R.id.iv_me_type)).getDrawable()).getCreatedFromResId());
        click(main, R.id.ll_me_payment);
        started(NewPaymentPwdActivity.class);
    }

    @Test
    public void logOutAfterConfirmingClearsTheTokenAndGoesBackToLogin() {
        MainActivity main = openMe("13800000001");
        click(main, R.id.ll_me_out);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The left button cancels the logout, so the token is still saved.
        click(confirm.findViewById(R.id.wevey_left));
        assertNotNull(MyApplication.sp.getString("login_token_f", null));

        click(main, R.id.ll_me_out);
        // The right button confirms the logout.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wevey_right));
        assertNull(MyApplication.sp.getString("login_token_f", null));
        started(LoginActivity.class);
        assertTrue(main.isFinishing());
    }
}
