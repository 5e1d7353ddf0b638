/*
 * Response for the channel list: a status and message plus DataBean entries, which are
 * Serializable so that one entry can be passed whole as an Intent extra.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

/**
 * 进件申请
 */

public class ApplyChannelBean extends BaseResponseBody implements Serializable {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean implements Serializable {
        public String company;
        public String company_desc;
        public int ways_count;
        /**
         * Unlike the top-level status, this one is a String, with status_desc as its display text.
         */
        public String status;
        public String status_desc;
    }

}
