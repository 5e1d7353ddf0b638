/*
 * Response body for a bind-code request: a status, a message, and data holding a single code
 * string.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class BindCodeBean extends BaseResponseBody{

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String code;
    }
}
