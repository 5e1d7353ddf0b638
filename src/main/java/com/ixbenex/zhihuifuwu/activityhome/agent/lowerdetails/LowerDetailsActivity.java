/*
 * Shows one lower-level agent's details and lets the user open its activation screen or delete the
 * account. initData takes the agent id from the launching intent and asks the presenter for
 * details. The presenter calls back onLowerDetailsSuccess, which fills the text views and caches
 * the name, id, logo and code fields. The activation click and the delete action in moreDialog
 * read those cached fields. So until a successful response arrives, they still hold null or 0. A
 * successful delete hands a result back to the caller and closes the screen.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lowerdetails;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.PhotoIDDialog;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.AgentDetailsBean;
import com.ixbenex.zhihuifuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

/*
 * 下级代理详情界面处理类
 */
public class LowerDetailsActivity extends BaseAvtivity<LowerDetailsContract.IPresenter> implements LowerDetailsContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_bass_more)
    LinearLayout llBassMore;
    @BindView(R.id.tv_agent_deta_region)
    TextView tvAgentDetaRegion;
    @BindView(R.id.tv_agent_deta_region_deta)
    TextView tvAgentDetaRegionDeta;
    @BindView(R.id.tv_agent_deta_name)
    TextView tvAgentDetaName;
    @BindView(R.id.tv_agent_deta_phone)
    TextView tvAgentDetaPhone;
    @BindView(R.id.tv_agent_deta_type)
    TextView tvAgentDetaType;
    @BindView(R.id.tv_agent_deta_shangji)
    TextView tvAgentDetaShangji;                //上级代理


    /**
     * Agent id copied from the detail response. It stays 0 until a successful load, and the delete
     * handler treats 0 as "not loaded".
     */
    private int id1;
    /**
     * These four values are cached only to pass on to ActivationCodeActivity. If activation is
     * tapped before the details load, they are sent as null.
     */
    private String name;
    private String logo;
    private String s_code;
    private String s_code_url;

    @Override
    protected LowerDetailsContract.IPresenter createPresenter(IBaseView view) {
        return new LowerDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lower_details;
    }

    @Override
    public void initView() {

        // 设置全屏
        fullScreen();

        // 沉浸式状态栏
        setStatusBarMode(this);

        tvBaseTitle.setText(getString(R.string.agent_details_title));

        // Shows the top-right more button, whose click opens moreDialog.
        llBassMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        // 获取下级代理 ID
        String id = getIntent().getStringExtra("lower_daili_details_id_f");

        // 网络请求下级代理详情
        mPresenter.requestLowerDetails(id);
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_agent_deta_jihuo, R.id.ll_agent_deta_shanghu, R.id.ll_bass_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            /*
             * 返回键
             */
            case R.id.ll_bass_back:
                finish();
                break;
            /*
             * 激活按钮
             */
            case R.id.ll_agent_deta_jihuo:
                // Forwards the cached agent data. "show_hide_more_f" is set to the literal "2",
                // which the activation screen reads.
                Intent intent1 = new Intent(this, ActivationCodeActivity.class);
                intent1.putExtra("lower_jihuo_logo_f",logo);
                intent1.putExtra("lower_jihuo_s_code_f",s_code);
                intent1.putExtra("lower_jihuo_s_code_url_f",s_code_url);
                intent1.putExtra("lower_daili_name_f",name);
                intent1.putExtra("show_hide_more_f","2");
                startActivity(intent1);
                break;
            /*
             * 商户按钮
             */
            case R.id.ll_agent_deta_shanghu:
                // Opens the merchant list with no extras, so this agent's id is not passed along.
                startActivity(new Intent(this,MerchantListActivity.class));
                break;
            /*
             * 右上角 更多按钮
             */
            case R.id.ll_bass_more:
                moreDialog();
                break;
        }
    }

    @Override
    public void onLowerDetailsError(String errorMsg) {
        PublicDialog pd = PublicDialog.getPublicDialog();
        pd.show4Toast(this, errorMsg, getString(R.string.app_prompt_dialog_1));
    }
    @Override
    public void onLowerDetailsSuccess(AgentDetailsBean.DataBean historyBean) {
        // Joins the three region parts with no separator, e.g. "A"+"B"+"C" gives "ABC". By Java
        // string concatenation, a null part shows as "null".
        tvAgentDetaRegion.setText(historyBean.province_name+ historyBean.city_name + historyBean.area_name);
        tvAgentDetaRegionDeta.setText(historyBean.address);
        name = historyBean.name;
        tvAgentDetaName.setText(name);
        tvAgentDetaPhone.setText(historyBean.phone);
        tvAgentDetaType.setText(historyBean.level_name);
        tvAgentDetaShangji.setText(historyBean.pid_name);
        // These fields are overwritten on every successful load, so a repeated request replaces
        // the values used by later clicks.
        id1 =historyBean.id;
        logo =historyBean.logo;
        s_code =historyBean.s_code;
        s_code_url =historyBean.s_code_url;
    }
    @Override
    public void onDeleteLowerDetailsSuccess(String historyBean) {
        ToastUtil.showToast(this,historyBean);
        // Reuses the launching intent as result data. The caller gets back its own extras plus the
        // one added here, under result code Constants.LOWER_DAILI_DETAILS.
        Intent intent = getIntent();
        intent.putExtra("fdsds","gfdgd");
        setResult(Constants.LOWER_DAILI_DETAILS, intent);
        finish();
    }

    private void moreDialog() {
        /*
         * 更多操作：添加下级 / 删除代理账号
         */
        PhotoIDDialog dialogLogin = new PhotoIDDialog.Builder(this)
                .setHeight(1.0f)
                .setWidth(1.0f)
                .setContexttext("删除代理账号")  // 删除代理账号
                .setTitleText("为其添加下级") // 添加下级
                .setTitleTextColor(R.color.login_name)  // 添加下级字体颜色
                .setTitleContentColor(R.color.me_out)   // 删除代理账号字体颜色
                .setVisibility(1)   // 按钮的隐藏与显示
                .setCanceledOnTouchOutside(false)   // 点击屏幕不消失
                .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {
                    @Override
                    public void clickPaizhaoButton(PhotoIDDialog dialog, View confirmButton) {    // 添加下级

                        // The add-lower-level button only closes the dialog and starts nothing.
                        dialog.dismiss();

                    }

                    @Override
                    public void clickXiangceButton(PhotoIDDialog dialog, View confirmButton) {    // 删除代理账号


                        // An id of 0 means the details never loaded, so no delete request is sent.
                        if (id1 == 0) {
                            dialog.dismiss();
                            return;
                        }
                        // Sends the id as its decimal string, e.g. 57 becomes "57". The dialog
                        // closes at once, and the outcome comes back through
                        // onDeleteLowerDetailsSuccess or onLowerDetailsError.
                        mPresenter.requestDeleteLowerDetails(id1+"");
                        dialog.dismiss();
                    }

                    @Override
                    public void clickQuxiaoButton(PhotoIDDialog dialog, View confirmButton) {    // 取消
                        dialog.dismiss();
                    }
                }).build();
        dialogLogin.show();
    }
}
