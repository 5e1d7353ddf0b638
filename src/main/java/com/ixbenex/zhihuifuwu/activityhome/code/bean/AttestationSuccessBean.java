/*
 * Response body holding a status, a message and a nested store_id string, on top of
 * BaseResponseBody.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class AttestationSuccessBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String store_id;
    }
}
