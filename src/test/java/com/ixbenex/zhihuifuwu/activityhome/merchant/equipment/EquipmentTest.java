/*
 * Tests the device screens of one store: the hub that opens the three device lists and the
 * application form, the form's checks and submit, the lists themselves, adding a device, and the
 * details screen that copies, edits and deletes. Each screen is built with Robolectric from the
 * intent the previous screen started, so extras travel as they would on a device. next opens the
 * screen started last, pick also hands a picker's result back to its opener, and tap drains the
 * main looper after each click. Dialogs are found through Robolectric's record of the latest one
 * and answered with their positive button. A list reload after a save is detected by waiting for
 * the list to get a new adapter.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.add.AddEquipmentActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.apply.ApplyEquActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bobao.BaobaoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.details.EquDetailsActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.print.PrintActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.scan.ScanAcitivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class EquipmentTest extends ServerTest {

    /** The hub of seed store 1 of agent 1, opened as MerchantHomeActivity opens it. */
    private static Activity hub() {
        // bank_info_id is passed on only to the three lists, as the first test checks.
        return open(EquipmentActivity.class, new Intent().putExtra("bank_info_store_id_f", "2024050110000001")
                .putExtra("bank_info_store_name_f", "深圳南山好味餐厅").putExtra("bank_info_id", "1"));
    }

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so its views and
        // listeners are ready on return.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the screen that opener started last, with the intent it used. */
    private static Activity next(Activity opener) throws Exception {
        // The intent is taken from the queue, so each started screen is opened once.
        Intent intent = shadowOf(opener).getNextStartedActivity();
        // asSubclass throws ClassCastException if the started component is not an Activity.
        return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** Opens the picker that opener started for a result, taps a row once it has loaded, and returns its result. */
    private static Activity pick(Activity opener, int row) throws Exception {
        // The for-result record holds the intent that receiveResult needs to route the picker's
        // answer back to the opener.
        ShadowActivity.IntentForResult started = shadowOf(opener).peekNextStartedActivityForResult();
        Activity picker = next(opener);
        click(loaded(picker, R.id.listview), row);
        // Tapping a row both sets the result and finishes the picker.
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver results by itself; this passes the picker's result code and
        // data to the opener's onActivityResult.
        shadowOf(opener).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The finished picker is returned so tests can still look at its rows.
        return picker;
    }

    /** Clicks, then runs the main looper, which also lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    private static ListView loaded(Activity activity, int id) {
        final ListView list = activity.findViewById(id);
        // Waits only for an adapter to be set, not for any rows; callers check counts themselves.
        await(() -> list.getAdapter() != null);
        return list;
    }

    private static View row(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row view on every call.
        return list.getAdapter().getView(i, null, list);
    }

    private static void click(ListView list, int i) {
        // The row's position is also passed as its id.
        list.performItemClick(row(list, i), i, i);
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The latest prompt (not a loading dialog), once shown. */
    private static AlertDialog prompt(String message) {
        // ProgressDialog extends AlertDialog, so without this check a loading dialog would be
        // taken for the prompt.
        await(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(d).getMessage().toString());
        return d;
    }

    private static void confirm(String message) {
        // The positive button is pressed through tap so the looper runs whatever the press posted.
        tap(prompt(message).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static int ticked(ListView list, int tickId) {
        int found = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each row is rebuilt and its tick checked, and a second visible tick fails the
            // assertion, so the result is the only ticked row or -1; with a tick on row 1 alone,
            // found goes from -1 to 1.
            if (row(list, i).findViewById(tickId).getVisibility() == View.VISIBLE) {
                assertEquals(-1, found);
                found = i;
            }
        }
        return found;
    }

    @Test
    public void hubOpensTheThreeListsWithTheStoreAndTheApplication() {
        Activity hub = hub();
        assertEquals("设备管理", text(hub, R.id.tv_base_title));
        // Tiles and screens pair by index; the fourth, the application form, is the only one
        // started without bank_info_id.
        int[] tiles = {R.id.ll_equ_print, R.id.ll_equ_scan, R.id.ll_equ_bobao, R.id.tv_equ_register};
        Class<?>[] screens = {PrintActivity.class, ScanAcitivity.class, BaobaoActivity.class, ApplyEquActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            tap(hub, tiles[i]);
            Intent intent = shadowOf(hub).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertEquals("2024050110000001", intent.getStringExtra("bank_info_store_id_f"));
            // i < 3 covers the three lists, so null is expected for the form.
            assertEquals(i < 3 ? "1" : null, intent.getStringExtra("bank_info_id"));
        }
    }

    @Test
    public void applyingWithTypeRegionAndAddressOpensTheSuccessPage() throws Exception {
        loginAs("13800000001");
        Activity hub = hub();
        tap(hub, R.id.tv_equ_register);
        Activity apply = next(hub);
        tap(apply, R.id.et_app_type);
        // The second entry of the type dialog fills the type field.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.wevey_item2));
        assertEquals("扫码设备", text(apply, R.id.et_app_type));

        tap(apply, R.id.et_app_address);
        PopupWindow popup = shadowOf(apply.getApplication()).getLatestPopupWindow();
        final ListView regions = (ListView) popup.getContentView().findViewById(R.id.choice_listview);
        for (String name : new String[]{"广东省", "深圳市", "南山区"}) {
            // Each level loads into the same popup list, and its first row is expected to be the
            // next name in the chain.
            await(() -> regions.getAdapter() != null && regions.getAdapter().getCount() > 0);
            final ListAdapter shown = regions.getAdapter();
            assertEquals(name, text(row(regions, 0), R.id.tv_address_name));
            click(regions, 0);
            // Picking a province or city puts a new adapter in for the next level; the district is
            // the last level, so picking it closes the popup instead.
            if (!name.equals("南山区")) await(() -> regions.getAdapter() != shown);
        }
        assertEquals("广东省 深圳市 南山区", text(apply, R.id.et_app_address));
        assertFalse(popup.isShowing());

        ((TextView) apply.findViewById(R.id.et_app_name)).setText("赵六");
        ((TextView) apply.findViewById(R.id.et_app_phone)).setText("13900000001");
        ((TextView) apply.findViewById(R.id.ed_app_details)).setText("科技园路1号");
        tap(apply, R.id.but_commit);
        // Confirming the success prompt finishes the form and starts the success page.
        confirm("申请成功，请等待审核");
        assertTrue(apply.isFinishing());
        Activity success = next(apply);
        assertEquals(ApplyEquSuccessActivity.class, success.getClass());
        assertEquals("设备申请", text(success, R.id.tv_base_title));
        tap(success, R.id.bt_refund_confirm);
        assertTrue(success.isFinishing());
    }

    @Test
    public void anEmptyRequiredFieldStopsTheSubmitWithItsPrompt() {
        Activity apply = open(ApplyEquActivity.class, new Intent().putExtra("bank_info_store_id_f", "2024050110000001"));
        int[] fields = {R.id.et_app_type, R.id.et_app_name, R.id.et_app_phone, R.id.et_app_address, R.id.ed_app_details};
        String[] prompts = {"请选择设备", "请输入收货人姓名", "请输入收货人电话", "请选择地区", "请补充详细收货地址"};
        // Submit is tapped while the fields are filled one at a time in this order, so each tap is
        // stopped by the next empty field: first the type, then the name, and so on.
        for (int i = 0; i < fields.length; i++) {
            tap(apply, R.id.but_commit);
            confirm(prompts[i]);
            ((TextView) apply.findViewById(fields[i])).setText("x");
        }
        // The add screen checks its three fields the same way, with its own save button.
        Activity add = open(AddEquipmentActivity.class, new Intent().putExtra("add_print_equ_type", "p"));
        int[] addFields = {R.id.et_equ_type, R.id.et_equ_xinghao, R.id.et_equ_miyao};
        String[] addPrompts = {"请选择设备类型", "请输入设备型号", "请输入设备秘钥"};
        for (int i = 0; i < addFields.length; i++) {
            tap(add, R.id.tv_base_conserve);
            confirm(addPrompts[i]);
            ((TextView) add.findViewById(addFields[i])).setText("x");
        }
        // The newest dialog is still the last prompt, not a loading dialog.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog);
    }

    @Test
    public void theThreeListsShowTheStoresDevicesOfTheirKind() throws Exception {
        loginAs("13800000001");
        Activity hub = hub();
        int[] tiles = {R.id.ll_equ_print, R.id.ll_equ_scan, R.id.ll_equ_bobao};
        int[] lists = {R.id.print_listview, R.id.scan_listview, R.id.bo_listview};
        // Expected device names for each list, in row order; the print list has two rows.
        String[][] rows = {{"飞鹅云打印机", "易联云打印机"}, {"新大陆N5"}, {"云喇叭"}};
        for (int i = 0; i < tiles.length; i++) {
            tap(hub, tiles[i]);
            ListView list = loaded(next(hub), lists[i]);
            assertEquals(rows[i].length, list.getAdapter().getCount());
            for (int r = 0; r < rows[i].length; r++) {
                assertEquals(rows[i][r], text(row(list, r), R.id.tv_print_name));
            }
        }
        // A second store has no devices in this list, so the no-data view shows.
        Activity other = open(BaobaoActivity.class, new Intent().putExtra("bank_info_store_id_f", "2024050210000002"));
        assertEquals(0, loaded(other, R.id.bo_listview).getAdapter().getCount());
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_bo_nodata).getVisibility());
    }

    @Test
    public void aListWithAnExpiredLoginShowsTheServersMessage() {
        // commit() writes the token at once, so the list's request uses it.
        MyApplication.sp.edit().putString("login_token_f", "expired").commit();
        open(ScanAcitivity.class, new Intent().putExtra("bank_info_store_id_f", "2024050110000001"));
        // The list shows the server's message for the expired token as a prompt.
        prompt("登录已失效，请重新登录");
    }

    @Test
    public void anAddedDeviceShowsInItsList() throws Exception {
        loginAs("13800000001");
        Activity hub = hub();
        tap(hub, R.id.ll_equ_print);
        Activity list = next(hub);
        ListView rows = loaded(list, R.id.print_listview);
        tap(list, R.id.ll_print_add);
        // Peeked now so the add screen's result can be handed back to the list after saving.
        ShadowActivity.IntentForResult started = shadowOf(list).peekNextStartedActivityForResult();
        Activity add = next(list);
        assertEquals("添加打印设备", text(add, R.id.tv_base_title));
        // The store field starts with the store name passed down from the hub.
        assertEquals("深圳南山好味餐厅", text(add, R.id.et_equ_store));

        tap(add, R.id.et_equ_store);
        // Row 0 of the store picker replaces it with another store.
        pick(add, 0);
        assertEquals("好味餐厅", text(add, R.id.et_equ_store));
        tap(add, R.id.et_equ_staff);
        // The staff choice is a dialog rather than a screen, so the test waits until it shows.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog staff = ShadowDialog.getLatestDialog();
        click((ListView) staff.findViewById(R.id.wevey_list), 1);
        assertEquals("小李", text(add, R.id.et_equ_staff));
        tap(add, R.id.et_equ_type);
        pick(add, 1);
        assertEquals("易联云打印机", text(add, R.id.et_equ_type));
        ((TextView) add.findViewById(R.id.et_equ_xinghao)).setText("YL80099");
        ((TextView) add.findViewById(R.id.et_equ_miyao)).setText("key99");
        tap(add, R.id.tv_base_conserve);
        confirm("设备绑定成功");
        assertTrue(add.isFinishing());

        // The reload after the result sets a new adapter, so the old one is kept for comparison.
        final ListAdapter before = rows.getAdapter();
        shadowOf(list).receiveResult(started.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        await(() -> rows.getAdapter() != before);
        // Two devices plus the new one make 3, with the new one last at index 2.
        assertEquals(3, rows.getAdapter().getCount());
        View added = row(rows, 2);
        assertEquals("易联云打印机", text(added, R.id.tv_print_name));
        assertEquals("小李", text(added, R.id.tv_print_staff));
        assertEquals("型号：YL80099", text(added, R.id.tv_print_no));
    }

    @Test
    public void detailsCopyEditAndDelete() throws Exception {
        loginAs("13800000001");
        Activity list = open(PrintActivity.class, new Intent().putExtra("bank_info_store_id_f", "2024050110000001"));
        final ListView rows = loaded(list, R.id.print_listview);
        click(rows, 1);
        // Peeked so the details screen's result can be returned to the list.
        ShadowActivity.IntentForResult started = shadowOf(list).peekNextStartedActivityForResult();
        Activity details = next(list);
        assertEquals("小王", text(details, R.id.et_equ_det_staff));
        assertEquals("易联云打印机", text(details, R.id.et_equ_det_type));
        // The type field stays disabled until modify is tapped.
        assertFalse(details.findViewById(R.id.et_equ_det_type).isEnabled());

        tap(details, R.id.et_equ_det_miyao);
        confirm("是否复制设备秘钥？");
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Confirming the prompt puts the device key on the clipboard.
        assertEquals("x2c9b4e7", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        tap(details, R.id.tv_base_modify);
        assertEquals(View.VISIBLE, details.findViewById(R.id.tv_base_conserve).getVisibility());
        assertTrue(details.findViewById(R.id.et_equ_det_type).isEnabled());
        ((TextView) details.findViewById(R.id.et_equ_det_xinghao)).setText("YL80077");
        tap(details, R.id.tv_base_conserve);
        confirm("修改成功");
        ListAdapter before = rows.getAdapter();
        shadowOf(list).receiveResult(started.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        // Row 1 is read again from the new adapter to see the new model.
        await(() -> rows.getAdapter() != before);
        assertEquals("型号：YL80077", text(row(rows, 1), R.id.tv_print_no));

        click(rows, 0);
        started = shadowOf(list).peekNextStartedActivityForResult();
        details = next(list);
        // The device in row 0 has no single staff member, which the field shows as 全部.
        assertEquals("全部", text(details, R.id.et_equ_det_staff));
        tap(details, R.id.tv_equ_det_detele);
        confirm("设备解绑成功");
        ListAdapter kept = rows.getAdapter();
        shadowOf(list).receiveResult(started.intent, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        await(() -> rows.getAdapter() != kept);
        // Deleting row 0 leaves one row, the device edited above, now at index 0.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("型号：YL80077", text(row(rows, 0), R.id.tv_print_no));
    }

    @Test
    public void thePickersTickTheCurrentChoice() throws Exception {
        loginAs("13800000001");
        Activity add = open(AddEquipmentActivity.class, new Intent().putExtra("add_print_equ_type", "s")
                .putExtra("bank_info_store_id_f", "2024050110000001").putExtra("bank_info_id", "1"));
        tap(add, R.id.et_equ_store);
        // Picking row 1 sends a result, while the picker still ticks row 0, the store it was
        // opened with.
        assertEquals(0, ticked(loaded(pick(add, 1), R.id.listview), R.id.iv_Store_select));
        assertEquals("好味二店", text(add, R.id.et_equ_store));
        tap(add, R.id.et_equ_store);
        // Reopened, the picker ticks row 1, the store just chosen.
        assertEquals(1, ticked(loaded(next(add), R.id.listview), R.id.iv_Store_select));

        tap(add, R.id.et_equ_type);
        // No type was set, so the type picker showed no tick before the pick.
        assertEquals(-1, ticked(loaded(pick(add, 1), R.id.listview), R.id.iv_Store_select));
        assertEquals("微派T5", text(add, R.id.et_equ_type));
        tap(add, R.id.et_equ_type);
        assertEquals(1, ticked(loaded(next(add), R.id.listview), R.id.iv_Store_select));

        Activity list = open(PrintActivity.class, new Intent().putExtra("bank_info_store_id_f", "2024050110000001"));
        click(loaded(list, R.id.print_listview), 0);
        Activity details = next(list);
        tap(details, R.id.tv_base_modify);
        tap(details, R.id.et_equ_det_staff);
        Activity staff = pick(details, 0);
        // The tick outside the list shows while the device's staff is the all-staff choice, and no
        // row in the list is ticked.
        assertEquals(View.VISIBLE, staff.findViewById(R.id.iv_staff_select).getVisibility());
        assertEquals(-1, ticked((ListView) staff.findViewById(R.id.listview), R.id.iv_staff_select));
        assertEquals("小王", text(details, R.id.et_equ_det_staff));
        tap(details, R.id.et_equ_det_staff);
        staff = next(details);
        // After row 0 is chosen, reopening ticks that row and hides the separate tick.
        assertEquals(0, ticked(loaded(staff, R.id.listview), R.id.iv_staff_select));
        assertEquals(View.GONE, staff.findViewById(R.id.iv_staff_select).getVisibility());
    }
}
