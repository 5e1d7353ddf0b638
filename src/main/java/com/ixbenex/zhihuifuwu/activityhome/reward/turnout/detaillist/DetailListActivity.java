/*
 * Shows withdrawal records in a pull-to-refresh list, fetched 15 at a time through
 * DetailListPresenter. The page field is the one piece of state that the request triggers and the
 * result handlers share: refresh resets it to 1, load-more advances it before asking, and the
 * handlers move it back when a later page is empty or fails. Each record becomes one two-line text
 * row.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.detaillist;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bean.DetailListBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 提现记录: the agent's withdrawals, newest first, in pages of 15.
 */
public class DetailListActivity extends BaseAvtivity<DetailListContract.IPresenter> implements DetailListContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;
    @BindView(R.id.detail_listview)
    ListView detailListview;
    @BindView(R.id.tv_detail_nodata)
    TextView tvDetailNodata;

    /**
     * Holds only the formatted row strings; the records themselves are not kept.
     */
    private ArrayAdapter<String> adapter;
    /**
     * The page the latest request asked for, counted from 1.
     */
    private int page = 1;

    @Override
    protected DetailListContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new DetailListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail_list;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.detail_list_title));
        adapter = new ArrayAdapter<>(this, R.layout.listview_store_address);
        // With no rows, the no-data text shows in place of the list, including after a refresh
        // that returns nothing.
        detailListview.setEmptyView(tvDetailNodata);
        detailListview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The first page is requested at once; page and limit travel as strings.
        mPresenter.requestDetailList(page + "", "15");
        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestDetailList(page + "", "15");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request so the result handler knows which page came back.
                page += 1;
                mPresenter.requestDetailList(page + "", "15");
            }
        });
    }

    @OnClick(R.id.ll_bass_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onDetailListSuccess(List<DetailListBean.DataBean> data) {
        // Both indicators are stopped because the handler cannot tell whether a refresh or a
        // load-more started the request.
        flowRefreshLayout.finishRefresh();
        flowRefreshLayout.finishLoadmore();
        // Clearing only when page 1 arrives keeps the old rows visible during a refresh until new
        // ones replace them.
        if (page == 1) {
            adapter.clear();
        } else if (data == null || data.isEmpty()) {
            // Example: load-more moves page to 3, page 3 comes back empty, page returns to 2, so
            // the next load-more asks for page 3 again.
            page -= 1;
            ToastUtil.showToast(this, getString(R.string.reward_nodata));
        }
        if (data != null) {
            for (DetailListBean.DataBean bean : data) {
                // Example: an amount of "50.00" gives "提现 ¥50.00" followed by the status text,
                // then a new line with the account and time; a null field prints as "null".
                adapter.add("提现 ¥" + bean.total_amount + "  " + bean.status_desc + "\n" + bean.alipay_account + "  " + bean.created_at);
            }
        }
    }

    @Override
    public void onDetailListError(String message) {
        flowRefreshLayout.finishRefresh();
        flowRefreshLayout.finishLoadmore();
        // Page 1 is never moved below 1; a failed load-more returns page to the last one that was
        // asked for.
        if (page > 1) {
            page -= 1;
        }
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
