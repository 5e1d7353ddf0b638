/*
 * Response body holding a status, a message and a list of store types, each an integer code paired
 * with its description text.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class AttestationLogalBean extends BaseResponseBody {
    public List<DataBean> data;
    public String message;
    public int status;
    public static class DataBean {
        public int store_type;
        public String store_type_desc;
    }
}
