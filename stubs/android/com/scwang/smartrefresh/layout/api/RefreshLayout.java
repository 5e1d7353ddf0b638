// Small stand-in for SmartRefreshLayout 1.0.x (not the library): only the members this app calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/** The refresh layout as seen by callbacks; implemented by SmartRefreshLayout. */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enable);

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    /** Starts a refresh as if pulled down; false when disabled or busy. */
    boolean autoRefresh();

    /** Starts a load-more as if pulled up at the end; false when disabled or busy. */
    boolean autoLoadmore();

    boolean isRefreshing();

    boolean isLoading();
}
