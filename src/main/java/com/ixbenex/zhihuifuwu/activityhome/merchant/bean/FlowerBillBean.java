/*
 * Response body for a paged list of instalment orders. p, l and t sit beside status and message,
 * and each DataBean holds one order with its buyer, goods, instalment terms, amounts, external and
 * internal pay states and channel.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class FlowerBillBean extends BaseResponseBody {
    public int p;
    public int l;
    public int t;
    public List<DataBean> data;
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
        public String buyer_user; //用户号码2
        public String buyer_id;
        public String buyer_phone; //用户手机号3
        public String buyer_logon_id;
        public String shop_name; //商品名称4
        public String shop_desc; //商品描述5
        public String shop_imei; //6
        /**
         * shop_price and hb_fq_sxf are ints here, while the detail bean types them as String and
         * double, so code moving values between the two must convert.
         */
        public int shop_price; //商品单价7
        public int hb_fq_num; //花呗通道 分期数
        public int hb_fq_seller_percent; //花呗通道 receiver=1，则商家承担分期费用比例
        public int hb_fq_sxf; //花呗通道 分期手续费
        public int pay_sxf;
        /**
         * The amount fields here are ints, unlike the string totals in the collect-bill bean.
         */
        public int total_amount;
        public int receipt_amount;
        public int refund_amount;
        public int total_amount_out; //预付金额
        public int out_status;  //外部通道状态 0 已支付   1待支付  4申请 3退款
        public String config_id; //配置类型
        /**
         * The codes are not in workflow order, so match on the exact value: 3 means refunded and 4
         * means payment confirmed.
         */
        public int pay_status; //成功  0正在支付,1成功  2失败  4确认付款 3退款
        public String pay_status_desc; //支付状态 desc
        public double xy_rate; //协议费率
        public String ways_type; //通道
        public String ways_type_desc; //通道 desc
        public String ways_source; //通道
        public String ways_source_desc; //通道 desc
        public int user_id;
        public String is_settlement_user;
        public String created_at;
        public String updated_at;

    }
}
