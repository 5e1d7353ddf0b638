/*
 * Shows the lower-level agents of the agent whose id arrives in the launching intent, fetching 15
 * rows per page through the presenter. initView reads the intent extras and wires the list, and
 * initData asks for page 1 and registers the pull-to-refresh and load-more gestures. Each reply
 * comes back through onLowerDailiSuccess or onLowerDailiError. The shared fields page and state
 * record which kind of request is in flight, so the handlers know whether to replace or append
 * rows and which animation to finish. Tapping a row opens the detail screen, and coming back from
 * it reloads page 1.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lower;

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
import com.ixbenex.zhihuifuwu.activityhome.agent.adapter.LowerXiajiAdapter;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.activityhome.agent.lowerdetails.LowerDetailsActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class LowerDailiActivity extends BaseAvtivity<LowerDailiContract.IPresenter>
    implements LowerDailiContract.IView {

  @BindView(R.id.tv_base_title)
  TextView tvBaseTitle;
  @BindView(R.id.tv_lower_addsum)
  TextView tvLowerAddsum;
  @BindView(R.id.lower_listview)
  ListView lowerListview;
  @BindView(R.id.ll_lower_nodata)
  LinearLayout llLowerNodata;
  @BindView(R.id.flow_refreshLayout)
  SmartRefreshLayout flowRefreshLayout;
  private String id1;
  /**
   * One-based page number, sent as a string with each request; load-more raises it before asking,
   * and a failed load-more lowers it again.
   */
  private int page = 1;
  /**
   * state is set before each request and read when its reply arrives; STATE_NORMAL covers the
   * first load and the reload after the detail screen, which have no gesture animation to finish.
   */
  private static final int STATE_NORMAL = 1;
  private static final int STATE_REFRESH = 2;
  private static final int STATE_MORE = 3;
  private int state = STATE_NORMAL;
  /**
   * Holds only the rows of the latest reply; the adapter keeps the rows shown so far.
   */
  private List<LowerAgentBean.DataBean> userBeen = new ArrayList<>();
  private LowerXiajiAdapter adapter;

  @Override protected LowerDailiContract.IPresenter createPresenter(IBaseView view) {
    return new LowerDailiPresenter(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_lower_daili;
  }

  @Override public void initView() {
    fullScreen();
    setStatusBarMode(this);
    // With no rows in the adapter the list hides and ll_lower_nodata shows instead.
    lowerListview.setEmptyView(llLowerNodata);

    Intent intent = getIntent();
    // Every later request sends this id as user_id.
    id1 = intent.getStringExtra("lower_daili_id_f");
    String name = intent.getStringExtra("lower_daili_name_f");
    tvBaseTitle.setText(name + "下级");

    adapter = new LowerXiajiAdapter(this);
    lowerListview.setAdapter(adapter);
    lowerListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is looked up in the adapter's data, not in userBeen, because userBeen holds only
        // the last page.
        LowerAgentBean.DataBean dataBean = adapter.getCurrentData().get(position);
        // This local id1 shadows the field; the row's int id is sent as a string, so 42 becomes
        // "42".
        int id1 = dataBean.id;
        Intent intent = new Intent(LowerDailiActivity.this, LowerDetailsActivity.class);
        intent.putExtra("lower_daili_details_id_f",id1+"");
        startActivityForResult(intent,Constants.LOWER_DAILI_DETAILS);
      }
    });
  }

  @Override public void initData() {
    // First load: page 1 with state still STATE_NORMAL, so the reply simply replaces the rows.
    mPresenter.requestDailiAgent(id1, "" + page, "15");
    flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
      @Override public void onRefresh(RefreshLayout refreshlayout) {
        page = 1;
        // The reply replaces the rows and ends the refresh.
        state = STATE_REFRESH;
        mPresenter.requestDailiAgent(id1, "" + page, "15");
      }

      @Override public void onLoadmore(RefreshLayout refreshlayout) {
        // After two pages page becomes 3; if that request fails, onLowerDailiError sets it back to
        // 2.
        page = page + 1;
        state = STATE_MORE;
        mPresenter.requestDailiAgent(id1, "" + page, "15");
      }
    });
  }

  @OnClick(R.id.ll_bass_back) public void onViewClicked() {
    finish();
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Reloads only when the detail screen returned an Intent; resultCode is not checked.
    if (requestCode == Constants.LOWER_DAILI_DETAILS && data != null) {
      page = 1;
      state = STATE_NORMAL;
      mPresenter.requestDailiAgent(id1, "" + page, "15");
    }
  }

  @Override public void onLowerDailiError(String message) {
    // Undo the page increment so the next load-more asks for the same page again.
    if (state == STATE_MORE) {
      page = page - 1;
      flowRefreshLayout.finishLoadmore();
    } else if (state == STATE_REFRESH) {
      flowRefreshLayout.finishRefresh();
    }
    PublicDialog.getPublicDialog();
    PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
  }

  @Override public void onLowerDailiSuccess(LowerAgentBean beanList) {
    // t from the reply is shown as the total count in the header on every successful reply.
    tvLowerAddsum.setText("已经添加" + beanList.t + "个下级代理商");
    // A null list becomes an empty one so setNoData can clear it safely.
    userBeen = beanList.data != null ? beanList.data : new ArrayList<LowerAgentBean.DataBean>();
    // Both gestures are turned back on for each reply because an empty first page or refresh turns
    // them off in setNoData.
    flowRefreshLayout.setEnableRefresh(true);
    flowRefreshLayout.setEnableLoadmore(true);
    if (beanList.data == null || beanList.data.size() == 0) {
      setNoData();
    } else {
      setData();
    }
  }

  /**
   * Replaces the rows for a first load or refresh and appends them for load-more, then ends
   * whichever animation is running.
   */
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
        adapter.setLoadMoreData(userBeen);
        flowRefreshLayout.finishLoadmore();
        break;
    }
  }

  /**
   * An empty first load or refresh clears the list and turns off both gestures; an empty load-more
   * keeps the shown rows and only shows a toast.
   */
  private void setNoData() {
    switch (state) {
      case STATE_NORMAL:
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
        ToastUtil.showToast(this, getString(R.string.app_nodata));
        flowRefreshLayout.finishLoadmore();
        break;
    }
  }
}
