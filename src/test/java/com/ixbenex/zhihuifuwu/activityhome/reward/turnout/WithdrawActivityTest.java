/*
 * Walks the withdrawal flow through its chained screens against the test server. Each child screen
 * is built from the intent its opener started for a result. giveBack then passes the child's
 * result code and intent to the opener, as the system would. The tests cover a withdrawal
 * confirmed by the payment password, which lowers the server balance and shows in the records.
 * They also cover a wrong or cancelled password that returns nothing, the amount limits, the need
 * for a bound account, and binding and then changing the account with an SMS code.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bindingali.BindAliActivity;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.detaillist.DetailListActivity;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.dialog.ProvingPayActivity;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.provingcode.ProvingAliCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class WithdrawActivityTest extends ServerTest {

    /**
     * Logs in before building, so server calls run for that user. The balance arrives in the same
     * extra the reward screen sets.
     */
    private WithdrawActivity open(String phone, String balance) {
        loginAs(phone);
        return Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("withdraw_money_f", balance)).setup().get();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String dialog() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null while no alert has been shown, so await can keep polling until the error
        // appears.
        return d == null ? null : String.valueOf(shadowOf(d).getMessage());
    }

    /**
     * setText triggers any text watchers, so the screen's validation reacts without a key event.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks and lets ButterKnife's click debouncer take the next click again. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the child's result back to its opener, as the system does when the child finishes. */
    private static void giveBack(Activity opener, ShadowActivity.IntentForResult request, Activity child) {
        // Checked first, so a child that has not finished cannot hand back a result it has not set
        // yet.
        assertTrue(child.isFinishing());
        shadowOf(opener).receiveResult(request.intent, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void withdrawalAfterTheRightPaymentPasswordLowersTheBalanceAndShowsInTheRecords() {
        WithdrawActivity withdraw = open("13800000001", "1280.50");
        TextView account = withdraw.findViewById(R.id.tv_with_ali);
        await(() -> account.getText().toString().equals("zhangsan@example.com"));
        type(withdraw, R.id.et_with_money, "100");
        click(withdraw, R.id.but_with);
        // Confirm does not withdraw directly. It first asks for the payment password in a screen
        // started for a result.
        ShadowActivity.IntentForResult ask = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(ProvingPayActivity.class.getName(), ask.intent.getComponent().getClassName());

        ProvingPayActivity pay = start(ProvingPayActivity.class, ask.intent);
        // The password screen shows the amount as typed, without forced decimals; the success
        // screen later shows it with two.
        assertEquals("¥100", ((TextView) pay.findViewById(R.id.tv_pay_money)).getText().toString());
        type(pay, R.id.et_pay_pwd, "666666");
        click(pay, R.id.but_pay_confirm);
        await(pay::isFinishing);
        giveBack(withdraw, ask, pay);

        // The withdrawal is only requested once the password result has come back, so the test
        // waits for the success screen to be started.
        await(() -> shadowOf(withdraw).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult done = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(2008, done.requestCode);
        // The amount reaches the success screen in this extra, formatted with two decimals.
        assertEquals("100.00", done.intent.getStringExtra("bank_branck_name_f"));
        // 1280.50 minus 100 leaves 1180.50 on the server by the time the success screen is
        // requested.
        assertEquals("1180.50", server.data.userById(1).money);

        WithdrawSuccessActivity success = start(WithdrawSuccessActivity.class, done.intent);
        assertEquals("¥100.00", ((TextView) success.findViewById(R.id.tv_success_money)).getText().toString());
        click(success, R.id.bt_success_confirm);
        giveBack(withdraw, done, success);
        assertTrue(withdraw.isFinishing());
        // Closing the success screen also finishes the withdrawal screen with 2007, the code the
        // reward screen answers by reloading the balance.
        assertEquals(2007, shadowOf(withdraw).getResultCode());

        DetailListActivity records = start(DetailListActivity.class, new Intent());
        ListView list = records.findViewById(R.id.detail_listview);
        // Two records exist: the new withdrawal comes first, shown as under review, followed by
        // one other record.
        await(() -> list.getCount() == 2);
        assertTrue(list.getItemAtPosition(0).toString().startsWith("提现 ¥100.00  审核中\nzhangsan@example.com"));
    }

    @Test
    public void aWrongOrCancelledPaymentPasswordReturnsNothingSoNoWithdrawalIsSent() {
        loginAs("13800000001");
        Intent ask = new Intent().putExtra("withdraw_pwd_money_f", "100");
        ProvingPayActivity pay = start(ProvingPayActivity.class, ask);
        type(pay, R.id.et_pay_pwd, "123456");
        click(pay, R.id.but_pay_confirm);
        // A wrong password shows an alert and keeps the screen open; only cancel closes it.
        await(() -> "支付密码错误".equals(dialog()));
        assertFalse(pay.isFinishing());
        click(pay, R.id.tv_pay_cancel);
        assertTrue(pay.isFinishing());
        // With no result intent the opener gets nothing to act on, and the server balance stays at
        // its starting value.
        assertNull(shadowOf(pay).getResultIntent());
        assertEquals("1280.50", server.data.userById(1).money);
    }

    @Test
    public void theAmountMustBeAtLeast50AndAtMostTheBalanceWithABoundAccount() {
        // A balance of 120.00 lets both limits be hit: 40 is under the 50 minimum and 130 is over
        // the balance.
        WithdrawActivity withdraw = open("13800000001", "120.00");
        View button = withdraw.findViewById(R.id.but_with);
        TextView error = withdraw.findViewById(R.id.tv_with_error);
        await(() -> ((TextView) withdraw.findViewById(R.id.tv_with_ali)).length() > 0);
        type(withdraw, R.id.et_with_money, "40");
        assertEquals("提现金额不得低于50元", error.getText().toString());
        assertFalse(button.isEnabled());
        type(withdraw, R.id.et_with_money, "130");
        assertEquals("提现金额已超出赏金余额", error.getText().toString());
        assertFalse(button.isEnabled());
        // The whole-balance link copies the balance into the field. That passes both checks, hides
        // the error and enables the button.
        click(withdraw, R.id.tv_with_whole);
        assertEquals("120.00", ((EditText) withdraw.findViewById(R.id.et_with_money)).getText().toString());
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(button.isEnabled());
        // An empty field disables the button, and a lone dot is treated like an amount under the
        // 50 minimum.
        type(withdraw, R.id.et_with_money, "");
        assertFalse(button.isEnabled());
        type(withdraw, R.id.et_with_money, ".");
        assertEquals("提现金额不得低于50元", error.getText().toString());
        assertFalse(button.isEnabled());

        // The second user has no bound account, so the bind row shows and even a valid 60 leaves
        // the button disabled.
        WithdrawActivity unbound = open("13800000002", "560.00");
        await(() -> unbound.findViewById(R.id.ll_with_weibang).getVisibility() == View.VISIBLE);
        type(unbound, R.id.et_with_money, "60");
        assertFalse(unbound.findViewById(R.id.but_with).isEnabled());
    }

    @Test
    public void bindingAnAccountAndChangingItWithTheSmsCode() {
        WithdrawActivity withdraw = open("13800000002", "560.00");
        TextView account = withdraw.findViewById(R.id.tv_with_ali);
        await(() -> withdraw.findViewById(R.id.ll_with_weibang).getVisibility() == View.VISIBLE);
        click(withdraw, R.id.ll_with_weibang);
        ShadowActivity.IntentForResult bindAsk = shadowOf(withdraw).getNextStartedActivityForResult();
        // 2009 is the request code for binding. Once the bind screen's result is handed back, the
        // account is read again and shown.
        assertEquals(2009, bindAsk.requestCode);
        BindAliActivity bind = start(BindAliActivity.class, bindAsk.intent);
        type(bind, R.id.et_bind_account, "lisi@example.com");
        click(bind, R.id.but_bind_confirm);
        await(bind::isFinishing);
        giveBack(withdraw, bindAsk, bind);
        await(() -> account.getText().toString().equals("lisi@example.com"));

        click(withdraw, R.id.tv_with_change);
        ShadowActivity.IntentForResult changeAsk = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals(ProvingAliCodeActivity.class.getName(), changeAsk.intent.getComponent().getClassName());
        ProvingAliCodeActivity proving = start(ProvingAliCodeActivity.class, changeAsk.intent);
        click(proving, R.id.tv_proving_send);
        // The code is read from the server's record of sent SMS codes, which exists only after the
        // send request has arrived.
        await(() -> server.lastSmsCode("13800000002") != null);
        String code = server.lastSmsCode("13800000002");

        // A wrong code changes nothing and returns nothing.
        type(proving, R.id.et_proving_code, "000000".equals(code) ? "111111" : "000000");
        // The next button opens the bind screen carrying whatever code was typed. The code is only
        // rejected when the new account is confirmed there.
        click(proving, R.id.but_proving_next);
        ShadowActivity.IntentForResult wrongAsk = shadowOf(proving).getNextStartedActivityForResult();
        BindAliActivity wrong = start(BindAliActivity.class, wrongAsk.intent);
        type(wrong, R.id.et_bind_account, "new@example.com");
        click(wrong, R.id.but_bind_confirm);
        await(() -> "验证码错误".equals(dialog()));
        assertFalse(wrong.isFinishing());

        type(proving, R.id.et_proving_code, code);
        click(proving, R.id.but_proving_next);
        ShadowActivity.IntentForResult rightAsk = shadowOf(proving).getNextStartedActivityForResult();
        assertEquals(code, rightAsk.intent.getStringExtra("proving_ali_code_f"));
        BindAliActivity right = start(BindAliActivity.class, rightAsk.intent);
        type(right, R.id.et_bind_account, "new@example.com");
        click(right, R.id.but_bind_confirm);
        await(right::isFinishing);
        // Results return innermost first: the bind screen to the code screen, then the code screen
        // to the withdrawal screen, which then shows the new account.
        giveBack(proving, rightAsk, right);
        giveBack(withdraw, changeAsk, proving);
        await(() -> account.getText().toString().equals("new@example.com"));
    }
}
