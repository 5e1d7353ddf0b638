package com.ixbenex.zhihuifuwu.activityhome.agent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.fragment.me.MePageModel;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Helpers of the agent, code and profile screens' tests. */
public abstract class AgentTest extends ServerTest {

    /** The api/user/my_info answer, read through the app's own model as the Home and Me tabs read it. */
    public static MeDataBean.DataBean me() {
        final MeDataBean[] bean = {null};
        new MePageModel().requestMeData(new CallBack<MeDataBean>() {
            @Override
            public void onSuccess(MeDataBean result) {
                bean[0] = result;
            }
        });
        await(() -> bean[0] != null);
        return bean[0].data;
    }

    /** The intent the app started last, checked for its screen and request code (-1: startActivity). */
    public static Intent started(Activity from, Class<?> type, int requestCode) {
        ShadowActivity.IntentForResult next = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), next.intent.getComponent().getClassName());
        assertEquals(requestCode, next.requestCode);
        return next.intent;
    }

    /** Starts the screen the app started last, with its intent, as the framework would. */
    public static <T extends Activity> T open(Activity from, Class<T> type, int requestCode) {
        return Robolectric.buildActivity(type, started(from, type, requestCode)).setup().get();
    }

    /** Hands the result of the finished screen back to the one that started it. */
    public static void back(Activity from, Activity screen, int resultCode) {
        assertTrue(screen.isFinishing());
        assertEquals(resultCode, shadowOf(screen).getResultCode());
        shadowOf(from).receiveResult(screen.getIntent(), resultCode, shadowOf(screen).getResultIntent());
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes one click per frame). */
    public static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void awaitToast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the prompt (not the loading dialog) showing text. */
    public static void awaitPrompt(String text) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && text.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    public static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** The agent names the list shows. */
    public static String name(ListView list, int row) {
        return ((LowerAgentBean.DataBean) list.getAdapter().getItem(row)).name;
    }

    /** The text the QR code in the view holds, read back with zxing. */
    public static String qr(Activity screen, int id) throws Exception {
        Bitmap b = ((BitmapDrawable) ((ImageView) screen.findViewById(id)).getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
    }

    /** Picks province, city and district in the region pop-up just opened. */
    public static void pickRegion(String... names) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.choice_listview);
        for (String name : names) {
            int[] row = {-1};
            await(() -> (row[0] = rowOf(list, name)) >= 0);
            list.performItemClick(null, row[0], 0);
        }
    }

    private static int rowOf(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (text.equals(((TextView) adapter.getView(i, null, list)).getText().toString())) return i;
        }
        return -1;
    }
}
