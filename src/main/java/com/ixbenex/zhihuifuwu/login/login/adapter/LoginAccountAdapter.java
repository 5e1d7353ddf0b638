/*
 * Adapts a list of saved accounts for a ListView. Each row view is inflated once and then reused,
 * and its text is set from the account. The delete area of a row forwards that row's position to
 * an optional listener. The adapter never removes an item itself.
 */
package com.ixbenex.zhihuifuwu.login.login.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.login.login.bean.LoginAccountBean;

import java.util.List;

/**
 * The saved accounts of the login drop-down: each row shows the account and a delete control.
 */
public class LoginAccountAdapter extends BaseAdapter {
    private final Context context;
    private final List<LoginAccountBean.DataBean> list;
    private OnItemDeleteListener onItemDeleteListener;

    public LoginAccountAdapter(Context context, List<LoginAccountBean.DataBean> list) {
        this.context = context;
        // The list is held by reference, so changes the caller makes to it show after
        // notifyDataSetChanged.
        this.list = list;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when an earlier item is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_login_account, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_account_item)).setText(list.get(position).getAccount());
        // The listener is set again on each bind because a recycled row may have been showing
        // another position; each new listener captures the position for this call.
        convertView.findViewById(R.id.ll_account_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemDeleteListener != null) {
                    // Removing the item and refreshing the adapter are left to the listener.
                    onItemDeleteListener.onItemDelete(v, position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemDeleteListener {
        void onItemDelete(View view, int position);
    }
}
