package com.ixbenex.zhihuifuwu.activityhome.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.view.PhotographDialog;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** The onboarding screens as the agent 13800000003 (who has no store yet) goes through them. */
public abstract class OnboardingTest extends ServerTest {
    @Before
    public void freshForm() throws Exception {
        // the sub-screens leave their results in the ADD_* statics, which outlive a test
        for (Field f : Constants.class.getFields()) {
            if (f.getName().startsWith("ADD_") && f.getType() == String.class && !Modifier.isFinal(f.getModifiers())) {
                f.set(null, "");
            }
        }
        Constants.ADD_STORE_TYPE = 0;
        Constants.ADD_openTime = true;
        loginAs("13800000003");
    }

    /** Starts the screen that from has (just) started, with its intent, as the framework would. */
    protected static <T extends Activity> T open(Activity from, Class<T> type) {
        await(() -> shadowOf(from).peekNextStartedActivity() != null && shadowOf(from).peekNextStartedActivity().getComponent() != null);
        Intent intent = shadowOf(from).peekNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Hands the result of the finished screen back to the one that started it. */
    protected static void back(Activity from, Activity screen) {
        assertTrue(screen.isFinishing());
        shadowOf(from).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Taps view and hands the screen a real picture as the camera (request 6000: the file named in
     * PhotographDialog.mSp) or the gallery (6001: its Uri) would; returns the URL it stored.
     */
    protected String photo(Activity screen, int view, boolean camera, Supplier<String> stored) throws Exception {
        hand(screen, view, camera);
        await(() -> !TextUtils.isEmpty(stored.get()));
        assertTrue(stored.get().startsWith(server.baseUrl() + "uploads/"));
        return stored.get();
    }

    /** Taps view and hands the screen the picture, without waiting for its upload. */
    protected static void hand(Activity screen, int view, boolean camera) throws Exception {
        click(screen, view);
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        String name = camera ? "camera.jpg" : "picked.jpg";
        File file = new File(camera ? PhotographDialog.Image_SAVEDIR : RuntimeEnvironment.getApplication().getCacheDir().getPath(), name);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (camera) {
            PhotographDialog.mSp.edit().putString("img", name).commit();
        }
        shadowOf(screen).callOnActivityResult(camera ? 6000 : 6001, Activity.RESULT_OK,
                camera ? null : new Intent().setData(Uri.fromFile(file)));
    }

    /** Picks province, city and district in the region pop-up just opened. */
    protected static void pickRegion(String... names) {
        ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.choice_listview);
        for (String name : names) {
            pick(list, name);
        }
    }

    /** Clicks the row of the list that shows text, once it is there. */
    protected static void pick(ListView list, String text) {
        int[] row = {-1};
        await(() -> (row[0] = rowOf(list, text)) >= 0);
        list.performItemClick(null, row[0], 0);
    }

    private static int rowOf(ListView list, String text) {
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            if (text.equals(((TextView) adapter.getView(i, null, list)).getText().toString())) return i;
        }
        return -1;
    }

    /** The store record of agent 3 on the server. */
    protected Map<String, Object> record() {
        List<Map<String, Object>> stores = server.data.storesOf(server.data.userById(3));
        assertEquals(1, stores.size());
        return stores.get(0);
    }

    /** Clicks the view, then lets the main looper run (ButterKnife takes one click per frame). */
    protected static void click(Activity screen, int id) {
        assertTrue(screen.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
