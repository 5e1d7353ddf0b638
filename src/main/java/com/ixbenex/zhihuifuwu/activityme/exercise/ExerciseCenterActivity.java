/*
 * Shows two lists on one screen: the current activities, loaded once, and the agent's earning
 * history, which pages in 15 at a time under pull-to-refresh. History paging works through a page
 * field that refresh resets, load-more advances, and the handlers move back when a page comes back
 * empty or an error arrives. Activity records are kept so that a tap can open JdWhiteActivity with
 * the tapped record's type.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.ExerciseCenterBean;
import com.ixbenex.zhihuifuwu.activityme.exercise.bean.HistoryProfitBean;
import com.ixbenex.zhihuifuwu.activityme.exercise.jd.JdWhiteActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动中心: the running activities (a tap opens the activity's page) and the agent's past earnings,
 * in pages of 15.
 */
public class ExerciseCenterActivity extends BaseAvtivity<ExerciseCenterContract.IPresenter> implements ExerciseCenterContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.exercise_listview)
    ListView exerciseListview;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;
    @BindView(R.id.history_listview)
    ListView historyListview;

    /**
     * Starts empty so that a tap before the first response cannot reach a null list.
     */
    private List<ExerciseCenterBean.DataBean> exercises = new ArrayList<>();
    private ArrayAdapter<String> exerciseAdapter;
    private ArrayAdapter<String> historyAdapter;
    /**
     * The history page the latest request asked for, counted from 1.
     */
    private int page = 1;

    @Override
    protected ExerciseCenterContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new ExerciseCenterPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exercise_center;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.exercise_center_title));
        exerciseAdapter = new ArrayAdapter<>(this, R.layout.listview_store_address);
        exerciseListview.setAdapter(exerciseAdapter);
        historyAdapter = new ArrayAdapter<>(this, R.layout.listview_store_address);
        historyListview.setAdapter(historyAdapter);
        exerciseListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ExerciseCenterActivity.this, JdWhiteActivity.class);
                // The position indexes exercises directly, which works because the adapter rows
                // are built from the same list in the same order.
                intent.putExtra("exercise_center", exercises.get(position).type);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        mPresenter.requestExerciseCenter();
        // Refresh and load-more reload only the history; the activity list is fetched just this
        // once.
        mPresenter.requestHistoryProfit(page + "", "15");
        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestHistoryProfit(page + "", "15");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page += 1;
                mPresenter.requestHistoryProfit(page + "", "15");
            }
        });
    }

    @OnClick(R.id.ll_bass_back)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onExerciseCenterSuccess(List<ExerciseCenterBean.DataBean> data) {
        // A null response becomes an empty list, so the row loop and later tap lookups stay valid.
        exercises = data == null ? new ArrayList<ExerciseCenterBean.DataBean>() : data;
        exerciseAdapter.clear();
        for (ExerciseCenterBean.DataBean bean : exercises) {
            exerciseAdapter.add(bean.name + "\n" + bean.intro);
        }
    }

    @Override
    public void onHistoryProfitSuccess(List<HistoryProfitBean.DataBean> data) {
        flowRefreshLayout.finishRefresh();
        flowRefreshLayout.finishLoadmore();
        // History is cleared only when page 1 arrives, so old rows stay until a refresh answers.
        if (page == 1) {
            historyAdapter.clear();
        } else if (data == null || data.isEmpty()) {
            // Example: page 2 comes back empty, page returns to 1, and the next load-more asks for
            // page 2 again.
            page -= 1;
            ToastUtil.showToast(this, getString(R.string.reward_nodata));
        }
        if (data != null) {
            for (HistoryProfitBean.DataBean bean : data) {
                // Example: a name of "A" with money "5" gives "A  +5" and, on a second line, the
                // end time.
                historyAdapter.add(bean.name + "  +" + bean.money + "\n" + bean.end_time);
            }
        }
    }

    @Override
    public void onExerciseError(String message) {
        flowRefreshLayout.finishRefresh();
        flowRefreshLayout.finishLoadmore();
        // Whatever the failure, page moves back only when it is above 1, so a failed load-more
        // retries the same page next time.
        if (page > 1) {
            page -= 1;
        }
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
