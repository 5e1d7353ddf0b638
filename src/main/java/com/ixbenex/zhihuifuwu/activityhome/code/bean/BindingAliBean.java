/*
 * Response body carrying a status, a message and nested qr_url and redirect_url strings.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class BindingAliBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String qr_url;
        public String redirect_url;
    }
}
