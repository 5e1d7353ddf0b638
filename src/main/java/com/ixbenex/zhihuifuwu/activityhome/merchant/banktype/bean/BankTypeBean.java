/*
 * Response body holding a status, a message and a list of entries, each of which carries one bank
 * name as text.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.banktype.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class BankTypeBean extends BaseResponseBody {
    public List<DataBean> data;
    public String message;
    public int status;
    public static class DataBean {
        public String bankname;
    }
}
