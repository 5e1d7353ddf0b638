package com.ixbenex.zhihuifuwu;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.ixbenex.zhihuifuwu.login.login.LoginContract;
import com.ixbenex.zhihuifuwu.login.login.LoginPresenter;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * Runs each test against a fresh server stand-in on the port the app's setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    static {
        // Retrofit hands enqueue() callbacks to the main thread, as the app's uploads need, only on Android's VM
        System.setProperty("java.vm.name", "Dalvik");
    }

    protected StubServer server;

    @Before
    public void startServer() {
        server = StubServer.start(StubServer.PORT);
    }

    @After
    public void stopServer() {
        // Runs what is still posted, such as ButterKnife's re-enabling of clicks after the last one.
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Logs in through the app's LoginPresenter (password 123456), which stores the token. */
    public static void loginAs(String phone) {
        final boolean[] done = {false};
        new LoginPresenter(new LoginContract.IView() {
            public void onLoginError(String message) { throw new AssertionError(message); }
            public void onLoginSuccess() { }
            public void onWeixinLoginError() { }
            public void showLoadingDialog(String message) { }
            public void hideLoadingDialog() { done[0] = true; }
        }).login(phone, "123456");
        await(() -> done[0]);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
