/*
 * Response body for the user profile: a status, a message and a data holder whose fields mirror
 * the returned user record. Both classes are Serializable, so the whole bean can be put into an
 * Intent or a Bundle.
 */
package com.ixbenex.zhihuifuwu.fragment.me.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.io.Serializable;

public class MeDataBean extends BaseResponseBody implements Serializable {

    public int status;
    public String message;
    public DataBean data;

    /**
     * Must stay Serializable along with the outer class, because serializing MeDataBean also
     * writes this nested object.
     */
    public static class DataBean implements Serializable {

        public int id;
        public String phone;
        public String email;
        public String name;
        /**
         * Amounts such as money and the settled and unsettled balances arrive as strings, not as
         * numbers.
         */
        public String money;
        public String pid;
        public String is_admin;
        public String wx_openid;
        public String created_at;
        public String updated_at;
        public String is_delete;
        public String settlement_money;
        public String unsettlement_money;
        public String sub_user_count;
        public String level;
        public String address;
        public String province_name;
        public String city_name;
        public String area_name;
        public String logo;
        public String level_name;
        public String s_code;
        public String s_code_url;
        public String sub_code_url;
        public String pid_name;
        public String config_id;
    }
}
