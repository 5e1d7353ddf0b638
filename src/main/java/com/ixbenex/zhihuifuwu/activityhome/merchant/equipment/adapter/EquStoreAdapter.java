/*
 * Feeds a ListView of stores, with one row per entry showing the store's short name, plus a
 * selection marker on at most one row. The marked index is fixed when the adapter is built, so a
 * changed choice needs a new adapter.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean.StoreMoreBean;

import java.util.List;

public class EquStoreAdapter extends BaseAdapter {

    private List<StoreMoreBean.DataBean> beanList;
    private Context context;

    /**
     * Index of the row to mark; -1 or any index outside the list leaves every row unmarked.
     */
    private int positions;

    public EquStoreAdapter(Context context, List<StoreMoreBean.DataBean> beanList, int positions) {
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
        // Every row reports id 0, so a clicked store must be identified by its position in
        // beanList.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates a row and caches its two views in a holder only when no recycled row is
        // available.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_equ_store, null);
            viewHolder.tv_store_name = convertView.findViewById(R.id.tv_store_name);
            viewHolder.iv_Store_select = convertView.findViewById(R.id.iv_Store_select);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        StoreMoreBean.DataBean bean = beanList.get(position);
        viewHolder.tv_store_name.setText(bean.store_short_name);
        // Both branches run so that a recycled row does not keep a stale marker from its previous
        // entry.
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
