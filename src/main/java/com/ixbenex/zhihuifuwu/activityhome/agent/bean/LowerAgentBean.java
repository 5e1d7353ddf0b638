/*
 * Holds a response that lists lower-level agents. It has a status, a message, three int fields t,
 * p and l, and a list of DataBean entries. DataBean has the same agent fields as
 * AgentDetailsBean.DataBean except level_name, and all of them except id are Strings.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class LowerAgentBean extends BaseResponseBody {

    public int status;
    public String message;
    public int t;
    public int p;
    public int l;
    public List<DataBean> data;

    /**
     * Each entry describes one agent and carries province, city and area names alongside the raw
     * address.
     */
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
        public String s_code;
        public String sub_code_url;
        public String s_code_url;
        public String province_name;
        public String city_name;
        public String area_name;
    }
}
