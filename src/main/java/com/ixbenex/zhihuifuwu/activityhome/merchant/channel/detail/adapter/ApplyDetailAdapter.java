/*
 * Binds one ListView row per ApplyDetailBean.DataBean. getView reuses a recycled row through the
 * ViewHolder kept in its tag, then fills in the way's name, a rate line built from rate and
 * settlement_type, and the status text coloured by its status code. The given list is kept as is,
 * not copied.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail.bean.ApplyDetailBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways one payment company offers a store: name, rate with settlement type, and status
 * (opened ones in the app colour).
 */
public class ApplyDetailAdapter extends BaseAdapter {

    private Context context;
    private List<ApplyDetailBean.DataBean> beanList;

    public ApplyDetailAdapter(Context context, List<ApplyDetailBean.DataBean> beanList) {
        this.context = context;
        // A null list is swapped for an empty one, so getCount, getItem and getView never index
        // null.
        this.beanList = beanList == null ? new ArrayList<ApplyDetailBean.DataBean>() : beanList;
    }

    @Override
    public int getCount() {
        return beanList.size();
    }

    @Override
    public Object getItem(int position) {
        return beanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its three TextViews are looked up only the first time. The holder
        // is stored as the view's tag, so a recycled convertView skips findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_apply_detail, null);
            viewHolder.tv_detail_name = convertView.findViewById(R.id.tv_detail_name);
            viewHolder.tv_detail_rate = convertView.findViewById(R.id.tv_detail_rate);
            viewHolder.tv_detail_status = convertView.findViewById(R.id.tv_detail_status);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ApplyDetailBean.DataBean dataBean = beanList.get(position);
        viewHolder.tv_detail_name.setText(dataBean.ways_desc);
        // Example: rate "0.38" and settlement_type "T1" give "费率0.38%  T1", with two spaces before
        // the type; a null field prints as "null".
        viewHolder.tv_detail_rate.setText("费率" + dataBean.rate + "%  " + dataBean.settlement_type);
        viewHolder.tv_detail_status.setText(dataBean.status_desc);
        // Status 1 takes common_APP_bottom and any other code takes login_other. The colour is set
        // on every bind because a reused row may still carry the other one.
        viewHolder.tv_detail_status.setTextColor(context.getResources()
                .getColor(dataBean.status == 1 ? R.color.common_APP_bottom : R.color.login_other));
        return convertView;
    }

    class ViewHolder {
        TextView tv_detail_name;
        TextView tv_detail_rate;
        TextView tv_detail_status;
    }
}
