/*
 * Lists agent names from a caller-supplied list and marks one selected row. The selected index
 * arrives in the constructor and can be changed with setPositions, which stores it and calls
 * notifyDataSetChanged so getView repaints every visible row. Rows are reused through a ViewHolder
 * kept in the view tag.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;

import java.util.List;

public class MerchantAgentAdapter extends BaseAdapter {

    private Context context;
    private List<LowerAgentBean.DataBean> beanList;

    /**
     * Index of the highlighted row; -1 matches no row, and the constructor replaces this initial
     * value.
     */
    private int positions=-1;

    public MerchantAgentAdapter(Context context, List<LowerAgentBean.DataBean> beanList, int positions) {
        this.context = context;
        this.beanList = beanList;
        this.positions = positions;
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
        if (convertView == null){
            viewHolder = new ViewHolder();

            convertView = View.inflate(context,R.layout.listview_merchent_agent,null);
            viewHolder.tv_ag_item_name = convertView.findViewById(R.id.tv_ag_item_name);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LowerAgentBean.DataBean dataBean = beanList.get(position);
        // Colours are set in both branches because recycled rows may keep the previous item's
        // highlight.
        if (positions==position){
            viewHolder.tv_ag_item_name.setBackgroundResource(R.color.common_line_background);
            viewHolder.tv_ag_item_name.setTextColor(context.getResources().getColor(R.color.common_APP_bottom));
        }else {
            viewHolder.tv_ag_item_name.setBackgroundResource(R.color.common_white);
            viewHolder.tv_ag_item_name.setTextColor(context.getResources().getColor(R.color.login_name));
        }

        viewHolder.tv_ag_item_name.setText(dataBean.name);

        return convertView;
    }

    class ViewHolder{

        TextView tv_ag_item_name;
    }

    /**
     * Stores the new index and calls notifyDataSetChanged so the old row loses its highlight and
     * the new one gains it; an index outside the list highlights nothing.
     */
    public void setPositions(int positions){
        this.positions = positions;
        notifyDataSetChanged();
    }
}
