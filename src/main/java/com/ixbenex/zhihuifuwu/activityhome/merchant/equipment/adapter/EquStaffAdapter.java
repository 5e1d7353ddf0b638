/*
 * Feeds a ListView of store staff, with one row per entry in the supplied list showing the staff
 * name, plus a selection marker on at most one row. The marked row is the index given at
 * construction and never changes afterwards, so showing a different selection needs a new adapter.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.CodeStoreStaffBean;

import java.util.List;

public class EquStaffAdapter extends BaseAdapter {

    private List<CodeStoreStaffBean.DataBean> beanList;
    private Context context;

    /**
     * Index of the row to mark; a value such as -1, or any index past the end of the list, marks
     * no row.
     */
    private int positions;

    public EquStaffAdapter(Context context, List<CodeStoreStaffBean.DataBean> beanList, int positions) {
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
        // Every row reports id 0, so callers must use the position rather than the id to identify
        // a staff entry.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Reuses a recycled row and its cached holder when one is offered, and inflates a new row
        // only otherwise.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_equ_staff, null);
            viewHolder.tv_staff_name = convertView.findViewById(R.id.tv_staff_name);
            viewHolder.iv_staff_select = convertView.findViewById(R.id.iv_staff_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CodeStoreStaffBean.DataBean bean = beanList.get(position);
        viewHolder.tv_staff_name.setText(bean.name);
        // Both branches set visibility because a recycled row keeps the marker state of whatever
        // entry it showed last.
        if (positions == position) {
            viewHolder.iv_staff_select.setVisibility(View.VISIBLE);
        } else {
            viewHolder.iv_staff_select.setVisibility(View.GONE);
        }
        return convertView;
    }

    class ViewHolder{

        TextView tv_staff_name;
        ImageView iv_staff_select;

    }
}
