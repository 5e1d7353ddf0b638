/*
 * Shows the reward balance and a paged reward list filtered by type, using two presenters:
 * RewardPresenter for the balance and ObtainPresenter for the types and the list. initData asks
 * for the balance and the types. When the types arrive they become radio tabs, checking the first
 * fires the change listener, and that listener loads page 1 of that type. Pull-to-refresh resets
 * to page 1 and reloads both balance and list, load-more advances page, and the page counter steps
 * back when a later page comes back empty. Withdrawing opens WithdrawActivity with the shown
 * balance, which is refetched when a result with data returns.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.RewardListBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.bean.SelectTypeBean;
import com.ixbenex.zhihuifuwu.activityhome.reward.obtain.ObtainContract;
import com.ixbenex.zhihuifuwu.activityhome.reward.obtain.ObtainPresenter;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.WithdrawActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.List;

/**
 * 赏金: the balance with its withdraw button, the reward types as tabs, and the rewards of the
 * checked type in pages of 10.
 */
public class RewardActivity extends BaseAvtivity<RewardContract.IPresenter> implements RewardContract.IView, ObtainContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_reward_money)
    TextView tvRewardMoney;
    @BindView(R.id.rg_reward_type)
    RadioGroup rgRewardType;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;
    @BindView(R.id.reward_listview)
    ListView rewardListview;
    @BindView(R.id.tv_reward_nodata)
    TextView tvRewardNodata;

    private ObtainContract.IPresenter obtainPresenter;
    private List<SelectTypeBean.DataBean> types;
    /**
     * Rows are plain strings built in onObtainListSuccess and shown with the
     * listview_store_address layout.
     */
    private ArrayAdapter<String> adapter;
    /**
     * The page to request next, starting at 1; the callbacks keep it in step with what the list
     * holds.
     */
    private int page = 1;

    @Override
    protected RewardContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new RewardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reward;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.reward_title));
        adapter = new ArrayAdapter<>(this, R.layout.listview_store_address);
        // tvRewardNodata shows whenever the adapter holds no rows.
        rewardListview.setEmptyView(tvRewardNodata);
        rewardListview.setAdapter(adapter);
        // Each tab's id is its index in types plus one.
        rgRewardType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching tabs starts the new type from page 1, and onObtainListSuccess then
                // clears the old type's rows.
                page = 1;
                requestList();
            }
        });
        // Created here so that initData can already use it.
        obtainPresenter = new ObtainPresenter(this);
    }

    @Override
    public void initData() {
        mPresenter.requestMoney();
        // The list is not requested here; it follows once the types arrive and the first tab is
        // checked.
        obtainPresenter.requestSelectType();
        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                mPresenter.requestMoney();
                requestList();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, after pages 1 and 2 are loaded, page becomes 3; if page 3 comes
                // back empty, onObtainListSuccess sets it back to 2.
                page += 1;
                requestList();
            }
        });
    }

    private void requestList() {
        // getCheckedRadioButtonId returns -1 while no tab is checked, for example before the types
        // arrive; then the refresh spinners are just stopped.
        int checked = rgRewardType.getCheckedRadioButtonId();
        if (checked > 0) {
            // Tab id 2 maps to types.get(1). Ten rows are asked for per page, and page is sent as
            // text.
            obtainPresenter.requestObtainList(types.get(checked - 1).source_type, page + "", "10");
        } else {
            flowRefreshLayout.finishRefresh();
            flowRefreshLayout.finishLoadmore();
        }
    }

    @OnClick({R.id.ll_bass_back, R.id.but_reward_withdraw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.but_reward_withdraw:
                Intent intent = new Intent(this, WithdrawActivity.class);
                // The balance is passed as its shown text, whatever onMoneySuccess last set.
                intent.putExtra("withdraw_money_f", tvRewardMoney.getText().toString());
                startActivityForResult(intent, Constants.REWARD_WITHDRAW);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A finished withdrawal lowered the balance.
        if (Constants.REWARD_WITHDRAW == requestCode && data != null) {
            // Only a result carrying a data Intent triggers the refetch; resultCode is not
            // checked.
            mPresenter.requestMoney();
        }
    }

    @Override
    public void onMoneySuccess(String money) {
        tvRewardMoney.setText(money);
    }

    @Override
    public void onMoneyError(String message) {
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onSelectTypeSuccess(List<SelectTypeBean.DataBean> data) {
        // Kept so requestList can map a checked tab id back to its source_type.
        types = data;
        for (int i = 0; i < data.size(); i++) {
            RadioButton tab = new RadioButton(this);
            // An id of i + 1 keeps every tab id positive, which matches the checked > 0 test in
            // requestList.
            tab.setId(i + 1);
            tab.setText(data.get(i).source_type_desc);
            rgRewardType.addView(tab);
        }
        // With no types there are no tabs, so no list request is made.
        if (!data.isEmpty()) {
            // Checking the button itself tells the group once; RadioGroup.check would tell it twice.
            ((RadioButton) rgRewardType.getChildAt(0)).setChecked(true);
        }
    }

    @Override
    public void onSelectTypeError(String message) {
        // Stops both spinners and, past page 1, steps page back by one, so the next load-more asks
        // for the same page again.
        flowRefreshLayout.finishRefresh();
        flowRefreshLayout.finishLoadmore();
        if (page > 1) {
            page -= 1;
        }
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onObtainListSuccess(List<RewardListBean.DataBean> data) {
        flowRefreshLayout.finishRefresh();
        flowRefreshLayout.finishLoadmore();
        // Page 1 replaces the rows, so a refresh or a tab switch starts from an empty list.
        if (page == 1) {
            adapter.clear();
        } else if (data == null || data.isEmpty()) {
            page -= 1;
            ToastUtil.showToast(this, getString(R.string.reward_nodata));
        }
        if (data != null) {
            for (RewardListBean.DataBean bean : data) {
                // For example, source_type_desc "A" and money "5" give the row "A  +5", with
                // created_at on a second line.
                adapter.add(bean.source_type_desc + "  +" + bean.money + "\n" + bean.created_at);
            }
        }
    }
}
