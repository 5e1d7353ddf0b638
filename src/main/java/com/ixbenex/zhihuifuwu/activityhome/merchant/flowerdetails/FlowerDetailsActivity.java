/*
 * Shows the details of one bill. initData reads a trade number from the starting Intent and hands
 * it to the presenter, which fetches the record and calls back either onFlowerDetailsSuccess to
 * fill the labels or onRefundError to show a prompt dialog. The two collapsible sections, bill
 * details and other info, are toggled by onViewClicked so that opening one collapses the other.
 * The view fields are filled through the BindView annotations before initView and initData use
 * them.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flowerdetails;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerDetailsBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

/**
 * 类描述：账单明细页面
 */

public class FlowerDetailsActivity extends BaseAvtivity<FlowerDetailsContract.IPresenter> implements FlowerDetailsContract.IView {



    /**
     * The ivDetailsBill arrow and the llDetailsHide body make up the bill section, and
     * ivDetailsOther with llOtherHide make up the other section; onViewClicked always changes each
     * pair together.
     */
    @BindView(R.id.iv_details_bill)
    ImageView ivDetailsBill;

    @BindView(R.id.ll_details_hide)
    LinearLayout llDetailsHide;

    @BindView(R.id.iv_details_other)
    ImageView ivDetailsOther;

    @BindView(R.id.ll_other_hide)
    LinearLayout llOtherHide;

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.tv_details_type)
    TextView tvDetailsType;

    @BindView(R.id.tv_details_mode)
    TextView tvDetailsMode;

    @BindView(R.id.tv_details_money)
    TextView tvDetailsMoney;

    @BindView(R.id.tv_details_jiesuan)
    TextView tvDetailsJiesuan;

    @BindView(R.id.tv_details_actual)
    TextView tvDetailsActual;

    @BindView(R.id.tv_other_store)
    TextView tvOtherStore;

    @BindView(R.id.tv_other_staff)
    TextView tvOtherStaff;

    @BindView(R.id.tv_other_time)
    TextView tvOtherTime;

    @BindView(R.id.tv_other_order)
    TextView tvOtherOrder;

    @BindView(R.id.tv_other_type)
    TextView tvOtherType;

    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;

    /**
     * These rows wrap the staff and remark labels so that an empty value can hide the whole row,
     * caption included.
     */
    @BindView(R.id.ll_de_staff)
    LinearLayout llDeStaff;

    @BindView(R.id.ll_de_info)
    LinearLayout llDeInfo;



    /****************************************Presenter**********************************************/
    @Override
    protected FlowerDetailsContract.IPresenter createPresenter(IBaseView fView) {

        // The fView argument is ignored; the presenter gets this activity directly as its IView.
        return new FlowerDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {

        return R.layout.activity_flower_details;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        // The title text comes from a string resource, so it follows the device language.
        tvBaseTitle.setText(getString(R.string.bill_details_title));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The key "flower_bill_details_f" must match the one the launching screen uses; without
        // the extra, out_trade_no is null and is passed on into the request unchanged.
        String out_trade_no = intent.getStringExtra("flower_bill_details_f");
        // The call has no result of its own; the outcome comes back later through
        // onFlowerDetailsSuccess or onRefundError.
        mPresenter.requestFlowerDetails(out_trade_no);
    }


    /****************************************View*****************************************************/
    @OnClick({R.id.ll_bass_back,R.id.ll_details_bill,R.id.ll_details_other})
    public void onViewClicked(View v) {
        // Accordion logic: clicking ll_details_bill sets its arrow to login_shang and shows its
        // body, while the other section gets real_arrow and is hidden. Clicking a section that is
        // already open applies the same state again rather than closing it.
        switch (v.getId()) {
            case R.id.ll_details_bill:
                ivDetailsBill.setImageResource(R.drawable.login_shang);
                llDetailsHide.setVisibility(View.VISIBLE);
                ivDetailsOther.setImageResource(R.drawable.real_arrow);
                llOtherHide.setVisibility(View.GONE);
                break;
            case R.id.ll_details_other:
                ivDetailsOther.setImageResource(R.drawable.login_shang);
                llOtherHide.setVisibility(View.VISIBLE);
                ivDetailsBill.setImageResource(R.drawable.real_arrow);
                llDetailsHide.setVisibility(View.GONE);
                break;
            case R.id.ll_bass_back:
                // The back container only closes this screen; no result is returned to the caller.
                finish();
                break;
        }

    }

    @Override
    public void onRefundError(String error) {
        // Used for every failure path, whether it carries the server's message or the generic
        // app_error text, each shown in the same prompt dialog.
        PublicDialog.getPublicDialog().show4Toast(this, error, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onFlowerDetailsSuccess(FlowerDetailsBean.DataBean dataBean) {

        // The int total is shown as text (setText(int) would take it for a resource id), while the
        // three amounts below get the "元" suffix appended.
        tvTotalMoney.setText(String.valueOf(dataBean.total_amount));
        tvDetailsMode.setText(dataBean.ways_source_desc);
        // Each of the three amounts is joined to the suffix by string concatenation, so a
        // shop_price of 12.5 is displayed as "12.5元".
        tvDetailsMoney.setText(dataBean.shop_price + "元");
        tvDetailsActual.setText(dataBean.receipt_amount + "元");
        // pay_status_desc fills both the type label here and tvOtherType further down.
        tvDetailsType.setText(dataBean.pay_status_desc);
        tvDetailsJiesuan.setText(dataBean.fee_amount+"元");
        tvOtherStore.setText(dataBean.store_name);
        String merchant_name = dataBean.merchant_name;
        // A null or empty merchant_name hides the whole staff row. Nothing in this method shows it
        // again, so the row stays hidden for the life of the screen.
        if(TextUtils.isEmpty(merchant_name)){
            llDeStaff.setVisibility(View.GONE);
        }else {
            tvOtherStaff.setText(merchant_name);
        }

        tvOtherTime.setText(dataBean.updated_at);
        tvOtherOrder.setText(dataBean.out_trade_no);
        tvOtherType.setText(dataBean.pay_status_desc);
        String remark = dataBean.remark;
        // The remark row follows the same rule: null or empty text hides it instead of leaving a
        // blank label.
        if(TextUtils.isEmpty(remark)){
            llDeInfo.setVisibility(View.GONE);
        }else {
            tvOtherInfo.setText(remark);
        }

    }

}
