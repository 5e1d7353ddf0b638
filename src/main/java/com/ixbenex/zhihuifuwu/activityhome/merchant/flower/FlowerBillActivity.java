/*
 * Shows one merchant's paged bill list. initView reads the store id and name from the launching
 * intent, wires the list adapter, and opens a detail screen for a tapped row. initData hooks
 * pull-to-refresh and load-more to the presenter's requestFlowerBill. The presenter answers
 * through onFlowerBillSuccess or onFlowerBillError, and the shared page and state fields tell
 * those callbacks whether to replace rows, append them, or roll back the page counter. State must
 * be set before each request because the callbacks read it to pick which refresh animation to
 * finish.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flower;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.adapter.FlowerBillAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerBillBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.flowerdetails.FlowerDetailsActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowerBillActivity extends BaseAvtivity<FlowerBillContract.IPresenter> implements FlowerBillContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.flow_listview)
    ListView flowListview;
    @BindView(R.id.ll_flow_nodata)
    LinearLayout llFlowNodata;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;
    private FlowerBillAdapter adapter;
    /**
     * 1-based page number sent to the server; it is reset to 1 on refresh and incremented before
     * each load-more request.
     */
    private int page = 1;
    private String store_id;//商户id
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    /**
     * Which kind of request is in flight: STATE_NORMAL until the first gesture, then STATE_REFRESH
     * or STATE_MORE, read by the result callbacks.
     */
    private int state = STATE_NORMAL;
    private List<FlowerBillBean.DataBean> userBeen = new ArrayList<>();

    @Override
    protected FlowerBillContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new FlowerBillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_flower_bill;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);

        // The no-data layout replaces the list whenever the adapter holds zero rows.
        flowListview.setEmptyView(llFlowNodata);
        Intent intent = getIntent();
        store_id = intent.getStringExtra("bank_info_store_id_f");
        String store_name = intent.getStringExtra("bank_info_store_name_f");
        tvBaseTitle.setText(store_name);

        adapter = new FlowerBillAdapter(this);
        flowListview.setAdapter(adapter);

        flowListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The order number is read from the adapter's own rows, so position indexes
                // whatever setData or setLoadMoreData last left there.
                String out_trade_no = adapter.getCurrentData().get(position).out_trade_no;
                Intent intent = new Intent(FlowerBillActivity.this, FlowerDetailsActivity.class);
                intent.putExtra("flower_bill_details_f", out_trade_no);
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                state = STATE_REFRESH;
                // Pages hold 15 rows, so after a refresh the first load-more asks for page 2.
                mPresenter.requestFlowerBill(store_id, page + "", "15");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                state = STATE_MORE;
                mPresenter.requestFlowerBill(store_id, page + "", "15");
            }
        });
    }

    @OnClick(R.id.ll_bass_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onFlowerBillError(String msg) {
        PublicDialog.getPublicDialog().show4Toast(this, msg, getString(R.string.app_prompt_dialog_1));
        if (state == STATE_MORE) {
            // Undo the increment from onLoadmore so the same page is asked for again: a failed
            // page 3 leaves page at 2, and the next load-more requests 3 once more.
            page--;
            flowRefreshLayout.finishLoadmore();
        } else if (state == STATE_REFRESH) {
            flowRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void onFlowerBillSuccess(List<FlowerBillBean.DataBean> userBeen) {
        // Null from the presenter becomes an empty list so setNoData can clear it.
        this.userBeen = userBeen != null ? userBeen : new ArrayList<FlowerBillBean.DataBean>();
        // Both gestures are turned back on for every success, undoing any earlier disable in
        // setNoData.
        flowRefreshLayout.setEnableRefresh(true);
        flowRefreshLayout.setEnableLoadmore(true);
        if (userBeen != null && userBeen.size() != 0) {
            setData();
        } else {
            setNoData();
        }
    }

    private void setData() {
        switch (state) {
            case STATE_NORMAL:
                adapter.setData(userBeen);
                break;
            case STATE_REFRESH:
                adapter.setData(userBeen);
                flowRefreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                // Load-more appends the new page after the existing rows, while the other states
                // replace the whole list.
                adapter.setLoadMoreData(userBeen);
                flowRefreshLayout.finishLoadmore();
                break;
        }
    }

    private void setNoData() {
        switch (state) {
            case STATE_NORMAL:
                // An empty first or refreshed page clears the list and disables both gestures, so
                // neither can fire until a later success re-enables them.
                userBeen.clear();
                adapter.setData(userBeen);
                flowRefreshLayout.setEnableRefresh(false);
                flowRefreshLayout.setEnableLoadmore(false);
                break;
            case STATE_REFRESH:
                userBeen.clear();
                adapter.setData(userBeen);
                flowRefreshLayout.setEnableRefresh(false);
                flowRefreshLayout.setEnableLoadmore(false);
                flowRefreshLayout.finishRefresh();
                break;
            case STATE_MORE:
                // An empty extra page keeps the rows already shown and only tells the user there
                // is no more data.
                ToastUtil.showToast(this, getString(R.string.app_nodata));
                flowRefreshLayout.finishLoadmore();
                break;
        }
    }
}
