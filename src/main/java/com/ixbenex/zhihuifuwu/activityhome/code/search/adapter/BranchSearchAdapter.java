/*
 * Shows each branch's sub_bank_name in a reused row, with the first occurrence of the current
 * keyword coloured common_APP_bottom. setselect stores a new keyword and redraws the rows; until
 * it is called, or when the keyword is empty, rows are plain text.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.bean.BankBranchBean;

import java.util.List;

/**
 * One row per branch (its sub_bank_name), with the keyword given to setselect coloured in.
 */
public class BranchSearchAdapter extends BaseAdapter {
    private final Context context;
    private final List<BankBranchBean.DataBean> beanList;
    private String keyword;

    public BranchSearchAdapter(Context context, List<BankBranchBean.DataBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_store_address, parent, false);
        }
        String name = beanList.get(position).sub_bank_name;
        SpannableString text = new SpannableString(name);
        // indexOf finds only the first, case-sensitive match. For example, keyword "Branch" in
        // "ABC Branch Branch" gives start 4 and colours characters 4 to 9; the second occurrence
        // stays plain.
        int start = TextUtils.isEmpty(keyword) ? -1 : name.indexOf(keyword);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_APP_bottom)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) convertView.findViewById(R.id.tv_address_name)).setText(text);
        return convertView;
    }

    /**
     * Keeps the same list; notifyDataSetChanged makes the ListView call getView again so the new
     * highlight appears.
     */
    public void setselect(String keyword) {
        this.keyword = keyword;
        notifyDataSetChanged();
    }
}
