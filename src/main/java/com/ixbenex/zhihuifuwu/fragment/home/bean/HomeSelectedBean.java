/*
 * Response shape for the home selected call. Its data list feeds HomeSelectedAdapter, which shows
 * rd and dz as text exactly as received.
 */
package com.ixbenex.zhihuifuwu.fragment.home.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class HomeSelectedBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String title;
        public String rd;
        public String dz;
        public String url;
        public String img_url;
    }
}
