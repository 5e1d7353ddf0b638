/*
 * Backs a ListView with collection-bill rows kept in a list the adapter creates and owns. setData
 * replaces the rows and setLoadMoreData appends a page; both call notifyDataSetChanged so the list
 * rebinds. getView reuses inflated rows through a ViewHolder kept in the view tag, picks a channel
 * icon from ways_source and colours the status text by pay_status.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectBillBean;

import java.util.ArrayList;
import java.util.List;

public class CollectBillAdapter extends BaseAdapter {

    private Context context;
    private List<CollectBillBean.DataBean> beanList;

    public CollectBillAdapter(Context context) {
        this.context = context;
        beanList = new ArrayList<>();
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its five child views are looked up once; a recycled row reads
        // the same holder back from its tag instead of searching again.
        if (convertView == null){
            viewHolder = new ViewHolder();

            convertView = View.inflate(context,R.layout.listview_collect_bill,null);
            viewHolder.tv_flow_name = convertView.findViewById(R.id.tv_flow_name);
            viewHolder.tv_flow_time = convertView.findViewById(R.id.tv_flow_time);
            viewHolder.tv_flow_money = convertView.findViewById(R.id.tv_flow_money);
            viewHolder.tv_flow_type = convertView.findViewById(R.id.tv_flow_type);
            viewHolder.iv_flow_icon = convertView.findViewById(R.id.iv_flow_icon);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CollectBillBean.DataBean dataBean = beanList.get(position);

        // equals is called on this value, so each item needs a non-null ways_source.
        String ways_source = dataBean.ways_source;
        // Only these four source values set a channel icon; any other value clears it.
        if (ways_source.equals("alipay")){
            viewHolder.iv_flow_icon.setImageResource(R.drawable.channel_zhifubao);
        }else if (ways_source.equals("weixin")){
            viewHolder.iv_flow_icon.setImageResource(R.drawable.channel_weixin);
        }else if (ways_source.equals("jd")){
            viewHolder.iv_flow_icon.setImageResource(R.drawable.channel_jingdong);
        }else if (ways_source.equals("unionpay")){
            viewHolder.iv_flow_icon.setImageResource(R.drawable.channel_yinlian);
        }else {
            viewHolder.iv_flow_icon.setImageDrawable(null);
        }

        viewHolder.tv_flow_name.setText(dataBean.ways_source_desc);
        viewHolder.tv_flow_time.setText(dataBean.updated_at);
        // The amount gets a leading plus sign, e.g. a total_amount of 12.50 displays as +12.50.
        viewHolder.tv_flow_money.setText("+"+dataBean.total_amount);

        // Both branches set a colour because a recycled row may still carry another item's colour;
        // status 1 uses home_page_bg and any other value uses common_nodata.
        if (dataBean.pay_status==1){
            viewHolder.tv_flow_type.setTextColor(context.getResources().getColor(R.color.home_page_bg));
        }else {
            viewHolder.tv_flow_type.setTextColor(context.getResources().getColor(R.color.common_nodata));
        }
        viewHolder.tv_flow_type.setText(dataBean.pay_status_desc);

        return convertView;
    }

    /**
     * Clears, then copies. data must be non-null, and a list obtained from getCurrentData would be
     * emptied by clear before it is copied, leaving no rows.
     */
    public void setData(List<CollectBillBean.DataBean> data){
        beanList.clear();
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends after the current rows and removes nothing, so an item passed in twice shows twice.
     */
    public void setLoadMoreData(List<CollectBillBean.DataBean> loadMoreData) {
        beanList.addAll(loadMoreData);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so changes made through it reach the adapter without
     * notifyDataSetChanged being called.
     */
    public List<CollectBillBean.DataBean> getCurrentData() {
        return beanList;
    }

    class ViewHolder{

        TextView tv_flow_name;
        TextView tv_flow_time;
        TextView tv_flow_money;
        TextView tv_flow_type;
        ImageView iv_flow_icon;
    }
}
