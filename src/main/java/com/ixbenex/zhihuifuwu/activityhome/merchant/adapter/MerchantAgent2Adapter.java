/*
 * Shows agent names from a caller-supplied list in single-text rows, reusing inflated rows through
 * a tagged ViewHolder. The row whose index equals the position given at construction gets a
 * highlight background and text colour, and every other row gets the plain ones. No setter is
 * shown for the highlight, so it stays fixed for the adapter's lifetime.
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

public class MerchantAgent2Adapter extends BaseAdapter {

    private Context context;
    private List<LowerAgentBean.DataBean> beanList;

    /**
     * The constructor always overwrites this; a value of -1 matches no row index, so nothing is
     * highlighted.
     */
    private int positions=-1;

    public MerchantAgent2Adapter(Context context, List<LowerAgentBean.DataBean> beanList, int positions) {
        this.context = context;
        // The caller's list is stored by reference, so later changes to it show only after the
        // adapter is notified.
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

            convertView = View.inflate(context,R.layout.listview_merchent_agent2,null);
            viewHolder.tv_ag_item_name2 = convertView.findViewById(R.id.tv_ag_item_name2);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        LowerAgentBean.DataBean dataBean = beanList.get(position);
        // Both branches reset background and text colour, since a recycled row may have shown the
        // highlighted item before.
        if (positions==position){
            viewHolder.tv_ag_item_name2.setBackgroundResource(R.color.common_line_background);
            viewHolder.tv_ag_item_name2.setTextColor(context.getResources().getColor(R.color.common_APP_bottom));
        }else {
            viewHolder.tv_ag_item_name2.setBackgroundResource(R.color.common_white);
            viewHolder.tv_ag_item_name2.setTextColor(context.getResources().getColor(R.color.login_name));
        }

        viewHolder.tv_ag_item_name2.setText(dataBean.name);

        return convertView;
    }

    class ViewHolder{

        TextView tv_ag_item_name2;
    }
}
