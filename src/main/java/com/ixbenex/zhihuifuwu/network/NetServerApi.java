/*
 * Declares the POST endpoints the app calls, for Retrofit to implement; each path is resolved
 * against the base url of the Retrofit instance that builds the client. Most calls send
 * url-encoded form fields, either a single named field or a whole map, and return an RxJava
 * Flowable that the converter fills with a response bean. One call uploads multipart files and
 * returns a plain Call instead. Three paths are each shared by two methods that differ in
 * parameter shape, result type or both.
 */
package com.ixbenex.zhihuifuwu.network;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.bean.BankBranchBean;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.AttestationSuccessBean;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.BindingAliBean;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.MeUploadBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.banktype.bean.BankTypeBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectBillBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectDetailsBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerBillBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerDetailsBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantDataBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.StoreCategoryBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.bean.ApplyDetailBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.bean.AddBranchBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.AddEquBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.DeleteEquBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.EquTypeBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean.BindCodeBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.RewardListBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.SelectTypeBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.DetailListBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.ProvingCodeBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.QueryBindingBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.WithdrawBean;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.ExerciseCenterBean;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.ExerciseDetailsBean;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.HistoryProfitBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeBannerBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeDataBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeSelectedBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.CheckPayBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.fragment.top.bean.TopBean;
import com.ixbenex.zhihuifuwu.login.forgotpwd.bean.InvitationCodeBean;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginBean;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

@SuppressWarnings("unused")
public interface NetServerApi {

    @Multipart
    @POST("api/basequery/upload")
    Call<MeUploadBean> uploadMemberIcon(@Part List<MultipartBody.Part> files);

    /**
     * Every map entry becomes one url-encoded form field. For a 2xx reply the Flowable emits the
     * converted LoginBean once and completes; a non-2xx status arrives as an HttpException error
     * rather than as a bean. The bean's data block holds a token string, and many endpoints in
     * this interface take a form field named token.
     */
    @FormUrlEncoded
    @POST("api/user/login")
    Flowable<LoginBean> login(@FieldMap Map<String, String> map);

    //发送验证码
    @FormUrlEncoded
    @POST("api/Sms/send")
    Flowable<InvitationCodeBean> requestSmsCode(@Field("sign") String phone);

    //设置登陆密码
    @FormUrlEncoded
    @POST("api/user/set_password")
    Flowable<InvitationCodeBean> requestLoginPwd(@FieldMap Map<String, String> map);

    //设置支付密码
    @FormUrlEncoded
    @POST("api/user/add_pay_password")
    Flowable<InvitationCodeBean> requestSettingPay(@FieldMap Map<String, String> map);

    //忘记登陆密码修改
    @FormUrlEncoded
    @POST("api/user/edit_password")
    Flowable<InvitationCodeBean> requestFgProvingCode(@FieldMap Map<String, String> map);

    //验证支付密码
    @FormUrlEncoded
    @POST("api/user/check_pay_password")
    Flowable<InvitationCodeBean> requestCheckPay(@FieldMap Map<String, String> map);

    //发送验证码
    @FormUrlEncoded
    @POST("api/Sms/send")
    Flowable<InvitationCodeBean> requestSmeTokenCode(@FieldMap Map<String, String> map);

    //忘记支付密码
    @FormUrlEncoded
    @POST("api/user/forget_pay_password")
    Flowable<InvitationCodeBean> requestForgotPay(@FieldMap Map<String, String> map);

    //修改支付密码
    @FormUrlEncoded
    @POST("api/user/edit_pay_password")
    Flowable<InvitationCodeBean> requestModifyPay(@FieldMap Map<String, String> map);

    //查询该账号是否有支付密码
    @FormUrlEncoded
    @POST("api/user/is_pay_password")
    Flowable<CheckPayBean> requestCheckPayment(@Field("token") String token);

    //修改登陆手机号
    @FormUrlEncoded
    @POST("api/user/edit_login_phone")
    Flowable<InvitationCodeBean> requestModifyPhone(@FieldMap Map<String, String> map);

    //实名认证
    @FormUrlEncoded
    @POST("api/user/up_store")
    Flowable<AttestationSuccessBean> requestBindingBank(@FieldMap Map<String, String> map);

    //支付宝认证
    @FormUrlEncoded
    @POST("api/user/alipay_auth")
    Flowable<BindingAliBean> requestBingingAli(@Field("token") String token);

    //获取主页数据
    @FormUrlEncoded
    @POST("api/user/get_my_data")
    Flowable<HomeDataBean> requestHomeData(@Field("token") String token);

    //账户信息
    @FormUrlEncoded
    @POST("api/user/my_info")
    Flowable<MeDataBean> requestMeData(@Field("token") String token);

    //个人认证页的店主信息
    @FormUrlEncoded
    @POST("api/user/store")
    Flowable<MerchantDataBean> requestMerchantDataInfo(@Field("token") String token);

    //自营商家 TOP标头
    @FormUrlEncoded
    @POST("api/user/toutiao")
    Flowable<TopBean> requestTopPage(@Field("token") String token);

    //自营商家 店铺类型
    @FormUrlEncoded
    @POST("api/basequery/store_category")
    Flowable<StoreCategoryBean> requestStoreCategory(@Field("token") String token);

    //首页 头部精选
    @FormUrlEncoded
    @POST("api/user/toutiao_top")
    Flowable<HomeSelectedBean> requestHomeSelected(@Field("token") String token);

    //首页 轮播公告
    @FormUrlEncoded
    @POST("api/user/banners")
    Flowable<HomeBannerBean> requestHomeBanner(@FieldMap Map<String, String> map);

    //自营商家 店铺编码
    @FormUrlEncoded
    @POST("api/user/store_all_lists")
    Flowable<String> requestStoreCode(@FieldMap Map<String, String> map);

    //自营商家 店铺类型
    @FormUrlEncoded
    @POST("api/basequery/store_type")
    Flowable<String> requestStoreType(@Field("token") String token);

    //自营商家 员工代码
    @FormUrlEncoded
    @POST("api/basequery/merchant_lists")
    Flowable<String> requestStoreStaff(@FieldMap Map<String, String> map);

    //个签认证 省市县
    @FormUrlEncoded
    @POST("api/basequery/city")
    Flowable<StoreAddressBean> requestAddress(@Field("area_code") String area_code);

    //个签认证 开户银行
    @FormUrlEncoded
    @POST("api/basequery/bank")
    Flowable<BankTypeBean> requestBankType(@FieldMap Map<String, String> map);

    //个签认证 支行类型
    @FormUrlEncoded
    @POST("api/basequery/sub_bank")
    Flowable<BankBranchBean> requestBankBranch(@FieldMap Map<String, String> map);

    //个签认证 结算方式类型
    @FormUrlEncoded
    @POST("api/basequery/settle_mode_type")
    Flowable<String> requestSettleModeType(@FieldMap Map<String, String> map);

    //个签资料认证 商户资料
    @FormUrlEncoded
    @POST("api/user/store")
    Flowable<MerchantDataBean> requestAttestationInfo(@FieldMap Map<String, String> map);

    //首页 检查商户是否填写了资料
    @FormUrlEncoded
    @POST("api/user/check_store")
    Flowable<InvitationCodeBean> requestExamineMerchant(@FieldMap Map<String, String> map);

    //首页 查看二维码(绑定的二维码)
    @FormUrlEncoded
    @POST("api/user/bindQr")
    Flowable<BindCodeBean> requestBindCode(@FieldMap Map<String, String> map);

    //账户信息 修改 个人商户信息
    @FormUrlEncoded
    @POST("api/user/up_user")
    Flowable<InvitationCodeBean> requestModifyInfo(@FieldMap Map<String, String> map);

    //管理商户
    @FormUrlEncoded
    @POST("api/user/store_lists")
    Flowable<MerchantListBean> requestMerchantList(@FieldMap Map<String, String> map);

    //应用更新
    @FormUrlEncoded
    @POST("api/basequery/appUpdate")
    Flowable<String> requestUpData(@FieldMap Map<String, String> map);

    //获取我的下级代理
    @FormUrlEncoded
    @POST("api/user/get_sub_users")
    Flowable<LowerAgentBean> requestLowerAgent(@FieldMap Map<String, String> map);

    //邀请代理
    @FormUrlEncoded
    @POST("api/user/add_sub_user")
    Flowable<InvitationCodeBean> requestAddLowerAgent(@FieldMap Map<String, String> map);

    //查询当前代理详情
    @FormUrlEncoded
    @POST("api/user/user_info")
    Flowable<AgentDetailsBean> requestAgentDetails(@FieldMap Map<String, String> map);

    //删除下级代理
    @FormUrlEncoded
    @POST("api/user/del_sub_user")
    Flowable<InvitationCodeBean> requestDeleteAgentDetails(@FieldMap Map<String, String> map);

    //获取进账明细
    @FormUrlEncoded
    @POST("api/user/order")
    Flowable<CollectBillBean> requestChantBill(@FieldMap Map<String, String> map);

    //获取花呗进账明细
    @FormUrlEncoded
    @POST("api/user/fq/order")
    Flowable<FlowerBillBean> requestFlowerBill(@FieldMap Map<String, String> map);

    //查看花呗进账详情
    @FormUrlEncoded
    @POST("api/user/fq/order_info")
    Flowable<FlowerDetailsBean> requestFlowerDetails(@FieldMap Map<String, String> map);

    //查看进账详情
    @FormUrlEncoded
    @POST("api/user/order_info")
    Flowable<CollectDetailsBean> requestFlowingDetails(@FieldMap Map<String, String> map);

    //查询进账奖励类型
    @FormUrlEncoded
    @POST("api/wallet/source_type")
    Flowable<SelectTypeBean> requestRewardType(@Field("token") String token);

    //查询进账奖励明细
    @FormUrlEncoded
    @POST("api/wallet/source_query")
    Flowable<RewardListBean> requestRewardList(@FieldMap Map<String, String> map);

    //查询用户的绑定的账号
    @FormUrlEncoded
    @POST("api/wallet/account")
    Flowable<QueryBindingBean> requestQueryBinding(@Field("token") String token);

    //验证账号
    @FormUrlEncoded
    @POST("api/wallet/add_account")
    Flowable<ProvingCodeBean> requestProvingAliCode(@FieldMap Map<String, String> map);

    //钱包转出
    @FormUrlEncoded
    @POST("api/wallet/out_wallet")
    Flowable<WithdrawBean> requestWithdraw(@FieldMap Map<String, String> map);

    //查看钱包流水
    @FormUrlEncoded
    @POST("api/wallet/out_wallet_list")
    Flowable<DetailListBean> requestDetailList(@FieldMap Map<String, String> map);

    //获取打印设备类型
    @FormUrlEncoded
    @POST("api/device/device_type")
    Flowable<EquTypeBean> requestEquipmentType(@FieldMap Map<String, String> map);

    //我的设备列表
    @FormUrlEncoded
    @POST("api/device/lists")
    Flowable<PrintBean> requestEquipment(@FieldMap Map<String, String> map);

    //获取打印设备
    @FormUrlEncoded
    @POST("api/device/get_device")
    Flowable<InvitationCodeBean> requestApplyEquipment(@FieldMap Map<String, String> map);

    //添加新设备
    @FormUrlEncoded
    @POST("api/device/add")
    Flowable<AddEquBean> requestAddEquipment(@FieldMap Map<String, String> map);

    //补换新设备
    @FormUrlEncoded
    @POST("api/device/up")
    Flowable<AddEquBean> requestModifyEquipment(@FieldMap Map<String, String> map);

    //删除设备
    @FormUrlEncoded
    @POST("api/device/del")
    Flowable<DeleteEquBean> requestDeleteEquipment(@FieldMap Map<String, String> map);

    //获取可接入的支付通道列表
    @FormUrlEncoded
    @POST("api/user/store_all_pay_way_lists")
    Flowable<ApplyChannelBean> requestNewApplyChannel(@FieldMap Map<String, String> map);

    //开通支付通道
    @FormUrlEncoded
    @POST("api/user/open_company_pay_ways")
    Flowable<AddBranchBean> requestSettleMode(@FieldMap Map<String, String> map);

    //支付通道详情
    @FormUrlEncoded
    @POST("api/user/company_pay_ways_info")
    Flowable<ApplyDetailBean> requestDetailChannel(@FieldMap Map<String, String> map);

    //获取历史收益
    @FormUrlEncoded
    @POST("api/huodong/old_hd_list")
    Flowable<HistoryProfitBean> requestHistoryProfit(@FieldMap Map<String, String> map);

    //获取收益中心列表
    @FormUrlEncoded
    @POST("api/huodong/hd_list")
    Flowable<ExerciseCenterBean> requestExerciseCenter(@Field("token") String token);

    //获取收益详情
    @FormUrlEncoded
    @POST("api/huodong/hd_list")
    Flowable<ExerciseDetailsBean> requestExerciseDetails(@FieldMap Map<String, String> map);

    //获取js说明
    @FormUrlEncoded
    @POST("api/huodong/get_info")
    Flowable<String> requestJsExplain(@FieldMap Map<String, String> map);

}
