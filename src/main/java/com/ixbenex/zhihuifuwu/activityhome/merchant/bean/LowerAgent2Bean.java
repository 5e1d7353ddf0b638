/*
 * Response body for a paged list of agents. p, l and t accompany status and message, and each
 * DataBean holds one agent's contact data, codes, money balances, region names, parent id and
 * name, and role flags.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class LowerAgent2Bean extends BaseResponseBody {
    public int p;
    public int l;
    public int t;
    public List<DataBean> data;
    public String message;
    public int status;
    public static class DataBean {
        public int id;
        public String pid;
        public String wx_openid;
        public String name;
        public String phone;
        public String s_code;
        public String s_code_url;
        public String sub_code_url;
        public String email;
        public String address;
        public String logo;
        /**
         * level, is_delete and is_admin hold numeric codes as strings, so compare them as text,
         * for example "1".equals(is_admin) for an administrator.
         */
        public String level; //表示等级  超级管理员   0，管理员  1  ，，代理商根据数据  1-->2-->3 其他技术支持的方式显示
        /**
         * money, settlement_money and unsettlement_money are strings too and must be parsed before
         * any arithmetic.
         */
        public String money;
        public String settlement_money;
        public String unsettlement_money;
        public String is_delete; //  0 正常    1 删除
        public String is_admin; //表示是不是管理员 0----》普通代理商     1--》管理员     2--》技术员
        public String config_id; //当前的hash
        public String created_at;
        public String updated_at;
        public String province_name;
        public String city_name;
        public String area_name;
        public String pid_name;
    }
}
