/*
 * Backs a ListView with merchant rows kept in a list the adapter creates and owns. setData
 * replaces the rows and setLoadMoreData appends a page, each calling notifyDataSetChanged. getView
 * fills store name, user name and status text into recycled rows held by a tagged ViewHolder,
 * colouring the status by its numeric code.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;

import java.util.ArrayList;
import java.util.List;

public class MerchentListAdapter extends BaseAdapter {

    private Context context;
    private List<MerchantListBean.DataBean> beanList;

    public MerchentListAdapter(Context context) {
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
        // Only a freshly inflated row has its three child views looked up; recycled rows read the
        // holder from their tag.
        if (convertView==null){
            viewHolder = new ViewHolder();

            convertView = View.inflate(context, R.layout.listview_merchent_list, null);
            viewHolder.tv_mer_item_title = convertView.findViewById(R.id.tv_mer_item_title);
            viewHolder.tv_mer_item_agent = convertView.findViewById(R.id.tv_mer_item_agent);
            viewHolder.tv_mer_item_state = convertView.findViewById(R.id.tv_mer_item_state);

        convertView.setTag(viewHolder);

        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MerchantListBean.DataBean dataBean = beanList.get(position);

        viewHolder.tv_mer_item_title.setText(dataBean.store_name);
        viewHolder.tv_mer_item_agent.setText(dataBean.user_name);
        viewHolder.tv_mer_item_state.setText(dataBean.status_desc);
        // Status 2 takes setting_out, status 3 common_APP_bottom, and any other value, including 0
        // or unknown codes, common_nodata; every path sets a colour so recycled rows never keep a
        // stale one.
        if (dataBean.status==2){
            viewHolder.tv_mer_item_state.setTextColor(context.getResources().getColor(R.color.setting_out));
        }else if (dataBean.status==3){
            viewHolder.tv_mer_item_state.setTextColor(context.getResources().getColor(R.color.common_APP_bottom));
        }else {
            viewHolder.tv_mer_item_state.setTextColor(context.getResources().getColor(R.color.common_nodata));
        }
        return convertView;
    }

    /**
     * Clears the current rows, then copies data, which must be non-null.
     */
    public void setData(List<MerchantListBean.DataBean> data){
        beanList.clear();
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Adds a page after the existing rows without removing any.
     */
    public void setLoadMoreData(List<MerchantListBean.DataBean> loadMoreData) {
        beanList.addAll(loadMoreData);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so edits made through it are not followed by
     * notifyDataSetChanged.
     */
    public List<MerchantListBean.DataBean> getCurrentData() {
        return beanList;
    }

    class ViewHolder{

        TextView tv_mer_item_title;
        TextView tv_mer_item_agent;
        TextView tv_mer_item_state;
    }
}
