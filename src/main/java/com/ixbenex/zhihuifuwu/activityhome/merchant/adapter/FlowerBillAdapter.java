/*
 * Backs a ListView with bill rows kept in a list the adapter creates and owns. setData replaces
 * the rows and setLoadMoreData appends a page, each followed by notifyDataSetChanged. getView
 * binds shop name, instalment count, creation time and amount into recycled rows through a tagged
 * ViewHolder.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerBillBean;

import java.util.ArrayList;
import java.util.List;

public class FlowerBillAdapter extends BaseAdapter {

    private Context context;
    private List<FlowerBillBean.DataBean> beanList;

    public FlowerBillAdapter(Context context) {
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
        // Child views are looked up only when a row is first inflated; recycled rows reuse the
        // holder stored in their tag.
        if (convertView == null){
            viewHolder = new ViewHolder();

            convertView = View.inflate(context,R.layout.listview_flower_bill,null);
            viewHolder.tv_water_name = convertView.findViewById(R.id.tv_water_name);
            viewHolder.tv_water_qishu = convertView.findViewById(R.id.tv_water_qishu);
            viewHolder.tv_water_time = convertView.findViewById(R.id.tv_water_time);
            viewHolder.tv_water_money = convertView.findViewById(R.id.tv_water_money);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FlowerBillBean.DataBean dataBean = beanList.get(position);

        viewHolder.tv_water_name.setText(dataBean.shop_name);
        // The instalment count is wrapped in fixed text, e.g. an hb_fq_num of 3 displays as 共3期.
        viewHolder.tv_water_qishu.setText("共"+dataBean.hb_fq_num+"期");
        viewHolder.tv_water_time.setText(dataBean.created_at);
        // A total_amount of 8.00 displays as +8.00.
        viewHolder.tv_water_money.setText("+"+dataBean.total_amount);

        return convertView;
    }

    /**
     * Drops every current row before copying data in; data must be non-null.
     */
    public void setData(List<FlowerBillBean.DataBean> data){
        beanList.clear();
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Keeps existing rows and adds the new page at the end.
     */
    public void setLoadMoreData(List<FlowerBillBean.DataBean> loadMoreData) {
        beanList.addAll(loadMoreData);
        notifyDataSetChanged();
    }

    /**
     * Hands out the backing list itself, not a copy, so edits made through it skip
     * notifyDataSetChanged.
     */
    public List<FlowerBillBean.DataBean> getCurrentData() {
        return beanList;
    }

    class ViewHolder{

        TextView tv_water_name;
        TextView tv_water_qishu;
        TextView tv_water_time;
        TextView tv_water_money;
    }
}
