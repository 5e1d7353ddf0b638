/*
 * Status-and-message response body; the Alipay binding request parses its reply into it.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class ProvingCodeBean extends BaseResponseBody {

    public int status;
    public String message;
}
