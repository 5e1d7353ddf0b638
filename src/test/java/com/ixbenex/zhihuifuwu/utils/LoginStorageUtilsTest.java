/*
 * Checks LoginStorageUtils.loginStorage alone, with a bare LoginBean holding only a token. history
 * parses the saved JSON account list with Gson and returns its accounts in stored order, so both
 * the cap and the reordering can be asserted.
 */
package com.ixbenex.zhihuifuwu.utils;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginAccountBean;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginStorageUtilsTest {

    private static void login(String account) {
        LoginBean bean = new LoginBean();
        bean.data = new LoginBean.DataBean();
        bean.data.token = "token-" + account;
        // The token names its account, so the stored token shows which login came last.
        LoginStorageUtils.loginStorage(account, bean);
    }

    private static List<String> history() {
        List<LoginAccountBean.DataBean> list = new Gson().fromJson(
                MyApplication.sp.getString(Constants.LOGIN_NAME_NEWS, ""),
                new TypeToken<List<LoginAccountBean.DataBean>>() {
                }.getType());
        List<String> accounts = new ArrayList<>();
        for (LoginAccountBean.DataBean bean : list) {
            accounts.add(bean.getAccount());
        }
        return accounts;
    }

    @Test
    public void keepsTheNewestFourAccountsFirstAndMovesARepeatToTheFront() {
        for (String account : new String[]{"1", "2", "3", "4", "5"}) {
            login(account);
        }
        assertEquals("token-5", MyApplication.sp.getString(Constants.LOGIN_TOKEN, null));
        // Five logins keep four: the oldest, "1", drops out and the newest comes first.
        assertEquals(List.of("5", "4", "3", "2"), history());

        login("3");
        // Logging in as "3" again moves it to the front without a duplicate; the others keep their
        // order.
        assertEquals(List.of("3", "5", "4", "2"), history());
    }
}
