/*
 * Holds the app's shared constants and mutable process-wide state. Fixed string literals act as
 * keys. Int request codes sit in a 2000 block and a 6000 block, and every value is distinct. Two
 * storage paths are built once from the external storage root. Public static fields let one caller
 * assign a value and another read it later, so what a reader sees depends on which code ran before
 * it. A parallel ADD_-prefixed set keeps a second flow's values apart from the first.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.os.Environment;

import java.io.File;

public class Constants {
    /**
     * A file name only; no directory is attached here.
     */
    public static final String APK = "fuwushang.apk";
    /**
     * Evaluated once when the class loads. A root such as /storage/emulated/0 gives
     * /storage/emulated/0/umxntFuwushang, and later changes to the storage root are not picked up.
     */
    public static final String FILE_DIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/umxntFuwushang";//文件存储路径
    /**
     * The fields from here on are mutable statics shared by every caller in the process. An
     * unassigned String reads null, and each keeps its value until code reassigns it or the
     * process restarts.
     */
    public static String LOGAL_PHOTO_ZHENG;
    public static String LOGAL_PHOTO_FAN;
    public static String LOGAL_PHOTO_HAO;
    public static String LOGAL_PHOTO_NAME;
    /**
     * Starts as an empty string rather than null, as do the other fields given "" below, so
     * readers see "" until a value is assigned.
     */
    public static String FAREN_NAME = "";
    public static String CHIKAREN_PHOTO_ZHENG;
    public static String CHIKAREN_PHOTO_FAN;
    /**
     * The cardholder's validity start and end are their own pair, separate from the legal person's
     * pair just below.
     */
    public static String CHIKAREN_PHOTO_FAN_STIME = "";
    public static String CHIKAREN_PHOTO_FAN_ETIME = "";
    public static String LOGAL_PHOTO_FAN_STIME = "";
    public static String LOGAL_PHOTO_FAN_ETIME = "";
    /**
     * Starts true until some caller assigns it.
     */
    public static boolean openTime = true;
    /**
     * The licence photo, time and number fields start null until assigned.
     */
    public static String LICENCE_PHOTO_YINGYE;
    public static String LICENCE_PHOTO_OPEN;
    public static String LICENCE_ZHIZHAO_TIME;
    public static String LICENCE_ZHIZHAO_BIANHAO;
    /**
     * Holds 0 until a caller sets it; as a public int, any code can overwrite it.
     */
    public static int STORE_TYPE = 0x00;//选择门店地址后的返回位置信息（省、市、区）
    public static String STORE_PHOTO_TOP;//选择门店地址后拍得门头照
    public static String STORE_PHOTO_WITHIN1;//选择门店地址后拍得店内照
    public static String STORE_PHOTO_WITHIN2;//选择门店地址后拍得店内照2
    public static String STORE_PHOTO_WITHIN3;//选择门店地址后拍得店内照3
    public static String STORE_PHOTO_MENKOU;//选择门店地址后拍得门口照
    public static String STORE_PHOTO_SHOUCHI;//选择门店地址后拍得手持门头照
    public static String STORE_PHOTO_JIESUANSHU;//选择门店地址后拍得结算单照
    public static String BINDING_BANK_ZHENG;//添加结算账户/银行卡正面
    public static String BINDING_BANK_FAN;//添加结算账户/银行卡反面
    /**
     * Neighbouring keys differ by a single token, such as lower_jihuo_sub_code_url_f and
     * lower_jihuo_s_code_url_f. Lookups match the exact literal, so use the constant rather than
     * retyping the string.
     */
    public static final String LOWER_JIHUO_SUB_URL = "lower_jihuo_sub_code_url_f";//二维码扫码下单
    public static final String LOWER_JIHUO_LOGO = "lower_jihuo_logo_f";//升级申请单
    public static final String LOWER_JIHUO_CODE = "lower_jihuo_s_code_f";//二维码扫码下单
    public static final String LOWER_JIHUO_CODE_URL = "lower_jihuo_s_code_url_f";//二维码扫码下单
    public static final String REWARD_LIST_DETAIL = "reward_list_detail_f";
    public static final String BINDING_BANK_TYPE_NAME = "binding_bank_type_name_f";//添加结算账户/银行卡（银行卡类型）
    public static final String BANK_BRANCK_SHENG = "bank_branck_sheng_f";//添加结算账户/银行卡（省份）
    public static final String BANK_BRANCK_SHI = "bank_branck_shi_f";//添加结算账户/银行卡（城市）
    public static final String BANK_BRANCK_QU = "bank_branck_qu_f";//添加结算账户/银行卡（区、县）
    public static final String BANK_BRANCK_CODE = "bank_branck_code_f";//添加结算账户/银行卡（支行号code）
    public static final String BANK_BRANCK_NAME = "bank_branck_name_f";//添加结算账户/银行卡（支行名称）
    public static final String BANK_BRANCK_SUCCESS = "bank_branck_success_f";//添加结算账户/银行卡成功获取list的状态码
    /**
     * loginStorage writes the token under this key through MyApplication.sp on every call,
     * replacing any earlier token.
     */
    public static final String LOGIN_TOKEN = "login_token_f";//保存登录toke
    public static final String LOGIN_PWD_NAME = "login_pwd_name_f";//账号
    public static final String LOGIN_PWD_ID = "login_pwd_id_f";//保存密码
    public static final String LOGIN_PWD_NEWS = "login_pwd_news_f";//保存密码json
    /**
     * Holds the JSON array of recent accounts. loginStorage keeps it most-recent-first and trims
     * it to four entries when a new account is added.
     */
    public static final String LOGIN_NAME_NEWS = "login_name_news_f";//保存账号json
    public static final String DETAILS_EQU_LIST = "details_equ_list";//当前机具详情数据
    public static final String APPLY_ACTION = "apply_action";
    public static final String APPLY_EXTRA = "apply_extra";
    public static final String APPLY_DETAIL = "apply_detail";
    public static final String LOWER_AGENT_ID = "lower_agent_id_f";//商户详情标示下级代理id
    public static final String LOWER_AGENT_LEVEL = "lower_agent_level_f";//商户详情标示下级代理等级
    public static final String LOWER_DAILI_ID = "lower_daili_id_f";//代理商详情标示下级代理id
    public static final String LOWER_DAILI_NAME = "lower_daili_name_f";//代理商详情标示下级代理名称
    public static final String LOWER_DAILI_DETAILS_ID = "lower_daili_details_id_f";//下级代理详情标示下级代理id
    public static final String ME_INFO_DATA = "me_info_data_f";//保存基本信息（手机号、地址、生日、）数据
    /**
     * The withdrawal amount, password and reward id each have their own literal key.
     */
    public static final String WITHDRAW_MONEY = "withdraw_money_f";//提现金额数据
    public static final String WITHDRAW_PWD_MONEY = "withdraw_pwd_money_f";//提现密码
    public static final String WITHDRAW_DETAILS = "withdraw_details_f";//奖励的id
    public static final String COLLECT_BILL_DETAILS = "collect_bill_details_f";//汇总账单id
    public static final String FLOWER_BILL_DETAILS = "flower_bill_details_f";//流水对账单id
    public static final String BANK_INFO_STORE_ID = "bank_info_store_id_f";//添加结算账户/银行卡门店外键id
    public static final String BANK_INFO_STORE_NAME = "bank_info_store_name_f";//添加结算账户/银行卡门店名称
    /**
     * Unlike most keys nearby, this literal has no _f suffix, so the key cannot be built by
     * assuming that pattern.
     */
    public static final String BANK_INFO_ID = "bank_info_id";//银行信息id
    public static final String BANK_INFO_STATUS = "bank_info_status_f";//银行信息status
    public static final String BANK_INFO_STATUS_DESC = "bank_info_status_desc_f";//银行信息statusDesc
    public static final String BANK_INFO_FAIL_TIME = "bank_info_fail_time_f";//银行信息失败时间
    public static final String BANK_INFO_FAIL_REASON = "bank_info_fail_reason_f";//银行信息失败原因
    public static final String REAL_BANK_INFO = "real_bank_info_f";//当前选择银行卡
    public static final String JD_WEBVIEW_URL = "jd_webview_url";//京东金融链接
    public static final String MY_NEWS_WEBVIEW = "my_news_webview_f";//我的：系统通知WEBVIEW内容
    public static final String MY_NANNER_WEBVIEW = "my_banner_webview_f";//会员圈，banner内容链接
    public static final String FORGOT_PWD_PHONE_CODE = "forgot_pwd_phone_code_f";//忘记密码，短信验证码
    public static final String FORGOT_PWD_PHONE_CON = "forgot_pwd_phone_con_f";//忘记密码，手机号（带*）
    public static final String FORGOT_PWD_PWD = "forgot_pwd_pwd_f";//忘记密码，新密码
    public static final String SHOW_HIDE_MORE = "show_hide_more_f";//显示隐藏更多
    public static final String APPLY_WEBVIEW_TITLE = "apply_webview_title";//京东金融链接，名称
    public static final String APPLY_WEBVIEW_URL = "apply_webview_url";//京东金融链接，路径
    public static final String MODIFY_HOONE_TWO_CONTEWNT = "modify_phone_two_content_f";//修改手机号，新手机号
    public static final String MODIFY_PAY_PWD = "modify_pay_pwd_f";//修改支付密码保存已设置过的密码控制忘记密码按钮显示
    public static final String MODIFY_FORGOT_PAY = "modify_forgot_pay_f";//忘记支付密码fragment传递代理code码
    public static final String PROVING_ALI_CODE = "proving_ali_code_f";//绑定支付宝奖励二维码
    public static final String EXERCISE_CENTER = "exercise_center";//练习中心webview
    public static final String DAYIN_MESSAGE = "dayin_message_f";
    public static final String DAYIN_NAME = "dayin_name_f";


    /**
     * Request codes: every name here maps to a distinct int, so a new code must avoid all values
     * listed below, or two results become indistinguishable.
     */
    public static final int FORGOT_PWD_SUCCESS = 2000;//忘记密码成功返回界面
    /**
     * These two codes have no comment; like all the others, their values are unique within the
     * class.
     */
    public static final int FORGOT_PWD_PHONE = 2001;
    public static final int FORGOT_PWD_PHONE_CODE_ID = 2002;
    public static final int SETTING_LOGIN_PWD = 2003;//设置登陆密码
    public static final int SETTING_MODIFY_HOONE_TWO = 2004;//修改手机号，第二步
    public static final int SETTING_MODIFY_HOONE = 2005;//修改绑定手机号
    public static final int SETTING_MODIFY_HOONE_THREE = 2006;//修改绑定手机号第三步
    public static final int REWARD_WITHDRAW = 2007;
    public static final int WITHDRAW_SUCCESS = 2008;//提现申请提交成功
    public static final int BIND_ALI_REWARD = 2009;//绑定支付宝领取奖励
    public static final int PROVING_ALI_REWARD = 2010;//验证支付宝账号奖励
    public static final int PROVING_PAY_PWD = 2011;//验证验证码设置支付密码
    public static final int QUERY_ALI_CODE = 2012;//查询支付宝推荐信息奖励
    public static final int LOWER_AGENT_DETAILS = 2013;//下级代理详情页面
    public static final int LOWER_DAILI_DETAILS = 2014;//下级代理商详情页面
    public static final int ADD_LOWER_AGENT = 2015;//添加下级代理商
    public static final int UPLOAD_PHOTO_LOGAL = 2016;//上传法人信息照片
    public static final int CHOICE_STORE_ADDRESS = 2017;//选择门店地址
    public static final int CHOICE_STORE_TOP_PHOTO = 2018;//选择门店门头照
    public static final int CHOICE_STORE_WITHIN_PHOTO = 2019;//选择门店店内照
    public static final int LICENCE_YINGYE_ZHIZHAO = 2020;//营业执照信息（营业执照相片）
    public static final int LICENCE_OPEN_ZHIZHAO = 2021;//营业执照信息（开户许可证相片）
    public static final int LICENCE_OPEN_SHOUCHI = 2022;//营业执照信息（手持营业执照相片）
    public static final int LICENCE_OPEN_MENKOU = 2023;//营业执照信息（手持门口照）
    public static final int ATTESTATION_BINDING_ALI = 2024;//绑定支付宝认证账号
    public static final int BANK_INFO_REPLACE = 2025;//银行结算卡没过废掉再次绑定
    public static final int ATTESTATION_BINDING_BANK = 2026;//绑定银行卡认证账号
    public static final int BINDING_BANK_TYPE = 2027;//添加结算账户/银行卡（银行卡类型）
    public static final int BINDING_BANK_PHOTO = 2028;//添加结算账户/银行卡（上传银行卡照片）
    public static final int CHIKAREN_BANK_PHOTO = 2029;//添加结算账户/银行卡（上传法人银行卡照片）
    public static final int JIESUANSHU_BANK_PHOTO = 2030;//添加结算账户/银行卡（上传结算单照片）
    public static final int BINDING_BANK_BRANCK_SEARCH = 2031;//添加结算账户/银行卡（支行名称搜索）
    public static final int BINDING_BANK_BRANCK = 2032;//添加结算账户/银行卡（支行名称列表）
    public static final int MERCHANT_EXAMINE = 2033;//商户待认证
    public static final int MERCHANT_EXAMINE_FAIL = 2034;//商户待认证失败
    public static final int MERCHANT_DATA_DETAILS = 2035;//商户资料详情
    public static final int MERCHANT_EXAMINE_SUCCESS = 2036;//商户认证成功
    public static final int ME_INFO_MODIFY = 2037;//基本信息-修改
    /**
     * Codes 2038 to 2049 mirror earlier codes by name for the add flow; for example, 2038 mirrors
     * UPLOAD_PHOTO_LOGAL's 2016. A handler must check the code its own flow sent.
     */
    public static final int ADD_UPLOAD_PHOTO_LOGAL = 2038;//添加门店：上传法人信息照片
    public static final int ADD_CHOICE_STORE_ADDRESS = 2039;//添加门店：选择门店地址
    public static final int ADD_CHOICE_STORE_TOP_PHOTO = 2040;//添加门店：选择门店门头照
    public static final int ADD_CHOICE_STORE_WITHIN_PHOTO = 2041;//添加门店：选择门店店内照
    public static final int ADD_LICENCE_YINGYE_ZHIZHAO = 2042;//添加门店：营业执照信息（营业执照相片）
    public static final int ADD_LICENCE_OPEN_ZHIZHAO = 2043;//添加门店：营业执照信息（开户许可证相片）
    public static final int ADD_LICENCE_OPEN_SHOUCHI = 2044;//添加门店：营业执照信息（手持营业执照相片）
    public static final int ADD_LICENCE_OPEN_MENKOU = 2045;//添加门店：营业执照信息（手持门口照）
    public static final int ADD_BINDING_BANK = 2046;//添加门店：绑定银行卡认证账号
    public static final int ADD_BINDING_BANK_PHOTO = 2047;//添加门店：添加结算账户/银行卡（上传银行卡照片）
    public static final int ADD_CHIKAREN_BANK_PHOTO = 2048;//添加门店：添加结算账户/银行卡（上传法人银行卡照片）
    public static final int ADD_JIESUANSHU_BANK_PHOTO = 2049;//添加门店：添加结算账户/银行卡（上传结算单照片）
    /**
     * A second block starts at 6000 with gaps: 6001, then 6030, then 6042 to 6046, well clear of
     * the 2000 block.
     */
    public static final int REAL_NAME_PAIZHAO = 6000;//实名认证
    public static final int REAL_NAME_XIANGCE = 6001;//实名认证
    public static final int FLOWER_STAGES_SCAN = 6030;//花呗花分期扫码
    /**
     * Codes 6042 to 6044 match the three choosers whose ADD_EQU_* string keys follow below.
     */
    public static final int ADD_EQU_STORE = 6042;//添加机具选择门店
    public static final int ADD_EQU_STAFF = 6043;//添加机具选择员工
    public static final int ADD_EQU_TYPE = 6044;//添加机具选择型号
    public static final int ADD_PRINT_EQU = 6045;//配置终端打印机
    public static final int DETAILS_EQU_MODIFY = 6046;//当前机具详情的修改
    /**
     * Each chooser (store, staff, type) has a position key and a separate position_return key, so
     * the outgoing and returned positions never share a key. The mixed-case literals must match
     * exactly.
     */
    public static final String ADD_EQU_STORE_POSITION = "add_equ_Store_position";//添加机具选择门店position
    public static final String ADD_EQU_STORE_POSITION_RETURN = "add_equ_Store_position_return";//添加机具选择门店，返回选中时门店的position
    public static final String ADD_EQU_STORE_ID = "add_equ_Store_id";//添加机具选择门店id
    public static final String ADD_EQU_STORE_NAME = "add_equ_Store_name";//添加机具选择门店name
    public static final String ADD_EQU_STAFF_POSITION = "add_equ_Staff_position";//添加机具选择员工position
    public static final String ADD_EQU_STAFF_POSITION_RETURN = "add_equ_Staff_position_return";//添加机具选择员工，返回选中时门店的position
    public static final String ADD_EQU_STAFF_ID = "add_equ_Staff_id";//添加机具选择员工id
    public static final String ADD_EQU_STAFF_NAME = "add_equ_Staff_name";//添加机具选择员工name
    public static final String ADD_EQU_STAFF_STORE_ID = "add_equ_Staff_store_id";//添加机具选择员工的该门店id
    public static final String ADD_EQU_TYPE_POSITION = "add_equ_type_position";//添加机具选择型号position
    public static final String ADD_EQU_TYPE_POSITION_RETURN = "add_equ_type_position_return";//添加机具选择型号，返回选中时门店的position
    public static final String ADD_EQU_TYPE_ID = "add_equ_type_id";//添加机具选择型号id
    public static final String ADD_EQU_TYPE_NAME = "add_equ_type_name";//添加机具选择型号name
    public static final String ADD_PRINT_EQU_TYPE = "add_print_equ_type";//配置终端打印机，打印机型号名称
    public static final String ADD_TYPE_EQU_MENT = "add_type_equ_ment";//添加机具打印机具型号edt信息
    /**
     * Like FILE_DIR, this is fixed at class load. Concatenating the File object uses its path
     * string, giving the storage root, a separator, then the folder name.
     */
    public static final String IMAGE_DIR = Environment.getExternalStorageDirectory() + File.separator
            + "Android截屏";//截图路径
    /**
     * A bare file name with no directory part.
     */
    public static final String SCREEN_SHOT = "code_me_s.png";//二维码扫描返回的图片

    /**
     * Address codes for the first flow start null; ADD_ADDRESS_* further down is the separate copy
     * for the add flow.
     */
    public static String ADDRESS_SHENG_CODE;
    public static String ADDRESS_SHI_CODE;
    public static String ADDRESS_QU_CODE;
    public static String ADDRESS_CODE_NAME;
    public static String ADDRESS_DETAILS_NAME;
    /**
     * From here, the ADD_ fields mirror the earlier store, licence, bank, address, legal-person
     * and cardholder fields one for one, so writing one flow's value never changes the other's.
     */
    public static int ADD_STORE_TYPE = 0x00;
    public static String ADD_STORE_PHOTO_TOP;
    public static String ADD_STORE_PHOTO_WITHIN1;
    public static String ADD_STORE_PHOTO_WITHIN2;
    public static String ADD_STORE_PHOTO_WITHIN3;
    public static String ADD_STORE_PHOTO_MENKOU;
    public static String ADD_STORE_PHOTO_SHOUCHI;
    public static String ADD_STORE_PHOTO_JIESUANSHU;

    /**
     * Add-flow licence fields start null, like their counterparts.
     */
    public static String ADD_LICENCE_PHOTO_YINGYE;
    public static String ADD_LICENCE_PHOTO_OPEN;
    public static String ADD_LICENCE_ZHIZHAO_TIME;
    public static String ADD_LICENCE_ZHIZHAO_BIANHAO;

    public static String ADD_BINDING_BANK_ZHENG;//添加结算账户/银行卡正面
    public static String ADD_BINDING_BANK_FAN;//添加结算账户/银行卡反面

    public static String ADD_ADDRESS_SHENG_CODE;
    public static String ADD_ADDRESS_SHI_CODE;
    public static String ADD_ADDRESS_QU_CODE;
    public static String ADD_ADDRESS_CODE_NAME;
    public static String ADD_ADDRESS_DETAILS_NAME;

    public static String ADD_LOGAL_PHOTO_ZHENG;//添加门店法人信息正面
    public static String ADD_LOGAL_PHOTO_FAN;//添加门店法人信息反面
    public static String ADD_LOGAL_PHOTO_HAO;
    public static String ADD_LOGAL_PHOTO_NAME;//添加门店法人姓名

    /**
     * These add-flow validity fields start as "" rather than null, matching their first-flow
     * counterparts.
     */
    public static String ADD_LOGAL_PHOTO_FAN_STIME = "";//添加门店法人正面有效期--起始
    public static String ADD_LOGAL_PHOTO_FAN_ETIME = "";//添加门店法人反面面有效期--结束
    /**
     * Starts true like openTime but is a separate field, so each flow keeps its own flag.
     */
    public static boolean ADD_openTime = true;//添加门店法人有效期成功标志
    public static String ADD_FAREN_NAME = ""; //添加门店法人姓名
    public static String ADD_CHIKAREN_PHOTO_ZHENG;//添加门店持卡法人信息正面
    public static String ADD_CHIKAREN_PHOTO_FAN; //添加门店持卡法人信息反面
    public static String ADD_CHIKAREN_PHOTO_FAN_STIME = "";//添加门店持卡法人正面有效期--起始
    public static String ADD_CHIKAREN_PHOTO_FAN_ETIME = "";//添加门店持卡法人反面面有效期--结束
}
