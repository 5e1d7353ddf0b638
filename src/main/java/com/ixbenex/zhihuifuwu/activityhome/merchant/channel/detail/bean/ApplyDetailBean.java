/*
 * Describes a channel-detail response: overall status, message and status text, a ways status and
 * description, and a list of entries giving each channel's type, source, settlement type, rate and
 * status.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class ApplyDetailBean extends BaseResponseBody {

    public int status;
    public String message;
    public String status_content;
    public String ways_status;
    public String ways_desc;
    public List<DataBean> data;

    public static class DataBean {

        public int ways_type;
        public String ways_source;
        public String ways_desc;
        public String settlement_type;
        public String rate;
        public int status;
        public String status_desc;
    }
}
