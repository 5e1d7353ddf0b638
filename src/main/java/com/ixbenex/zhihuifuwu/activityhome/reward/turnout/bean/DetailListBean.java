/*
 * Parsed body of the withdrawal-record request: a status, a message and a list of records whose
 * amount, account, status text and creation time all arrive as strings.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class DetailListBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String total_amount;
        public String alipay_account;
        public String status_desc;
        public String created_at;
    }
}
