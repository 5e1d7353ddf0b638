/*
 * The reward types: source_type is the code sent back when listing rewards, and source_type_desc
 * is the tab label.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class SelectTypeBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String source_type;
        public String source_type_desc;
    }
}
