package com.ixbenex.zhihuifuwu.login.login.bean;

/**
 * One saved login account; the list is stored as JSON under login_name_news_f.
 */
public class LoginAccountBean {

    public static class DataBean {
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }
    }
}
