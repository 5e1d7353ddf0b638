/*
 * Exercises the merchant home screen against the test server. open builds the screen from the same
 * extras the merchant search passes. tap and pick drive its tiles and the store and staff picker
 * dialogs. scan runs the QR scanner the home started for a result, feeds its camera a generated
 * code and returns the scanner's result to the home. prompt waits for the outcome alert, checks it
 * and dismisses it. Together they cover tile navigation, binding an empty code only once, and the
 * shorter path for a store that has no staff.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantBillActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.ApplyChannelActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.data.MerchantDataActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.EquipmentActivity;
import com.ixbenex.zhihuifuwu.zxings.Capture2Activity;
import com.ixbenex.zhihuifuwu.zxings.Capture2ActivityTest;
import com.ixbenex.zhihuifuwu.zxings.encode.CodeCreator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

public class MerchantHomeActivityTest extends ServerTest {

    /** The home of a seed store of agent 1, opened as the merchant list opens it. */
    private static MerchantHomeActivity open(String storeId, String name, String id) {
        loginAs("13800000001");
        Intent intent = new Intent().putExtra("bank_info_store_id_f", storeId).putExtra("bank_info_store_name_f", name)
                .putExtra("bank_info_status_f", "1").putExtra("bank_info_status_desc_f", "审核通过")
                .putExtra("bank_info_fail_time_f", "2024-05-01 10:00:00").putExtra("bank_info_id", id);
        return Robolectric.buildActivity(MerchantHomeActivity.class, intent).setup().get();
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted, such as showing the next dialog,
        // before the test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the store or staff list of the binding dialog to hold rows and taps one. */
    private static void pick(int rows, int row) {
        // The dialog's list fills after a server reply, so the wait needs a dialog whose list has
        // exactly the expected row count. When the counts differ, this also tells the store list
        // apart from the staff list that follows it.
        await(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            ListView list = d == null ? null : d.findViewById(R.id.wevey_list);
            return list != null && list.getAdapter().getCount() == rows;
        });
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.wevey_list);
        TextView view = (TextView) list.getAdapter().getView(row, null, list);
        // A red channel under 0x80 is taken as dark text, so a row drawn in a light colour on the
        // white sheet fails here.
        assertTrue("dark text on the white sheet", Color.red(view.getCurrentTextColor()) < 0x80);
        list.performItemClick(view, row, row);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the scanner the home started, shows its camera a QR code of text, and hands the result back. */
    private static void scan(MerchantHomeActivity home, String text) throws Exception {
        await(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Capture2Activity.class.getName(), started.intent.getComponent().getClassName());
        // 6030 is the request code the home uses for the scanner. The same started intent is later
        // passed to receiveResult so the home can match the reply.
        assertEquals(6030, started.requestCode);
        Capture2Activity scanner = Robolectric.buildActivity(Capture2Activity.class, started.intent).setup().get();
        // The scanner keeps its camera in a private field. It is read by reflection to learn the
        // preview size the fake frame must match.
        Field field = Capture2Activity.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The QR image is turned into a preview frame of exactly that width and height and
        // delivered through the camera's preview callback. After that, the scanner must already be
        // finishing with its result set.
        shadowOf(camera).invokePreviewCallback(Capture2ActivityTest.frame(CodeCreator.createQRCode(text), size.width, size.height));
        assertTrue(scanner.isFinishing());
        shadowOf(home).receiveResult(started.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
    }

    private static void prompt(String message) {
        await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            // Progress dialogs are alert dialogs too, so they are skipped. The wait ends only on a
            // showing alert that carries the outcome message.
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        assertEquals(message, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Dismissing it means a later prompt call cannot match this dialog again, because the wait
        // requires a showing one.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    @Test
    public void tilesOpenTheMerchantsDataChannelsBillsAndEquipment() {
        MerchantHomeActivity home = open("2024050110000001", "深圳南山好味餐厅", "1");
        int[] tiles = {R.id.ll_merchant_home_ziliao, R.id.ll_merchant_home_tongdao, R.id.ll_merchant_home_liushui,
                R.id.ll_merchant_home_shebei};
        Class<?>[] screens = {MerchantDataActivity.class, ApplyChannelActivity.class, MerchantBillActivity.class,
                EquipmentActivity.class};
        // getNextStartedActivity consumes the intent, so each pass of the loop sees only the
        // screen its own tap started, and each one must receive the store id.
        for (int i = 0; i < tiles.length; i++) {
            tap(home, tiles[i]);
            Intent opened = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            assertEquals("2024050110000001", opened.getStringExtra("bank_info_store_id_f"));
        }
    }

    @Test
    public void anEmptyCodeIsBoundToTheChosenStoreAndStaffOnce() throws Exception {
        MerchantHomeActivity home = open("2024050110000001", "深圳南山好味餐厅", "1");
        tap(home, R.id.ll_merchant_home_kongma);
        // The picker offers two stores and then three staff. The first store and the third staff
        // member are chosen, after which the picker is closed before scanning.
        pick(2, 0);
        pick(3, 2);
        assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        scan(home, "QR20240001");
        prompt("绑定成功");

        tap(home, R.id.ll_merchant_home_kongma);
        pick(2, 0);
        pick(3, 0);
        // Scanning the same code again is refused as already bound to a store, even with a
        // different staff member chosen.
        scan(home, "QR20240001");
        prompt("该二维码已绑定门店");
    }

    @Test
    public void aLowerAgentsStoreWithoutStaffGoesStraightToTheScannerAndIsBound() throws Exception {
        MerchantHomeActivity home = open("2024050410000004", "天河水果店", "4"); // a store of agent 2, below agent 1
        tap(home, R.id.ll_merchant_home_kongma);
        // The picker offers a single store, and choosing it leads straight to the scanner with no
        // staff list in between.
        pick(1, 0);
        scan(home, "QR20240002");
        prompt("绑定成功");
    }
}
