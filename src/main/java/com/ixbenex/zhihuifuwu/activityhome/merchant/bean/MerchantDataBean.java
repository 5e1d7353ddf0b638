/*
 * Groups a merchant's full application record into four sections: legal-person identity, licence
 * and photos, store details, and settlement account. The outer class and all nested classes
 * implement Serializable, so the whole object can be put into an Intent extra or a Bundle. Java
 * serialization walks every referenced field, so one non-serializable section would throw
 * NotSerializableException.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.io.Serializable;

/**
 * status and message describe the response itself; data holds the record.
 */
public class MerchantDataBean extends BaseResponseBody implements Serializable {
    public int status;
    public String message;
    public DataBean data;
    /**
     * The four section fields stay null until set, so readers must allow for a missing head_info,
     * license_info, store_info or account_info.
     */
    public static class DataBean implements Serializable {
        public HeadInfoBean head_info;
        public LicenseInfoBean license_info;
        public StoreInfoBean store_info;
        public AccountInfoBean account_info;

        /**
         * Holds the contact person, the legal person's name, ID card number and validity dates,
         * and both card photos, all as strings.
         */
        public static class HeadInfoBean implements Serializable {
                public String people;
                public String people_phone;
                public String head_name;
                public String head_sfz_no; //法人身份证号
                public String head_sfz_stime; //法人身份证有效时间开始时间 null 即为长期
                public String head_sfz_time; //法人身份证到期时间
                public String head_sfz_img_a; //法人身份证正面照
                public String head_sfz_img_b; //法人身份证反面照
        }
        /**
         * Holds the licence number and expiry, plus the image references for the licence, the
         * storefront, the hand-held photo and extra qualifications.
         */
        public static class LicenseInfoBean implements Serializable {
            public String store_license_no; //营业执照编号
            public String store_license_time; //营业执照到期时间
            public String store_license_img; //营业执照照片
            public String head_store_img; //门头照照片
            public String head_sc_img; //手持照照片
            public String store_industrylicense_img; //特殊商户 如果特殊经营范围, 必传
            public String store_other_img_a; //其它资质 最多三张  跟categort_id有关
            public String store_other_img_b; //其它资质 最多三张  跟categort_id有关
            public String store_other_img_c; //其它资质 最多三张  跟categort_id有关
        }
        /**
         * The region is kept both as names and as codes, so an edit must change each name together
         * with its matching code to keep them consistent.
         */
        public static class StoreInfoBean implements Serializable {
             public String store_name;
             public String store_address;
             public String province_name;
             public String city_name;
             public String area_name;
             public String province_code;
             public String city_code;
             public String area_code;

             public String store_logo_img; //门店logo
             public String people;
             public String people_phone;
             public String store_img_a; //门店图片 最多三张 必填
             public String store_img_b; //门店图片 最多三张
             public String store_img_c; //门店图片 最多三张
             public String category_id;
             public String category_name;
             /**
              * store_type is an int code, as in the attestation type list, and store_type_name is
              * its text.
              */
             public int store_type;
             public String store_type_name;
        }
        /**
         * Settlement account details: type, holder, phone, account and branch, bank region as
         * names plus codes, card and ID photos, ID validity and a payment account.
         */
        public static class AccountInfoBean implements Serializable{
             /**
              * store_bank_type is a string, so test for "0" or "1" rather than for an int.
              */
             public String store_bank_type; //结算户 0,对公结算户，1对私结算户
             public String store_bank_name;
             public String store_bank_phone;
             public String store_bank_no;
             public String sub_bank_name;
             public String store_auth_bank_img;
             public String bank_name; //开户行
             public String bank_no; //银行卡号
             public String bank_province_name; //省
             public String bank_city_name; //市
             public String bank_area_name; //县
             public String bank_province_code;
             public String bank_city_code;
             public String bank_area_code;
             public String bank_img_a; //银行卡a
             public String bank_img_b; //银行卡b
             public String bank_sfz_img_a; //证件a
             public String bank_sfz_img_b; //证件b
             public String bank_sfz_stime; //法人身份证有效时间开始时间 null 即为长期
             public String bank_sfz_time; //法人身份证到期时间
             public String store_alipay_account; //用户支付宝账户
        }
    }
}
