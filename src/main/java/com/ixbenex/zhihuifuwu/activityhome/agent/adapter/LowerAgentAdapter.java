/*
 * Backs a list of lower-level agents, showing each DataBean's name in one TextView per row.
 * Callers replace the contents with setData or append a page with setLoadMoreData. Both methods
 * then call notifyDataSetChanged, so getCount and getView read the updated beanList.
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

public class LowerAgentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Owned by the adapter and never reassigned, so setData copies the caller's items into it
     * rather than keeping the caller's list.
     */
    private List<LowerAgentBean.DataBean> beanList;

    public LowerAgentAdapter(Context context) {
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
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row already carries its ViewHolder in its tag, so findViewById runs only once
        // for each inflated row.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_lower_agent, null);
            viewHolder.tv_agent_item_name = convertView.findViewById(R.id.tv_agent_item_name);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        LowerAgentBean.DataBean dataBean = beanList.get(position);
        viewHolder.tv_agent_item_name.setText(dataBean.name);

        return convertView;
    }

    /**
     * 更新数据
     *
     * @param data
     */
    public void setData(List<LowerAgentBean.DataBean> data) {
        // Clearing first makes this a full replace; a null list would make addAll throw after the
        // old rows are already gone.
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
        // Appends after the rows already shown, so their positions stay the same; duplicate items
        // are not filtered out.
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * 得到当前的数据
     *
     * @return
     */
    public List<LowerAgentBean.DataBean> getCurrentData() {
        // Returns the live list, so edits made through it reach the screen only after the next
        // notifyDataSetChanged.
        return beanList;
    }

    class ViewHolder {
        TextView tv_agent_item_name;
    }
}
