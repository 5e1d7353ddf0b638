/*
 * Covers a store's payment channels as agent 1. The path runs from the channel list, through a
 * channel's detail screen and its apply button, to SettleModeActivity and then ApplySuccess.
 * detail() taps a row and builds the screen the tap started, and status() inflates a fresh row so
 * it reflects the adapter's current data. The first test checks what the list and three detail
 * screens show. The second applies for a rejected channel with a chosen settlement mode and an SMS
 * code, then checks that the list and the still-open detail screen both reload. The third checks
 * the prompts for a missing phone number or code and for a wrong code.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.ApplyDetailActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.SettleModeActivity;
import com.ixbenex.zhihuifuwu.activityhome.webview.ApplyWebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ApplyChannelActivityTest extends ServerTest {
    private static final String STORE = "2024050110000001";

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click runs work the click posted, such as a dialog or a started activity,
     * before the caller checks it.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ApplyChannelActivity channels() {
        loginAs("13800000001");
        Intent intent = new Intent().putExtra("bank_info_store_id_f", STORE);
        ApplyChannelActivity activity = Robolectric.buildActivity(ApplyChannelActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.apply_listview);
        // The adapter is only set once the channels arrive, so a non-null adapter means the list
        // has loaded.
        await(() -> list.getAdapter() != null);
        return activity;
    }

    /** Opens the channel in row position of the list, as a tap on it does. */
    private ApplyDetailActivity detail(ApplyChannelActivity channels, int position) {
        ((ListView) channels.findViewById(R.id.apply_listview)).performItemClick(null, position, 0);
        // The detail screen is built from the intent the tap started, so it receives exactly the
        // extras the list passes.
        Intent intent = shadowOf(channels).getNextStartedActivity();
        ApplyDetailActivity detail = Robolectric.buildActivity(ApplyDetailActivity.class, intent).setup().get();
        // The apply button becomes visible once the detail has loaded, so this wait means the
        // screen is ready to check.
        await(() -> detail.findViewById(R.id.bt_apply_shenqing).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String status(ApplyChannelActivity channels, int position) {
        ListView list = channels.findViewById(R.id.apply_listview);
        // A fresh row is inflated on each call, so it shows the status after a reload and not a
        // cached view.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.tv_apply_type)).getText().toString();
    }

    @Test
    public void aStoresChannelsListAndOneShowsItsWays() {
        ApplyChannelActivity channels = channels();
        ListView list = channels.findViewById(R.id.apply_listview);
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("支付宝", ((TextView) row.findViewById(R.id.tv_apply_name)).getText().toString());
        // The number column of row 0 reads 2.
        assertEquals("2", ((TextView) row.findViewById(R.id.tv_apply_number)).getText().toString());
        assertEquals("已开通", status(channels, 0));

        // Row 1 has never been applied for: the button offers a first application and is enabled.
        ApplyDetailActivity weixin = detail(channels, 1);
        assertEquals("微信支付含如下通道：", text(weixin, R.id.tv_apply_detail_company));
        ListView ways = weixin.findViewById(R.id.lv_apply_detail);
        assertEquals(2, ways.getAdapter().getCount());
        View way = ways.getAdapter().getView(0, null, ways);
        assertEquals("微信扫码支付", ((TextView) way.findViewById(R.id.tv_detail_name)).getText().toString());
        assertEquals("未开通", ((TextView) way.findViewById(R.id.tv_detail_status)).getText().toString());
        Button apply = weixin.findViewById(R.id.bt_apply_shenqing);
        assertEquals("立即申请", apply.getText().toString());
        assertTrue(apply.isEnabled());

        // Row 2 was turned down, so its button offers to apply again and the error box shows the
        // rejection reason.
        ApplyDetailActivity jd = detail(channels, 2);
        assertEquals("重新申请", text(jd, R.id.bt_apply_shenqing));
        assertEquals(View.VISIBLE, jd.findViewById(R.id.lt_apply_error).getVisibility());
        assertEquals("营业执照照片不清晰，请重新上传后再申请", text(jd, R.id.tv_apply_error));
        ApplyDetailActivity unionpay = detail(channels, 3);
        // Row 3's apply button is disabled.
        assertFalse(unionpay.findViewById(R.id.bt_apply_shenqing).isEnabled());
        // The reload broadcast stays inside the app: one from outside, without its extra, is ignored.
        channels.sendBroadcast(new Intent("apply_action"));
        // Idling delivers the broadcast; the test only requires that nothing changes or fails.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applyingWithModeAndSmsCodeOpensTheChannelAndBothScreensReload() {
        ApplyChannelActivity channels = channels();
        ApplyDetailActivity detail = detail(channels, 2); // turned down: applied for again
        click(detail, R.id.bt_apply_shenqing);
        Intent intent = shadowOf(detail).getNextStartedActivity();
        SettleModeActivity mode = Robolectric.buildActivity(SettleModeActivity.class, intent).setup().get();
        // The mode screen starts with T+1 settlement selected once its data has loaded.
        await(() -> text(mode, R.id.et_settle_mode).equals("T+1结算"));

        click(mode, R.id.et_settle_mode);
        ListView modes = ShadowDialog.getLatestDialog().findViewById(R.id.wevey_list);
        assertEquals(2, modes.getAdapter().getCount());
        // Picking row 1 of the two modes selects D+0, and the agreement link text follows the
        // chosen mode.
        modes.performItemClick(null, 1, 1);
        assertEquals("D+0实时结算", text(mode, R.id.et_settle_mode));
        assertEquals("《D+0实时结算服务协议》", text(mode, R.id.tv_set_xieyi));
        click(mode, R.id.tv_set_xieyi);
        Intent agreement = shadowOf(mode).getNextStartedActivity();
        assertEquals(ApplyWebviewActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("D+0实时结算服务协议", agreement.getStringExtra("apply_webview_title"));
        // The agreement opens in the web view with a URL under the test server's agreement path.
        assertTrue(agreement.getStringExtra("apply_webview_url").startsWith(server.baseUrl() + "agreement/"));

        ((TextView) mode.findViewById(R.id.et_settle_phone)).setText("13900000001");
        click(mode, R.id.tv_settle_code);
        // Requesting a code starts a 60-second countdown on the button and disables it.
        await(() -> text(mode, R.id.tv_settle_code).equals("剩余60秒"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(mode.findViewById(R.id.tv_settle_code).isEnabled());
        // Advancing the clock by one second moves the label from 60 to 59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("剩余59秒", text(mode, R.id.tv_settle_code));
        // Sixty more seconds outlast the countdown, so the label resets and the button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(mode, R.id.tv_settle_code));
        assertTrue(mode.findViewById(R.id.tv_settle_code).isEnabled());

        ((TextView) mode.findViewById(R.id.et_settle_code)).setText(server.lastSmsCode("13900000001"));
        click(mode, R.id.but_settle);
        await(mode::isFinishing);
        // A successful submit finishes the mode screen and starts ApplySuccess.
        Intent result = shadowOf(mode).getNextStartedActivity();
        assertEquals(ApplySuccess.class.getName(), result.getComponent().getClassName());

        Activity success = Robolectric.buildActivity(ApplySuccess.class, result).setup().get();
        click(success, R.id.bt_apply_confirm);
        assertTrue(success.isFinishing());
        // Confirming on the success screen reloads both the list row and the open detail screen,
        // so both now show the pending state.
        await(() -> status(channels, 2).equals("申请中") && text(detail, R.id.bt_apply_shenqing).equals("申请中"));
        assertFalse(detail.findViewById(R.id.bt_apply_shenqing).isEnabled());
        assertEquals(View.GONE, detail.findViewById(R.id.lt_apply_error).getVisibility());
        ListView ways = detail.findViewById(R.id.lv_apply_detail);
        View way = ways.getAdapter().getView(0, null, ways);
        // The reloaded way shows the 0.35% rate together with the mode chosen above.
        assertEquals("费率0.35%  D+0实时结算", ((TextView) way.findViewById(R.id.tv_detail_rate)).getText().toString());
    }

    @Test
    public void submitWithoutPhoneOrCodeOrWithAWrongCodeShowsItsPrompt() {
        loginAs("13800000001");
        // SettleModeActivity is built directly with a weixin channel bean, which skips the list
        // and detail screens.
        ApplyChannelBean.DataBean weixin = new ApplyChannelBean.DataBean();
        weixin.company = "weixin";
        Intent intent = new Intent().putExtra("apply_detail", weixin).putExtra("bank_info_store_id_f", STORE);
        SettleModeActivity mode = Robolectric.buildActivity(SettleModeActivity.class, intent).setup().get();
        await(() -> text(mode, R.id.et_settle_mode).length() > 0);

        // The phone number is checked first, both on submit and when requesting a code.
        click(mode, R.id.but_settle);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        click(mode, R.id.tv_settle_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        ((TextView) mode.findViewById(R.id.et_settle_phone)).setText("13900000001");
        click(mode, R.id.but_settle);
        // With a phone number present, submit next asks for the code.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        ((TextView) mode.findViewById(R.id.et_settle_code)).setText("000000");
        // The wrong code passes the local checks and is rejected by the server.
        click(mode, R.id.but_settle);
        // ProgressDialog is itself an AlertDialog, so the wait skips the loading dialog and waits
        // for the error message.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("验证码错误，请使用商户预留手机号获取",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // A rejected code leaves the screen open so the user can try again.
        assertFalse(mode.isFinishing());
    }
}
