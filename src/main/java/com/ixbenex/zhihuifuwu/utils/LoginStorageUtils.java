/*
 * Saves the login token and keeps a JSON list of recently used accounts. The token is written
 * first. The stored list is then parsed with Gson, the account is moved or inserted at the front,
 * and the list is serialized back under LOGIN_NAME_NEWS. Both writes use commit(), which finishes
 * writing before it returns.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginAccountBean;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存登录账号和登录token
 */
public class LoginStorageUtils {
    public static void loginStorage(String loginAccount, LoginBean loginBean) {
        List<LoginAccountBean.DataBean> loginAccountBeanList = new ArrayList<>();
        // Reads loginBean.data.token first, so a null loginBean or data throws before anything is
        // stored.
        MyApplication.sp.edit().putString(Constants.LOGIN_TOKEN, loginBean.data.token).commit();//保存登录token

        String loginString = MyApplication.sp.getString(Constants.LOGIN_NAME_NEWS, "");
        if (TextUtils.isEmpty(loginString)) {
            LoginAccountBean.DataBean loginAccountBean = new LoginAccountBean.DataBean();
            loginAccountBean.setAccount(loginAccount);
            loginAccountBeanList.add(loginAccountBean);
        } else {
            Gson gson = new Gson();
            loginAccountBeanList = gson.fromJson(loginString, new TypeToken<List<LoginAccountBean.DataBean>>() {
            }.getType());
            if (loginAccountBeanList.size() != 0 && loginAccountBeanList != null) {
                boolean b = false;
                // A known account is moved to index 0 without trimming: [a,b,c] after logging in
                // as b becomes [b,a,c].
                for (int i = 0; i < loginAccountBeanList.size(); i++) {
                    if (loginAccountBeanList.get(i).getAccount().equals(loginAccount)) {
                        loginAccountBeanList.remove(i);
                        LoginAccountBean.DataBean loginAccountBean = new LoginAccountBean.DataBean();
                        loginAccountBean.setAccount(loginAccount);
                        loginAccountBeanList.add(0, loginAccountBean);
                        b = true;
                    }
                }
                if (!b) {
                    LoginAccountBean.DataBean loginAccountBean = new LoginAccountBean.DataBean();
                    loginAccountBean.setAccount(loginAccount);
                    loginAccountBeanList.add(0, loginAccountBean);
                    // A new account is prepended and the list is cut back to four entries:
                    // [a,b,c,d] plus e gives [e,a,b,c].
                    if (loginAccountBeanList.size() > 4) {
                        loginAccountBeanList.remove(loginAccountBeanList.size() - 1);
                    }
                }
            } else {
                // Stored JSON that parses to an empty list gets this account as its only entry.
                LoginAccountBean.DataBean loginAccountBean = new LoginAccountBean.DataBean();
                loginAccountBean.setAccount(loginAccount);
                loginAccountBeanList.add(loginAccountBean);
            }
        }
        Gson gson = new Gson();
        String loginAccountList = gson.toJson(loginAccountBeanList);
        MyApplication.sp.edit().putString(Constants.LOGIN_NAME_NEWS, loginAccountList).commit();
    }
}
