/*
 * Shows the detail of one channel group. It reads the selected DataBean and the store id from the
 * launching Intent, asks the presenter for the detail, and fills the list and apply button in
 * onApplyDetailSuccess or hides the button in onApplyDetailError. A local "apply_action" broadcast
 * carrying a non-empty "apply_extra" triggers the same request again. The receiver is registered
 * in initData and unregistered in onDestroy.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.adapter.ApplyDetailAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.bean.ApplyDetailBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode.SettleModeActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

import java.util.List;

/**
 * 进件申请
 */

public class ApplyDetailActivity extends BaseAvtivity<ApplyDetailContract.IPresenter> implements ApplyDetailContract.IView{

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_apply_detail_company)
    TextView tv_apply_detail_company;
    @BindView(R.id.tv_apply_detail_content)
    TextView tv_apply_detail_content;
    @BindView(R.id.tv_apply_error)
    TextView tv_apply_error;
    @BindView(R.id.lv_apply_detail)
    ListView lv_apply_detail;
    @BindView(R.id.lt_apply_error)
    LinearLayout lt_apply_error;
    @BindView(R.id.bt_apply_shenqing)
    Button bt_apply_shenqing;
    /**
     * Replaced in initData by getStringExtra, which gives null when the extra is absent.
     */
    private String store_id = "";
    private String company;
    private ApplyChannelBean.DataBean dataBean;
    /**
     * Kept in a field so that onDestroy can unregister the same instance.
     */
    private MyReceiver recevier;

    @Override
    protected ApplyDetailContract.IPresenter createPresenter(IBaseView view) {
        return new ApplyDetailPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_detail;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
    }

    @Override
    public void initData() {
        //注册广播
        recevier = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("apply_action");
        LocalBroadcastManager.getInstance(this).registerReceiver(recevier, filter);

        Intent intent = getIntent();
        // The "apply_detail" extra must be present: the next lines read company and company_desc
        // from it.
        dataBean = (ApplyChannelBean.DataBean) intent.getSerializableExtra("apply_detail");
        store_id = intent.getStringExtra("bank_info_store_id_f");
        company = dataBean.company;
        tvBaseTitle.setText(dataBean.company_desc);
        tv_apply_detail_company.setText(dataBean.company_desc+"含如下通道：");
        // The result comes back through onApplyDetailSuccess or onApplyDetailError.
        mPresenter.requestApplyDetail(store_id,company);
    }


    @OnClick({R.id.ll_bass_back, R.id.bt_apply_shenqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_apply_shenqing:
                // Forwards the entry and store id under the same keys this screen read them from.
                Intent intent1 = new Intent(this, SettleModeActivity.class);
                intent1.putExtra("apply_detail",dataBean);
                intent1.putExtra("bank_info_store_id_f",store_id);
                startActivity(intent1);
                break;
            case R.id.ll_bass_back:
                //返回
                finish();
                break;
        }
    }

    @Override
    public void onApplyDetailError(String message) {
        // Without a loaded detail the user cannot start an application from this screen.
        bt_apply_shenqing.setVisibility(View.GONE);
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onApplyDetailSuccess(ApplyDetailBean bean) {
        tv_apply_detail_content.setText(bean.ways_desc);
        List<ApplyDetailBean.DataBean> beanList = bean.data;
        // A new adapter is made on every load, so a reload triggered by the broadcast replaces the
        // whole list.
        ApplyDetailAdapter applyDetailAdapter = new ApplyDetailAdapter(ApplyDetailActivity.this,beanList);
        lv_apply_detail.setAdapter(applyDetailAdapter);
        bt_apply_shenqing.setVisibility(View.VISIBLE);
        String ways_status = bean.ways_status;
        // The error panel is hidden first so that a reload after a rejection clears it unless the
        // status is still "3".
        lt_apply_error.setVisibility(View.GONE);
        // ways_status must be non-null. For example "1" gives a grey, disabled "已开通" button, while
        // "3" gives an enabled "重新申请" button. A value outside "0" to "3" leaves the button's text,
        // colour and enabled state as they were before.
        if(ways_status.equals("0")){
            bt_apply_shenqing.setBackgroundColor(getResources().getColor(R.color.real_agree));
            bt_apply_shenqing.setText("立即申请");
            bt_apply_shenqing.setEnabled(true);
        }else if(ways_status.equals("1")){
            bt_apply_shenqing.setBackgroundColor(getResources().getColor(R.color.real_category_divider));
            bt_apply_shenqing.setText("已开通");
            bt_apply_shenqing.setEnabled(false);
        }else if(ways_status.equals("2")){
            bt_apply_shenqing.setBackgroundColor(getResources().getColor(R.color.real_category_divider));
            bt_apply_shenqing.setText("申请中");
            bt_apply_shenqing.setEnabled(false);
        }else if(ways_status.equals("3")){
            bt_apply_shenqing.setBackgroundColor(getResources().getColor(R.color.real_agree));
            bt_apply_shenqing.setText("重新申请");
            bt_apply_shenqing.setEnabled(true);
            // Only a rejection shows the error panel with the server's reason.
            lt_apply_error.setVisibility(View.VISIBLE);
            tv_apply_error.setText(bean.status_content);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData; afterwards broadcasts no longer reach this
        // screen.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recevier);
    }

    /**
     * Reloads the detail when a matching broadcast arrives; the broadcast must carry extras, since
     * getString is called on the Bundle without a null check.
     */
    class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 拿action
            if(intent.getAction().equals("apply_action"))
            {
                Bundle bundle = intent.getExtras();
                String apply_extra = bundle.getString("apply_extra");
                if(!TextUtils.isEmpty(apply_extra))
                {
                    //获取详情
                    mPresenter.requestApplyDetail(store_id,company);
                }
            }

        }

    }
}
