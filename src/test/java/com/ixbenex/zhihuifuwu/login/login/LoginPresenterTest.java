/*
 * Calls LoginPresenter directly with a view that records each callback as text in events. "[" and
 * "]" stand for showing and hiding the loading dialog, so a whole call sequence is checked as one
 * string. A right password must store the token, the account history and the user's id and name; a
 * wrong one must store none of them.
 */
package com.ixbenex.zhihuifuwu.login.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.ServerTest;

import org.junit.Test;

public class LoginPresenterTest extends ServerTest {
    /**
     * Appended to from the callbacks; the tests wait for its closing "]".
     */
    private final StringBuilder events = new StringBuilder();

    private final LoginContract.IView view = new LoginContract.IView() {
        @Override
        public void onLoginError(String message) {
            events.append("error:").append(message);
        }

        @Override
        public void onLoginSuccess() {
            events.append("success");
        }

        @Override
        public void onWeixinLoginError() {
            events.append("weixin error");
        }

        @Override
        public void showLoadingDialog(String message) {
            events.append("[");
        }

        @Override
        public void hideLoadingDialog() {
            events.append("]");
        }
    };

    @Test
    public void rightPasswordStoresTokenHistoryAndConfigId() {
        new LoginPresenter(view).login("13800000001", "123456");
        // The trailing "]" means the dialog was hidden, which follows the result callback, as
        // "[success]" shows.
        await(() -> events.toString().endsWith("]"));
        assertEquals("[success]", events.toString());
        assertTrue(MyApplication.sp.getString("login_token_f", "").length() > 0);
        assertTrue(MyApplication.sp.getString("login_name_news_f", "").contains("13800000001"));
        assertEquals("1001", MyApplication.sp.getString("login_pwd_id_f", null));
        assertEquals("张三", MyApplication.sp.getString("login_pwd_name_f", null));
        // A successful login leaves no login_pwd_news_f entry.
        assertFalse(MyApplication.sp.contains("login_pwd_news_f"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStoresNothing() {
        new LoginPresenter(view).login("13800000001", "654321");
        await(() -> events.toString().endsWith("]"));
        assertEquals("[error:账号或密码错误]", events.toString());
        // On failure neither the token nor the account history is written.
        assertNull(MyApplication.sp.getString("login_token_f", null));
        assertFalse(MyApplication.sp.contains("login_name_news_f"));
    }
}
