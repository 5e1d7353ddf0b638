/*
 * Checks the order of CallBack calls that a model request makes, using LoginModel.login as the
 * request. recorder appends one label per callback to calls, so each test compares the whole
 * sequence. A wrong password still gets an answer from the server, delivered as success with
 * status 2 between start and finish. A stopped server gives start, then failure, then finish. With
 * no active network, only net error and finish are recorded, and start never runs.
 */
package com.ixbenex.zhihuifuwu.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.login.login.LoginModel;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class BaseModelTest extends ServerTest {
    private final List<String> calls = new ArrayList<>();

    private final CallBack<LoginBean> recorder = new CallBack<LoginBean>() {
        @Override
        public void onStart(Disposable d) {
            calls.add("start");
        }

        @Override
        public void onSuccess(LoginBean result) {
            calls.add("success " + result.status);
        }

        @Override
        public void onFailure(Throwable e) {
            calls.add("failure");
        }

        @Override
        public void onFinish() {
            calls.add("finish");
        }

        @Override
        public void onNetError() {
            calls.add("net error");
        }
    };

    @Test
    public void answerIsDeliveredBetweenStartAndFinish() {
        new LoginModel().login("13800000001", "wrong", recorder);
        await(() -> calls.contains("finish"));
        // Status 2 is the server's answer to the wrong password, and it comes through onSuccess,
        // not onFailure.
        assertEquals(List.of("start", "success 2", "finish"), calls);
    }

    @Test
    public void unreachableServerEndsInFailureThenFinish() {
        server.stop();
        new LoginModel().login("13800000001", "123456", recorder);
        await(() -> calls.contains("finish"));
        assertEquals(List.of("start", "failure", "finish"), calls);
        // Starts the server again on its fixed port so that later tests can reach it.
        server = stubserver.StubServer.start(stubserver.StubServer.PORT);
    }

    @Test
    public void withoutNetworkNoRequestGoesOut() {
        ConnectivityManager manager = (ConnectivityManager) MyApplication.getAppManager()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, the model reports a net error instead of sending the
        // request.
        shadowOf(manager).setActiveNetworkInfo(null);
        new LoginModel().login("13800000001", "123456", recorder);
        // The test does not wait here, because the model has already called both callbacks by the
        // time login returns.
        assertEquals(List.of("net error", "finish"), calls);
    }
}
