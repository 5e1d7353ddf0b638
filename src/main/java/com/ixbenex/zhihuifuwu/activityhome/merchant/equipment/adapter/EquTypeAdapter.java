/*
 * Feeds a ListView of device types, with one row per entry showing its device_name and a selection
 * marker on at most one row. It reuses the store-row layout and its view ids, so the holder's
 * store-named fields actually hold the type name and its marker.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.EquTypeBean;

import java.util.List;

public class EquTypeAdapter extends BaseAdapter {

    private List<EquTypeBean.DataBean> beanList;
    private Context context;

    /**
     * Index of the row to mark, fixed at construction; -1, as AddEquipmentActivity sends before
     * any pick, marks nothing.
     */
    private int positions;

    public EquTypeAdapter(Context context, List<EquTypeBean.DataBean> beanList, int positions) {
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
        // Every row reports id 0, so a chosen type must be found by position.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // This shares listview_equ_store with the store adapter, so changing that layout
            // changes both lists.
            convertView = View.inflate(context, R.layout.listview_equ_store, null);
            viewHolder.tv_store_name = convertView.findViewById(R.id.tv_store_name);
            viewHolder.iv_Store_select = convertView.findViewById(R.id.iv_Store_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        EquTypeBean.DataBean bean = beanList.get(position);
        viewHolder.tv_store_name.setText(bean.device_name);
        // Visibility is set in both cases because recycled rows keep their previous marker state.
        if (positions == position) {
            viewHolder.iv_Store_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_Store_select.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{

        TextView tv_store_name;
        ImageView iv_Store_select;

    }
}
