/*
 * Shows the signed-in user's profile and routes the personal page's menu taps. initData asks the
 * presenter for profile data, and the presenter calls back onMeDataSuccess, which fills the views
 * and keeps the data in dataBeans for the profile screen. The payment-password entry first asks
 * the presenter whether a password exists, and onCheckPaySuccess then opens a screen. Results from
 * launched screens either finish the host activity or reload the profile. Logout clears the stored
 * login keys before going back to login.
 */
package com.ixbenex.zhihuifuwu.fragment.me;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.TuikuanDialog;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityme.MeInfoActivity;
import com.ixbenex.zhihuifuwu.activityme.exercise.ExerciseCenterActivity;
import com.ixbenex.zhihuifuwu.activityme.loginpwd.LoginPwdActivity;
import com.ixbenex.zhihuifuwu.activityme.modifypay.ModifyPaymentActivity;
import com.ixbenex.zhihuifuwu.activityme.payment.NewPaymentPwdActivity;
import com.ixbenex.zhihuifuwu.activityme.phoneone.PhoneOneActivity;
import com.ixbenex.zhihuifuwu.base.BaseFragment;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.fragment.me.bean.CheckPayBean;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.login.login.LoginActivity;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

public class MePageFragment extends BaseFragment<MePageContract.IPresenter> implements MePageContract.IView{

    @BindView(R.id.iv_me_icon)
    ImageView ivMeIcon;
    @BindView(R.id.iv_me_type)
    ImageView ivMeType;
    @BindView(R.id.tv_me_name)
    TextView tvMeName;
    @BindView(R.id.tv_me_phone)
    TextView tvMePhone;
    @BindView(R.id.tv_me_money)
    TextView tvMeMoney;
    @BindView(R.id.tv_me_daili)
    TextView tvMeDaili;
    /**
     * Null until the first successful load; it is passed as the extra to the profile screen.
     */
    private MeDataBean.DataBean dataBeans;

    @Override
    protected MePageContract.IPresenter createPresenter(IBaseView view) {
        return new MePagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me_page;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The result arrives asynchronously through onMeDataSuccess or onMeDataError.
        mPresenter.requestMeData();
    }

    @OnClick({R.id.ll_me_top, R.id.ll_me_action, R.id.ll_me_login, R.id.ll_me_payment, R.id.ll_me_modifyphone, R.id.ll_me_out,R.id.ll_me_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_me_top://个人资料 查看与修改
                Intent intent = new Intent(mContext, MeInfoActivity.class);
                intent.putExtra("me_info_data_f", dataBeans);
                // This request code is checked in onActivityResult, where a non-null result
                // reloads the profile so edits show up.
                startActivityForResult(intent, 0x7F5);
                break;
            case R.id.ll_me_action://操作
                startActivity(new Intent(mContext, ExerciseCenterActivity.class));
                break;
            case R.id.ll_me_login://设置登录密码
                // For this code and the phone change code below, a non-null result finishes the
                // host activity in onActivityResult.
                startActivityForResult(new Intent(mContext, LoginPwdActivity.class), 0x7D3);
                break;
            case R.id.ll_me_modifyphone://修改手机号码
                startActivityForResult(new Intent(mContext, PhoneOneActivity.class), 0x7D5);
                break;
            case R.id.ll_me_payment://设置支付密码
                // No screen opens here; the choice between creating and changing the password
                // waits for onCheckPaySuccess.
                mPresenter.requestCheckPay();
                break;
            case R.id.ll_me_out://退出登录
                dialogOut();
                break;
            case R.id.ll_me_about://关于我们
                break;
        }
    }

    @Override
    public void onMeDataError(String msg) {
        // Errors from both requests come here, including the payment check, and are shown in a
        // prompt dialog.
        PublicDialog.getPublicDialog().show4Toast(getActivity(), msg, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onMeDataSuccess(MeDataBean.DataBean dataBeans) {
        this.dataBeans = dataBeans;
        String logo = dataBeans.logo;
        // An empty or null logo leaves the icon as it was instead of loading an empty URL.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(this).load(logo).into(ivMeIcon);
        }
        String carrayOn = dataBeans.level;
        // Levels other than 1, 2 and 3 leave the type badge unchanged.
        if (carrayOn.equals("1")) {//服务人员
            ivMeType.setImageResource(R.drawable.me_fuwu);
        } else if (carrayOn.equals("2")) {//代理商
            ivMeType.setImageResource(R.drawable.me_daili);
        } else if (carrayOn.equals("3")) {//业务人员
            ivMeType.setImageResource(R.drawable.me_yewu);
        }
        tvMeName.setText(dataBeans.name);
        tvMePhone.setText(dataBeans.phone);
        tvMeMoney.setText(dataBeans.money);
        tvMeDaili.setText(dataBeans.sub_user_count);
    }

    @Override
    public void onCheckPaySuccess(CheckPayBean.DataBean dataBean) {
        int is_pay_password = dataBean.is_pay_password;
        // Any value other than 0 or 1 opens nothing.
        if (is_pay_password == 0) {//没有支付密码
            startActivity(new Intent(mContext, NewPaymentPwdActivity.class));
        } else if (is_pay_password == 1) {//有支付密码
            startActivity(new Intent(mContext, ModifyPaymentActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the presence of result data is checked and resultCode is not used, so a screen that
        // returns data with any result code triggers the action.
        if (0x7D3 == requestCode) {
            if (data != null) {
                // Closes the activity hosting this fragment when the login password or phone
                // number screen returns data.
                getActivity().finish();
            }
        } else if (0x7D5 == requestCode) {
            if (data != null) {
                getActivity().finish();
            }
        } else if (0x7F5 == requestCode) {
            if (data != null) {
                // Refreshes the profile after the profile screen returns data, which also replaces
                // dataBeans.
                mPresenter.requestMeData();
            }
        }
    }

    //退出登录
    private void dialogOut() {
        // Builds a two-button confirm dialog: the left button only dismisses it, and the right one
        // logs out.
        new TuikuanDialog.Builder(mContext).setHeight(0.2f)
                .setWidth(1.0f).setTitle("提示")
                .setContentText("确定退出要登录吗？").setContentTextSize(14).setContentTextColor(R.color.biaoti)
                .setLeftButtonText("取消").setLeftButtonTextColor(R.color.bbbbb)
                .setRightButtonText("确定").setRightButtonTextColor(R.color.bbbbb)
                .setButtonTextSize(17)
                .setOnclickListener(new DialogInterface.OnLeftAndRightClickListener<TuikuanDialog>() {
                    @Override
                    public void clickLeftButton(TuikuanDialog dialog, View view) {
                        dialog.dismiss();
                    }

                    @Override
                    public void clickRightButton(TuikuanDialog dialog, View view) {
                        dialog.dismiss();
                        // Removes the token that MePageModel reads for every request, plus the
                        // login_pwd_news_f entry; commit writes synchronously before the login
                        // screen starts.
                        MyApplication.sp.edit().remove("login_token_f").remove("login_pwd_news_f").commit();
                        startActivity(new Intent(mContext, LoginActivity.class));
                        MyApplication.getAppManager().finishAllActivity();
                    }

                }).build().show();
    }

}
