/*
 * Shows one lower-level agent's details and lets the user open related screens or delete the
 * agent. initData reads the agent id and level from the launching intent and asks the presenter to
 * load the details. The presenter answers through onAgentDetailsSuccess, which fills the text
 * views and stores the name, id, logo and code values in fields. Those fields feed the extras of
 * the screens started from onViewClicked and the id sent by the delete choice in moreDialog. A
 * successful delete returns a result to the caller and closes the screen, while load and delete
 * errors share one prompt dialog.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.details;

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
import com.ixbenex.zhihuifuwu.activityhome.agent.code.ExtensionCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.agent.lower.LowerDailiActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 代理详情
 */
public class AgentDetailsActivity extends BaseAvtivity<AgentDetailsContract.IPresenter> implements AgentDetailsContract.IView {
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
    TextView tvAgentDetaShangji;
    @BindView(R.id.ll_agent_deta_tuozhan)
    LinearLayout llAgentDetaTuozhan;
    @BindView(R.id.ll_agent_deta_yewuyuan)
    LinearLayout llAgentDetaYewuyuan;

    /**
     * The fields from name through sub_code_url are set only in onAgentDetailsSuccess. Until it
     * runs they keep their defaults (null, or 0 for id1), and the click handlers and the delete
     * dialog pass whatever they hold at that moment.
     */
    private String name;
    private int id1;
    /**
     * Level string taken from the intent in initData. The value "3" hides the two link rows and
     * adds one builder call in moreDialog.
     */
    private String level;
    private String logo;
    private String s_code;
    private String s_code_url;
    private String sub_code_url;

    @Override
    protected AgentDetailsContract.IPresenter createPresenter(IBaseView iBaseView) {
        // Passes this activity as the view, so the presenter's results come back through
        // onAgentDetailsSuccess, onAgentDetailsError and onDeleteAgentDetailsSuccess.
        return new AgentDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_details;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.agent_details_title));
        // Makes the header's more button visible; its click opens moreDialog.
        llBassMore.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        //获取上个页面传过来的值
        Intent intent = getIntent();
        // The id stays a string and is handed unchanged to the presenter, which sends it as
        // user_id.
        String id = intent.getStringExtra("lower_agent_id_f");
        level = intent.getStringExtra("lower_agent_level_f");
        // For level "3" the ll_agent_deta_tuozhan and ll_agent_deta_yewuyuan rows are set to GONE,
        // so their click cases below cannot be reached from this screen.
        if (level.equals("3")) {
            llAgentDetaTuozhan.setVisibility(View.GONE);
            llAgentDetaYewuyuan.setVisibility(View.GONE);
        }
        // The fields used by the click handlers are filled later, when the response arrives
        // through onAgentDetailsSuccess.
        mPresenter.requestAgentDetails(id);
    }

    @OnClick({R.id.ll_agent_deta_tuozhan, R.id.ll_agent_deta_yewuyuan, R.id.ll_bass_back, R.id.ll_agent_deta_jihuo, R.id.ll_bass_more, R.id.ll_agent_deta_shanghu})
    public void onViewClicked(View view) {
        // Each case that starts a screen builds its own intent. The back case only finishes, and
        // the more case only opens the dialog.
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_bass_more:
                moreDialog();
                break;
            case R.id.ll_agent_deta_tuozhan:
                intent = new Intent(AgentDetailsActivity.this, ExtensionCodeActivity.class);
                intent.putExtra("lower_jihuo_logo_f",logo);
                intent.putExtra("lower_jihuo_s_code_f",s_code);
                intent.putExtra("lower_jihuo_sub_code_url_f",sub_code_url);
                intent.putExtra("lower_daili_name_f",name);
                startActivity(intent);
                break;
            case R.id.ll_agent_deta_yewuyuan:
                intent = new Intent(AgentDetailsActivity.this, LowerDailiActivity.class);
                // id1 is an int, so concatenating "" gives its decimal text; for example, 57
                // becomes "57".
                intent.putExtra("lower_daili_id_f", id1 + "");
                intent.putExtra("lower_daili_name_f", name);
                startActivity(intent);
                break;
            case R.id.ll_agent_deta_jihuo:
                //生成激活码
                intent = new Intent(AgentDetailsActivity.this, ActivationCodeActivity.class);
                intent.putExtra("lower_jihuo_logo_f",logo);
                intent.putExtra("lower_jihuo_s_code_f",s_code);
                // The ll_agent_deta_tuozhan case sends sub_code_url, but this screen gets
                // s_code_url instead, plus a fixed show_hide_more_f value of "2".
                intent.putExtra("lower_jihuo_s_code_url_f",s_code_url);
                intent.putExtra("lower_daili_name_f",name);
                intent.putExtra("show_hide_more_f","2");
                startActivity(intent);
                break;
            case R.id.ll_agent_deta_shanghu:
                // Starts the merchant list with no extras, so nothing about this agent is passed.
                intent = new Intent(AgentDetailsActivity.this, MerchantListActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onAgentDetailsError(String message) {
        PublicDialog.getPublicDialog();
        // Both load and delete failures end here. They are shown as a prompt dialog with the
        // message and a fixed resource text.
        PublicDialog.show4Toast(AgentDetailsActivity.this, message, getString(R.string.app_prompt_dialog_1));
        return;
    }

    @Override
    public void onAgentDetailsSuccess(AgentDetailsBean.DataBean dataBean) {
        // The three region names are joined with no separator, so "P", "C" and "A" show as "PCA".
        tvAgentDetaRegion.setText(dataBean.province_name + dataBean.city_name + dataBean.area_name);
        tvAgentDetaRegionDeta.setText(dataBean.address);

        name = dataBean.name;
        tvAgentDetaName.setText(name);
        tvAgentDetaPhone.setText(dataBean.phone);
        tvAgentDetaType.setText(dataBean.level_name);
        tvAgentDetaShangji.setText(dataBean.pid_name);

        // The delete request and the LowerDailiActivity extra use this id from the response, not
        // the string id read from the intent.
        id1 = dataBean.id;

        logo = dataBean.logo;
        s_code = dataBean.s_code;
        s_code_url = dataBean.s_code_url;
        sub_code_url = dataBean.sub_code_url;
    }

    @Override
    public void onDeleteAgentDetailsSuccess(String message) {
        ToastUtil.showToast(AgentDetailsActivity.this, message);

        //结束当前页面并返回结果
        Intent intent = getIntent();
        intent.putExtra("safdas", "fdsafa");
        // The result code is Constants.LOWER_AGENT_DETAILS rather than a standard result code, so
        // the caller must check for that value.
        setResult(Constants.LOWER_AGENT_DETAILS, intent);
        finish();
    }


    private void moreDialog() {
        // Both branches build the same dialog with the same listener. The level "3" branch only
        // adds setVisibility(1).
        if (level.equals("3")) {
            final PhotoIDDialog photoIDDialog = new PhotoIDDialog.Builder(AgentDetailsActivity.this)
                    .setHeight(1f)
                    .setWidth(1f)
                    .setContexttext("删除代理账号")
                    .setTitleText("为其添加下级")
                    .setTitleTextColor(R.color.login_name)
                    .setTitleContentColor(R.color.me_out)
                    .setVisibility(1)
                    .setCanceledOnTouchOutside(false)
                    .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {
                        @Override
                        public void clickPaizhaoButton(PhotoIDDialog dialog, View confirm) {
                            dialog.dismiss();
                        }

                        @Override
                        public void clickXiangceButton(PhotoIDDialog dialog, View confirm) {
                            // The clickXiangceButton choice is the only one that sends the delete
                            // request, with id1 as text; the other two buttons only dismiss.
                            mPresenter.requestDeleteAgentDetails(id1 + "");
                            dialog.dismiss();
                        }

                        @Override
                        public void clickQuxiaoButton(PhotoIDDialog dialog, View confirm) {
                            dialog.dismiss();
                        }
                    }).build();
            photoIDDialog.show();
        } else {
            final PhotoIDDialog photoIDDialog = new PhotoIDDialog.Builder(AgentDetailsActivity.this)
                    .setHeight(1f)
                    .setWidth(1f)
                    .setContexttext("删除代理账号")
                    .setTitleText("为其添加下级")
                    .setTitleTextColor(R.color.login_name)
                    .setTitleContentColor(R.color.me_out)
                    .setCanceledOnTouchOutside(false)
                    .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {
                        @Override
                        public void clickPaizhaoButton(PhotoIDDialog dialog, View confirm) {
                            dialog.dismiss();
                        }

                        @Override
                        public void clickXiangceButton(PhotoIDDialog dialog, View confirm) {
                            // This is the same delete call as in the level "3" branch. A success
                            // leads to onDeleteAgentDetailsSuccess, which finishes the activity.
                            mPresenter.requestDeleteAgentDetails(id1 + "");
                            dialog.dismiss();
                        }

                        @Override
                        public void clickQuxiaoButton(PhotoIDDialog dialog, View confirm) {
                            dialog.dismiss();
                        }
                    }).build();
            photoIDDialog.show();
        }
    }
}
