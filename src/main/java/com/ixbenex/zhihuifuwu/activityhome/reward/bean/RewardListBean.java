/*
 * One page of rewards. Each item carries the type description, the amount and the creation time as
 * strings, which RewardActivity joins into a single row.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class RewardListBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String source_type_desc;
        public String money;
        public String created_at;
    }
}
