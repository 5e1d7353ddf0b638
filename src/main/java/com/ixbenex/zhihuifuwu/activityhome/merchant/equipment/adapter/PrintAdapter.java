/*
 * Feeds a ListView of device rows from PrintBean.DataBean items and reuses inflated rows through a
 * ViewHolder tag. Each row shows the device name, the merchant name (or 全部 when none is set) and
 * the device number behind a 型号 label.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;

import java.util.List;

/**
 * Rows of the print, scan and broadcast device lists: the type, the staff member and the model.
 * A null list shows no rows.
 */
public class PrintAdapter extends BaseAdapter {

    private List<PrintBean.DataBean> beanList;
    private Context context;

    public PrintAdapter(Context context, List<PrintBean.DataBean> beanList) {
        this.context = context;
        // The list is kept as given, not copied; null is accepted here and handled in getCount.
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        // Returning 0 for null keeps the ListView from calling getView or getItem, and both index
        // the list without a check.
        return beanList == null ? 0 : beanList.size();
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
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_equ_print, null);
            viewHolder.tv_print_name = convertView.findViewById(R.id.tv_print_name);
            viewHolder.tv_print_staff = convertView.findViewById(R.id.tv_print_staff);
            viewHolder.tv_print_no = convertView.findViewById(R.id.tv_print_no);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        PrintBean.DataBean bean = beanList.get(position);
        viewHolder.tv_print_name.setText(bean.device_name);
        // A null or empty merchant_name shows 全部 instead of a blank cell.
        viewHolder.tv_print_staff.setText(bean.merchant_name == null || bean.merchant_name.isEmpty() ? "全部" : bean.merchant_name);
        // For example, device_no "X1" reads "型号：X1".
        viewHolder.tv_print_no.setText("型号：" + bean.device_no);
        return convertView;
    }

    class ViewHolder {

        TextView tv_print_name;
        TextView tv_print_staff;
        TextView tv_print_no;

    }
}
