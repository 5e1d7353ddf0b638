/*
 * Shows one DataBean's name per row, like the other lower-agent adapter, but inflates
 * listview_lower_xiaji and writes into tv_lower_item_name. setData replaces and setLoadMoreData
 * appends to beanList. Each is followed by notifyDataSetChanged, so getCount and getView see the
 * new contents.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明：下级代理 的适配器
 */

public class LowerXiajiAdapter extends BaseAdapter {
    private Context context;
    private List<LowerAgentBean.DataBean> beanList;

    public LowerXiajiAdapter(Context context) {
        this.context = context;
        this.beanList = new ArrayList<>();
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
        // Every row reports id 0, so rows can only be told apart by position through getItem.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a freshly inflated row needs its TextView looked up; a reused row gets its holder
        // back from the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_lower_xiaji, null);
            viewHolder.tv_lower_item_name = convertView.findViewById(R.id.tv_lower_item_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LowerAgentBean.DataBean dataBean = beanList.get(position);
        viewHolder.tv_lower_item_name.setText(dataBean.name);

        return convertView;
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void setData(List<LowerAgentBean.DataBean> data) {
        // A full replace: old rows are dropped before the new ones are copied in, and a null list
        // throws in addAll.
        beanList.clear();
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 加载更多数据
     *
     * @param data
     */
    public void setLoadMoreData(List<LowerAgentBean.DataBean> data) {
        // Keeps the rows already shown and adds the next page after them.
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 得到当前的数据
     *
     * @return
     */
    public List<LowerAgentBean.DataBean> getCurrentData() {
        // The adapter's own list, not a copy; changes made through it need a notifyDataSetChanged
        // to show.
        return beanList;
    }

    class ViewHolder {
        TextView tv_lower_item_name;
    }
}
