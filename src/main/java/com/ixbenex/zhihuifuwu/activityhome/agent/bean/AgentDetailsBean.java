/*
 * Holds the response for one agent's details: a status, a message and a single DataBean of agent
 * fields. Every DataBean field except id is a String, so a value used as a number, such as money,
 * has to be parsed by the caller.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class AgentDetailsBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String name;
        public String wx_openid;
        public String phone;
        public String is_admin;
        public String level;
        public String pid;
        public String money;
        public String email;
        public String created_at;
        public String updated_at;
        public String is_delete;
        public String config_id;
        public String address;
        public String logo;
        public String pid_name;
        public String settlement_money;
        public String unsettlement_money;
        public String level_name;
        public String s_code;
        public String sub_code_url;
        public String s_code_url;
        public String province_name;
        public String city_name;
        public String area_name;
    }
}
