/*
 * Screen that lists the payment channels a store can apply for. It reads the store id from its
 * Intent and asks the presenter for the list. On success it fills the ListView, and a tap opens
 * ApplyDetailActivity with the tapped entry and the same store id. A local broadcast with action
 * apply_action, sent by ApplySuccess, makes it request the list again, which is why a receiver
 * lives from initData until onDestroy.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.adapter.ApplyChannelAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.bean.ApplyChannelBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.ApplyDetailActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

import java.util.List;

public class ApplyChannelActivity extends BaseAvtivity<ApplyChannelContract.IPresenter>implements ApplyChannelContract.IView{
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.apply_listview)
    ListView applyListview;
    @BindView(R.id.ll_apply_nodata)
    LinearLayout llApplyNodata;
    /**
     * Taken from the extra bank_info_store_id_f. It is null when the extra is missing and is
     * passed on unchanged to every request and to the detail screen.
     */
    private String store_id;
    /**
     * Kept in a field so onDestroy can unregister this same instance.
     */
    private MyReceiver recevier;

    /**
     * Supplies the presenter that runs the request and calls back onApplyChannelSuccess or
     * onApplyChannelError.
     */
    @Override
    protected ApplyChannelContract.IPresenter createPresenter(IBaseView view) {
        return new ApplyChannelPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_channel;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText("申请通道");
        //列表为空时显示占位布局
        applyListview.setEmptyView(llApplyNodata);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        store_id = intent.getStringExtra("bank_info_store_id_f");
        //动态注册自定义广播接收器
        recevier = new MyReceiver();
        IntentFilter filter =new IntentFilter();
        filter.addAction("apply_action");
        // onDestroy unregisters this receiver again.
        LocalBroadcastManager.getInstance(this).registerReceiver(recevier,filter);
        // Because the receiver is registered before the first request, a broadcast that arrives
        // while the list is loading still triggers a reload.
        mPresenter.requestApplyChannel(store_id);
    }
    @OnClick({R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back: //返回
                finish();
                break;
        }
    }
    /**
     * Called for a server status of 2 or -1, a null body, or a failed or lost connection; shows
     * msg through PublicDialog with the app_prompt_dialog_1 string.
     */
    @Override
    public void onApplyChannelError(String msg) {
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast( ApplyChannelActivity.this,msg, this.getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onApplyChannelSuccess(ApplyChannelBean applyChannelBean) {
        // beanList is final so the click listener can reach it. Positions match the adapter rows
        // because the adapter is built from this same list.
        final List<ApplyChannelBean.DataBean> beanList = applyChannelBean.data;
        ApplyChannelAdapter applyChannelAdapter = new ApplyChannelAdapter(this,beanList);
        // Each success installs a fresh adapter and listener in place of the old ones, so a reload
        // after apply_action shows the new data.
        applyListview.setAdapter(applyChannelAdapter);
        applyListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ApplyChannelBean.DataBean dataBean = beanList.get(position);
                Intent intent = new Intent(ApplyChannelActivity.this, ApplyDetailActivity.class);
                // DataBean must stay Serializable or Parcelable for this putExtra overload to
                // compile.
                intent.putExtra("apply_detail",dataBean);
                intent.putExtra("bank_info_store_id_f",store_id);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //这个广播在activity销毁的时候需要销毁掉
        LocalBroadcastManager.getInstance(this).unregisterReceiver(recevier);
    }

    class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The list reloads only when apply_extra is non-empty; ApplySuccess always sends "1".
            if(intent.getAction().equals("apply_action")){
                Bundle extras = intent.getExtras();
                String apply_extra = extras.getString("apply_extra");
                if(!TextUtils.isEmpty(apply_extra)){
                    mPresenter.requestApplyChannel(store_id);
                }
            }
        }
    }
}
