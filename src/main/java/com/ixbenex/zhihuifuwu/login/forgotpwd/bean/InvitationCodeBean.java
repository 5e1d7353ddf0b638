/*
 * Response body carrying a numeric status and a prompt message.
 */
package com.ixbenex.zhihuifuwu.login.forgotpwd.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class InvitationCodeBean extends BaseResponseBody {
    public int  status;
    public String message;//提示信息
}
