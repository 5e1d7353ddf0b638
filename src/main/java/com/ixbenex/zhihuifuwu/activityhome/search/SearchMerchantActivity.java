/*
 * Lets the user search merchants by store name and shows matching results in pages of fifteen.
 * Each edit of the search box resets to page 1 and asks the presenter for results, which come back
 * through onMerchantListSuccess or onMerchantListError. Load-more advances page and sets state to
 * STATE_MORE, so setData appends instead of replacing. The fields page, state and searchText are
 * shared by the text watcher, the load-more listener, onActivityResult and the result callbacks,
 * so state is set before every request. Tapping a row opens the merchant home screen, and a result
 * from that screen reloads page 1.
 */
package com.ixbenex.zhihuifuwu.activityhome.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.MerchantHomeActivity;
import com.ixbenex.zhihuifuwu.activityhome.search.adapter.SearchMerchantAdapter;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SearchMerchantActivity extends BaseAvtivity<SearchMerchantContract.IPresenter> implements SearchMerchantContract.IView {

    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.ll_search_delete)
    LinearLayout llSearchDelete;
    @BindView(R.id.search_listview)
    ListView searchListview;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;
    @BindView(R.id.ll_merch_nodata)
    LinearLayout llMerchNodata;
    /**
     * Rows on screen; getCurrentData is indexed by list position when a row is tapped.
     */
    private SearchMerchantAdapter adapter;

    /**
     * 1-based page number sent as the page argument, reset to 1 for each new query or reload,
     * incremented per load-more and decremented again if that load fails.
     */
    private int page = 1;
    /**
     * Request modes that decide how a reply is applied: NORMAL and REFRESH replace the list, MORE
     * appends, and REFRESH also finishes the pull-to-refresh animation.
     */
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;
    /**
     * Read when a reply arrives, so it must describe the request that was sent last.
     */
    private int state = STATE_NORMAL;
    /**
     * Latest page returned; never null after a success, since a null payload is replaced by an
     * empty list.
     */
    private List<MerchantListBean.DataBean> userBeen = new ArrayList<>();
    /**
     * Trimmed query, reused by load-more and by the reload in onActivityResult.
     */
    private String searchText;

    @Override
    protected SearchMerchantContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new SearchMerchantPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_merchant;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        // With no rows the ListView shows llMerchNodata in its place.
        searchListview.setEmptyView(llMerchNodata);
        adapter = new SearchMerchantAdapter(this);
        searchListview.setAdapter(adapter);
        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the adapter's current list, which includes appended pages, so
                // it reaches the tapped merchant directly.
                String store_id = adapter.getCurrentData().get(position).store_id;
                String store_name = adapter.getCurrentData().get(position).store_name;
                int status = adapter.getCurrentData().get(position).status;
                String status_desc = adapter.getCurrentData().get(position).status_desc;
                String updated_at = adapter.getCurrentData().get(position).updated_at;
                int ids = adapter.getCurrentData().get(position).id;

                Intent intent = new Intent(SearchMerchantActivity.this, MerchantHomeActivity.class);
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_store_name_f", store_name);
                // Status and id are passed as strings built by concatenation, e.g. status 3
                // becomes "3", so the receiving screen has to read them as string extras.
                intent.putExtra("bank_info_status_f", "" + status);
                intent.putExtra("bank_info_status_desc_f", status_desc);
                intent.putExtra("bank_info_fail_time_f", updated_at);
                intent.putExtra("bank_info_id", "" + ids);
                // Starting for a result lets onActivityResult refresh the list when that screen
                // returns.
                startActivityForResult(intent, Constants.MERCHANT_DATA_DETAILS);
            }
        });
    }

    @Override
    public void initData() {
        etSearchContent.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Any edit starts a new search in replace mode, so the reply replaces the rows
                // instead of appending to them.
                page = 1;
                state = STATE_NORMAL;
                searchText = etSearchContent.getText().toString().trim();
                // An empty or whitespace-only query sends no request; it hides the clear button
                // and empties the list, which brings up the empty view.
                if (TextUtils.isEmpty(searchText)) {
                    llSearchDelete.setVisibility(View.GONE);
                    List<MerchantListBean.DataBean> beanList = new ArrayList<>();
                    adapter.setData(beanList);
                } else {
                    llSearchDelete.setVisibility(View.VISIBLE);
                    // Each non-empty edit sends a request; the page size of 15 is the same here,
                    // in load-more and in the reload.
                    mPresenter.requestMerchantList(searchText, "" + page, "15");
                }
            }
        });
        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pulling down sends no request; the pull only switches pull-to-refresh off.
                flowRefreshLayout.setEnableRefresh(false);
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request so it asks for the next page.
                page++;
                state = STATE_MORE;
                mPresenter.requestMerchantList(searchText, "" + page, "15");
            }
        });
    }

    @OnClick({R.id.ll_search_delete, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_delete:
                // Clearing the text fires afterTextChanged, which hides this button and empties
                // the list.
                etSearchContent.getText().clear();
                break;
            case R.id.tv_search_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reload the first page after returning from the merchant page
        if (requestCode == Constants.MERCHANT_DATA_DETAILS && data != null) {
            page = 1;
            state = STATE_NORMAL;
            mPresenter.requestMerchantList(searchText, "" + page, "15");
        }
    }

    @Override
    public void onMerchantListSuccess(List<MerchantListBean.DataBean> beanList) {
        // Keeps the field non-null for setData and setNoData; a null payload becomes an empty list
        // and goes to setNoData.
        userBeen = beanList != null ? beanList : new ArrayList<MerchantListBean.DataBean>();
        // Load-more is turned back on after every success; setNoData turns it off again when a new
        // query finds nothing.
        flowRefreshLayout.setEnableLoadmore(true);
        if (beanList == null || beanList.size() == 0) {
            setNoData();
        } else {
            setData();
        }
    }

    @Override
    public void onMerchantListError(String message) {
        // Only a load-more moves page and shows a loading footer, so only that mode is rolled
        // back; e.g. a failed page 3 sets page to 2 and closes the footer.
        if (state == STATE_MORE) {
            // The failed page was not loaded, so the next load-more asks for it again.
            page--;
            flowRefreshLayout.finishLoadmore();
        }
        // Every failure, in any mode, is shown in a dialog with the given message.
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    /**
     * Applies a non-empty page according to the mode of the request that produced it.
     */
    private void setData() {
        switch (state) {
            case STATE_NORMAL: {
                adapter.setData(userBeen);
            }
            break;
            case STATE_REFRESH: {
                adapter.setData(userBeen);
                flowRefreshLayout.finishRefresh();
            }
            break;
            case STATE_MORE: {
                // Appends after the existing rows, so row positions in onItemClick keep counting
                // across pages.
                adapter.setLoadMoreData(userBeen);
                flowRefreshLayout.finishLoadmore();
            }
            break;
            default:
                break;
        }
    }

    /**
     * For an empty page, a new query clears the list and disables both gestures, while an empty
     * load-more keeps the current rows and only shows a no-data toast.
     */
    private void setNoData() {
        switch (state) {
            case STATE_NORMAL: {
                userBeen.clear();
                adapter.setData(userBeen);
                flowRefreshLayout.setEnableRefresh(false);
                flowRefreshLayout.setEnableLoadmore(false);
            }
            break;
            case STATE_REFRESH: {
                userBeen.clear();
                adapter.setData(userBeen);
                flowRefreshLayout.setEnableRefresh(false);
                flowRefreshLayout.setEnableLoadmore(false);
                flowRefreshLayout.finishRefresh();
            }
            break;
            case STATE_MORE: {
                ToastUtil.showToast(this, getString(R.string.app_nodata));
                flowRefreshLayout.finishLoadmore();
            }
            break;
            default:
                break;
        }
    }

}
