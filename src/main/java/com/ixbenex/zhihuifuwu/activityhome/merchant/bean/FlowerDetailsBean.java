/*
 * Response body for a single instalment order. data is one DataBean mirroring the list entry,
 * adding fee_amount and remark and dropping pay_sxf and config_id.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class FlowerDetailsBean extends BaseResponseBody {
    public DataBean data;
    public String message;
    public int status;
    public static class DataBean {
        public int id;
        public String merchant_id;
        public String merchant_name;
        public String store_id;
        public String store_name;
        public String device_id;
        public String trade_no;
        public String out_trade_no;
        public String buyer_user;
        public String buyer_id;
        public String buyer_phone;
        public String buyer_logon_id;
        public String shop_name;
        public String shop_desc;
        public String shop_imei;
        public String shop_price;
        public int hb_fq_num;
        public int hb_fq_seller_percent;
        /**
         * This is a double here, so fractional fees are kept, whereas the list bean declares
         * hb_fq_sxf as an int.
         */
        public double hb_fq_sxf;
        public int total_amount;
        public int receipt_amount;
        public String fee_amount;
        public int refund_amount;
        public String remark;
        public int total_amount_out;
        /**
         * out_status and pay_status use the code sets documented on the list bean, for example
         * pay_status 1 for success and 3 for refund.
         */
        public int out_status;
        public int pay_status;
        public String pay_status_desc;
        public double xy_rate;
        public String ways_type;
        public String ways_type_desc;
        public String ways_source;
        public String ways_source_desc;
        public int user_id;
        public String is_settlement_user;
        public String created_at;
        public String updated_at;

    }
}
