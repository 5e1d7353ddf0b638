package com.ixbenex.zhihuifuwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.login.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Starts the app as a launcher would: the stand-in server, then the manifest's launcher activity
 * under Robolectric; prints what the first screen holds. `mvn -q -B test -Dtest=StartApp`
 */
public class StartApp extends ServerTest {

    @Test
    public void launcherOpensLoginWithTheLastAccount() throws Exception {
        loginAs("13800000002"); // an earlier session, so there is a last account to pre-fill
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        Activity first = Robolectric.buildActivity(Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class), launch)
                .setup().get();

        assertTrue(first instanceof LoginActivity);
        assertEquals("13800000002", ((EditText) first.findViewById(R.id.et_login_name)).getText().toString());
        StringBuilder screen = new StringBuilder();
        texts(first.getWindow().getDecorView(), screen);
        System.out.println("\n=== " + first.getClass().getName() + " (server " + server.baseUrl() + ") ===" + screen + "\n");
    }

    /** The visible texts and hints of the view tree, one per line. */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView t = (TextView) view;
            String text = t.getText().toString().trim();
            if (!text.isEmpty()) out.append("\n").append(text);
            else if (t.getHint() != null) out.append("\n[").append(t.getHint()).append("]");
        } else if (view.getContentDescription() != null) {
            out.append("\n(").append(view.getContentDescription()).append(")");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
