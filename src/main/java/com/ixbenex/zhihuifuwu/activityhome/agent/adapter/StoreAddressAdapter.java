/*
 * Adapts a list of StoreAddressBean.DataBean entries to a ListView, one reused
 * listview_store_address row per entry showing its area_name.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;

import java.util.List;

/**
 * The rows of the province, city or district list in store_address_popwindow.
 */
public class StoreAddressAdapter extends BaseAdapter {
    private final Context context;
    private final List<StoreAddressBean.DataBean> dataBeen;

    public StoreAddressAdapter(Context context, List<StoreAddressBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows; getItem and getView index the
        // list directly, and the ListView asks them only for positions below this count.
        return dataBeen == null ? 0 : dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return dataBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names a row slot, not an area.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is given; the text is set on every call because a
        // recycled row still shows the previous entry's name.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_store_address, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_address_name)).setText(dataBeen.get(position).area_name);
        return convertView;
    }
}
