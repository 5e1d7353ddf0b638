/*
 * Response shape for the home data call. The presenter checks status and message, then passes the
 * single DataBean to the view. All of its counters arrive as strings.
 */
package com.ixbenex.zhihuifuwu.fragment.home.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class HomeDataBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String day_order;
        public String month_order;
        public String old_day_order;
        public String store_count;
        public String sub_user_count;
        public String new_sub_user_count;
        public String new_store_count;
    }
}
