/*
 * Response body carrying a numeric status, a message and a list of entries, each holding a settle
 * mode type, its description, a url and agreement text.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class ModeTypeBean extends BaseResponseBody{

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String settle_mode_type;
        public String settle_mode_type_desc;
        public String url;
        public String agreement;
    }
}
