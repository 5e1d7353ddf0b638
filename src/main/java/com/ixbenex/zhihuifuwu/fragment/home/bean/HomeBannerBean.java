/*
 * Response shape for the home banner call. The presenter reads the int status and message and
 * hands the data list of banner entries to the view. l, p and t are plain ints, and each entry
 * carries its own status as a String.
 */
package com.ixbenex.zhihuifuwu.fragment.home.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class HomeBannerBean extends BaseResponseBody {

    public int status;
    public String message;
    public int l;
    public int p;
    public int t;
    public List<DataBean> data;

    public static class DataBean {

        public String action_url;
        public String banner_desc;
        public String banner_time_e;
        public String banner_time_s;
        public String config_id;
        public String created_at;
        public int id;
        public String img_url;
        public int sort;
        public String status;
        public String title;
        public String updated_at;
        public int user_id;
    }
}
