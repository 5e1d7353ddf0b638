/*
 * Response body with a status, a message and a data object holding one total amount string.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class WithdrawBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String total_amount;
    }
}
