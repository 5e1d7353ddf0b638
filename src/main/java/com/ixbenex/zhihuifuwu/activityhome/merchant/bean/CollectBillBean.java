/*
 * Response body for a list of collected payments. Besides status and message it carries p, l and
 * t, plus one DataBean per transaction with its store, buyer, amounts, pay state, channel and
 * timestamps.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class CollectBillBean extends BaseResponseBody {
    public int p;
    public int l;
    public int t;
    public List<DataBean> data;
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
        /**
         * total_amount and receipt_amount are strings while refund_amount is an int, so callers
         * must parse and compare them differently.
         */
        public String total_amount; //交易金额
        public String receipt_amount; //消费实收金额
        public int refund_amount;  //已退款金额
        public String remark; //备注
        public String shop_price; //商品单价
        public int shop_count; //商品数量
        /**
         * This status is a string, unlike pay_status, which is the numeric code paired with
         * pay_status_desc.
         */
        public String status; //卖家状态
        public int pay_status; //支付状态
        public String pay_status_desc; //支付状态 desc
        /**
         * Counted in 分 like settlement_amount, so a value of 150 stands for 1.50 yuan.
         */
        public int coupon_amount; //优惠 分
        public String coupon_type; //优惠类型
        public int user_id; //代理商id
        public int cost_rate; //成本费率
        public String is_settlement_user; //是否结算
        public int settlement_amount; //结算金额  分
        public String ways_source; //通道
        public String ways_source_desc;  //通道 desc
        public int ways_type; //通道标识
        public String ways_type_desc; //通道标识 desc
        public String payment_method; //支付渠道
        public int service_rate; //服务费率
        public String refund_no; //退款标识号
        public String created_at;
        public String updated_at;
        public String merchant_name; //商户名称
    }
}
