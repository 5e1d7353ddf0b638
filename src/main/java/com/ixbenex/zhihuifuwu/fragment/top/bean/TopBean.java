/*
 * Response body for the top page: a status, a message and data holding the url to load.
 */
package com.ixbenex.zhihuifuwu.fragment.top.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class TopBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String url;
    }
}
