/*
 * Response body with a status, a message and a list of store categories, each a string id paired
 * with its display name.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class StoreCategoryBean extends BaseResponseBody {
    public List<DataBean> data;
    public String message;
    public int status;
    public static class DataBean {
        public String category_id;
        public String category_name;
    }
}
