/*
 * Response body that adds a numeric status and a message to BaseResponseBody.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class AddBranchBean extends BaseResponseBody {

    public int status;
    public String message;
}
