package com.ixbenex.zhihuifuwu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test steps shared by the start, login and main-screen tests. */
public final class Screens {
    private Screens() {
    }

    /** A tap; the looper then runs what it posted, such as ButterKnife's re-enabling of clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /** The next screen started (Robolectric keeps one queue for the app), checked to be of this class. */
    public static Intent started(Class<? extends Activity> screen) {
        ServerTest.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Starts a screen with a copy of the intent, since screens change theirs. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, new Intent(intent)).setup().get();
    }

    /** Logs in as the seed agent and opens the main screen, as a successful login does (permissions granted before). */
    public static MainActivity openMain(String phone) {
        ServerTest.loginAs(phone);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
