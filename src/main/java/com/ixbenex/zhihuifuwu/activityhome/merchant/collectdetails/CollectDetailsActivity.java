/*
 * Shows the details of one payment flow entry. initData reads the trade number from the launching
 * intent and asks the presenter for the details. On success the reply's fields fill two sections;
 * on failure a prompt dialog shows the message. The two section headers work as an accordion:
 * opening one section collapses the other and swaps the arrow icons.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collectdetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectDetailsBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

public class CollectDetailsActivity extends BaseAvtivity<CollectDetailsContract.IPresenter> implements CollectDetailsContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;

    @BindView(R.id.tv_details_type)
    TextView tvDetailsType;

    @BindView(R.id.iv_details_bill)
    ImageView ivDetailsBill;

    @BindView(R.id.tv_details_mode)
    TextView tvDetailsMode;

    @BindView(R.id.tv_details_money)
    TextView tvDetailsMoney;

    @BindView(R.id.tv_details_jiesuan)
    TextView tvDetailsJiesuan;

    @BindView(R.id.tv_details_actual)
    TextView tvDetailsActual;

    /**
     * Body of the payment section, shown by a click on ll_details_bill and hidden by a click on
     * ll_details_other.
     */
    @BindView(R.id.ll_details_hide)
    LinearLayout llDetailsHide;

    @BindView(R.id.iv_details_other)
    ImageView ivDetailsOther;

    @BindView(R.id.tv_other_store)
    TextView tvOtherStore;

    @BindView(R.id.tv_other_staff)
    TextView tvOtherStaff;

    /**
     * Row holding the staff name; hidden when the reply has no merchant_name.
     */
    @BindView(R.id.ll_de_staff)
    LinearLayout llDeStaff;

    @BindView(R.id.tv_other_time)
    TextView tvOtherTime;

    @BindView(R.id.tv_other_order)
    TextView tvOtherOrder;

    @BindView(R.id.tv_other_type)
    TextView tvOtherType;

    @BindView(R.id.tv_other_info)
    TextView tvOtherInfo;

    /**
     * Row holding the remark; hidden when the reply has no remark.
     */
    @BindView(R.id.ll_de_info)
    LinearLayout llDeInfo;

    /**
     * Body of the other-information section, always toggled opposite to llDetailsHide.
     */
    @BindView(R.id.ll_other_hide)
    LinearLayout llOtherHide;


    @Override
    protected CollectDetailsContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new CollectDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_details;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.bill_details_title));
    }

    @Override
    public void initData() {
        // The extra key collect_bill_details_f carries the trade number; if the extra is absent
        // the value is null and is still sent as out_trade_no.
        String out_trade_no = getIntent().getStringExtra("collect_bill_details_f");
        mPresenter.requestFlowerDetails(out_trade_no);
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_details_bill, R.id.ll_details_other})
    public void onViewClicked(View view) {
        // Each header click sets its own section VISIBLE with the login_shang icon, and sets the
        // other section GONE with the real_arrow icon, so exactly one section is open after either
        // header click.
        switch (view.getId()) {
            case R.id.ll_details_bill://付款明细
                ivDetailsBill.setImageResource(R.drawable.login_shang);
                llDetailsHide.setVisibility(View.VISIBLE);
                ivDetailsOther.setImageResource(R.drawable.real_arrow);
                llOtherHide.setVisibility(View.GONE);
                break;
            case R.id.ll_details_other://其他信息
                ivDetailsOther.setImageResource(R.drawable.login_shang);
                llOtherHide.setVisibility(View.VISIBLE);
                ivDetailsBill.setImageResource(R.drawable.real_arrow);
                llDetailsHide.setVisibility(View.GONE);
                break;
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }

    /**
     * 明细接口失败
     *
     * @param message
     */
    @Override
    public void onRefundError(String message) {
        // Shows the message in a prompt dialog with the app_prompt_dialog_1 text; this method does
        // not finish the activity.
        PublicDialog.getPublicDialog().show4Toast(CollectDetailsActivity.this, message, getString(R.string.app_prompt_dialog_1));
    }

    /**
     * 明细接口成功
     *
     * @param dataBean
     */
    @Override
    public void onFlowerDetailsSuccess(CollectDetailsBean.DataBean dataBean) {
        // Amounts are shown as the received strings; the three breakdown amounts get the 元 suffix
        // while the total does not.
        tvTotalMoney.setText(dataBean.total_amount);//总金额
        tvDetailsMode.setText(dataBean.ways_source_desc);//支付方式
        tvDetailsMoney.setText(dataBean.shop_price + "元");//原价
        tvDetailsActual.setText(dataBean.receipt_amount + "元");//实收
        tvDetailsType.setText(dataBean.pay_status_desc);//交易状态
        tvDetailsJiesuan.setText(dataBean.fee_amount + "元");//结算金额
        tvOtherStore.setText(dataBean.store_name);//店铺名称
        String merchant_name = dataBean.merchant_name;
        // An empty or null merchant name hides the whole staff row instead of showing a blank
        // value; the remark row below follows the same rule.
        if (TextUtils.isEmpty(merchant_name)) {
            llDeStaff.setVisibility(View.GONE);
        } else {
            tvOtherStaff.setText(merchant_name);//店员
        }
        tvOtherTime.setText(dataBean.updated_at);//交易时间
        tvOtherOrder.setText(dataBean.out_trade_no);//流水号
        // pay_status_desc fills both the status in the payment section and the type in the
        // other-information section.
        tvOtherType.setText(dataBean.pay_status_desc);//支付状态
        String remark = dataBean.remark;
        if (TextUtils.isEmpty(remark)) {
            llDeInfo.setVisibility(View.GONE);
        } else {
            tvOtherInfo.setText(remark);//备注信息
        }
    }
}
