/*
 * Shows one row per merchant in a ListView, each displaying only the store name. The rows live in
 * a private list: setData replaces it and setLoadMoreData extends it, and both call
 * notifyDataSetChanged so the list redraws.
 */
package com.ixbenex.zhihuifuwu.activityhome.search.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;

import java.util.ArrayList;
import java.util.List;

public class SearchMerchantAdapter extends BaseAdapter {
    private Context context;
    /**
     * Rows in display order. The list is created empty in the constructor and never reassigned, so
     * getCurrentData hands out this same list rather than a copy.
     */
    private List<MerchantListBean.DataBean> beanList;
    private String selectedKeyword;

    public SearchMerchantAdapter(Context context) {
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
        // A null convertView means there is no recycled row, so a row is inflated and its TextView
        // is cached in a holder kept as the view's tag. Recycled rows read the holder back and
        // skip findViewById.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.listview_search_merchant, null);
            viewHolder.tv_search_item_name = convertView.findViewById(R.id.tv_search_item_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        MerchantListBean.DataBean dataBean = beanList.get(position);
        String sub_bank_name = dataBean.store_name;
        viewHolder.tv_search_item_name.setText(sub_bank_name);
        return convertView;
    }

    class ViewHolder {
        TextView tv_search_item_name;
    }

    public void setselect(String trim) {
        this.selectedKeyword = trim;
    }

    public void setData(List<MerchantListBean.DataBean> data) {
        // Clearing first makes this a full replacement, so passing an empty list leaves zero rows.
        beanList.clear();
        beanList.addAll(data);
        notifyDataSetChanged();
    }

    public void setLoadMoreData(List<MerchantListBean.DataBean> loadMoreData) {
        // Appends after the rows already shown: with 10 rows showing and 10 more loaded, getCount
        // returns 20.
        beanList.addAll(loadMoreData);
        notifyDataSetChanged();
    }

    public List<MerchantListBean.DataBean> getCurrentData() {
        return beanList;
    }
}
