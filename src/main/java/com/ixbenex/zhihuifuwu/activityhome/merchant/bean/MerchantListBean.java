/*
 * Response body for a paged list of stores. p, l and t sit beside status and message, and each
 * DataBean is one store with its licence, owner, contact, category, region, review and closure
 * states, channel state, owning user and app credentials.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class MerchantListBean extends BaseResponseBody {
    public int p;
    public int l;
    public int t;
    public List<DataBean> data;
    public String message;
    public int status;
    public static class DataBean {
        public int id; //id
        public String store_id; //门店号
        public String merchant_id; //主商户号
        /**
         * Int codes come with separate _name or _desc text fields; branch on the code and show the
         * text.
         */
        public int store_type; //门店类型：1-直营,2-加盟
        public String store_type_name;
        public String s_time;
        public String e_time;
        public String store_name; //门店名称全称
        public String store_short_name; //门店名称简称
        public String store_license_no; //营业执照编号
        public String store_license_time; //营业执照到期时间
        public String store_license_stime; //营业执照开始时间
        public String head_name; //负责人姓名
        public String head_sfz_no; //负责人身份证号码
        public String head_sfz_time; //负责人身份证到期时间
        public String head_sfz_stime; //负责人身份证开始时间
        public String weixin_no; //店铺微信号
        public String store_address; //店铺地址
        public String people; //店主
        public String people_phone; //店主号码
        public String store_email; //店铺邮箱地址
        public String category_id; //类型 id
        public String category_name; //类型名称
        /**
         * This is the store's review state. It differs from the outer status, which reports the
         * response itself; both are named status, so make clear which one you read.
         */
        public int status; //门店审核状态，1-正常,0-失败
        public String status_desc;
        public int blacklist;
        public int is_close; //是否关闭门店，0-正常,1-关闭
        public int is_admin_close; //管理后台是否下架该二维码，0-不下架,1-下架
        /**
         * admin_status is a string with a paired description, unlike the int status above.
         */
        public String admin_status;
        public String admin_status_desc;
        public String is_admin_close_desc; //是否下架二维码 desc
        public String created_at;
        public String updated_at;
        /**
         * Region codes and names come in pairs for each level; keep each pair together when
         * copying into another bean.
         */
        public String province_code; //省编码
        public String province_name; //省名称
        public String city_code; //市编码
        public String city_name; //市名称
        public String area_code; //区编码
        public String area_name; //区名称
        public String wx_subscribe_appId; //微信授权公众号ID
        public int user_id; //用户ID
        public String user_name; //用户昵称
        public int store_pay_ways_open; //门店通道开通状态，1-开通，0-等待开通,表示通道申请入驻状态
        public int pid;
        public int user_pid;
        public String config_id;
        public String wx_app_id; //appid
        public String wx_secret; //密钥
    }
}
