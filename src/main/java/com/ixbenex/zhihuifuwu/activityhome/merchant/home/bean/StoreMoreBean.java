/*
 * Response body for a store list: a status, a message, three paging integers and a list of stores,
 * each with an id, a name and a short name.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class StoreMoreBean extends BaseResponseBody{

    public int status;
    public String message;
    // 分页字段，名称与接口返回的键一致
    public int l;
    public int p;
    public int t;
    public List<DataBean> data;

    public static class DataBean {

        public String store_id;
        public String store_name;
        public String store_short_name;

    }
}
