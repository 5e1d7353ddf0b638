/*
 * Models the login reply: a status code, a message and a nested data block of account strings,
 * including a token; NetServerApi.login returns it.
 */
package com.ixbenex.zhihuifuwu.login.login.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

@SuppressWarnings("unused")
public class LoginBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String token;
        public String name;
        public String phone;
        public String pid;
        public String level;
        public String config_id;
        public String s_code;
    }
}
