/*
 * Response body for one collected payment. data is a single DataBean rather than a list, with the
 * bill-entry fields plus fee_amount and type_desc, and without ways_type_desc.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class CollectDetailsBean extends BaseResponseBody {
    public DataBean data;
    public String message;
    public int status;
    public static class DataBean {
        public int id;
        public int merchant_id;
        public String store_id;
        public String store_name;
        public String device_id;
        public String trade_no;
        public String out_trade_no;
        public String buyer_id;
        public String buyer_logon_id;
        public String total_amount;
        public String receipt_amount;
        /**
         * Kept as a string like total_amount and receipt_amount, whereas refund_amount,
         * coupon_amount and settlement_amount are ints.
         */
        public String fee_amount;
        public int refund_amount;
        public String remark;
        public String shop_price;
        public int shop_count;
        public String status;
        public String type_desc;
        /**
         * pay_status is the numeric code to branch on; pay_status_desc carries the text to show
         * for it.
         */
        public int pay_status;
        public String pay_status_desc;
        public int coupon_amount;
        public String coupon_type;
        public int user_id;
        public int cost_rate;
        public String is_settlement_user;
        public int settlement_amount;
        public String ways_source;
        public String ways_source_desc;
        public int ways_type;
        public String payment_method;
        public int service_rate;
        public String refund_no;
        public String created_at;
        public String updated_at;
        public String merchant_name;
    }
}
