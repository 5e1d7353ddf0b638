/*
 * Lists merchants 15 per request and filters them by owning agent and by audit status; tapping a
 * merchant opens its home screen. Every query goes through
 * mPresenter.requestMerchantList(merchant_id, status, page, "15"). Replies arrive in
 * onMerchantListSuccess or onMerchantListError, and the state field set before each request
 * decides whether the list is replaced or extended and which refresh animation ends. The agent
 * filter is a two-level popup: opening it requests lower agents for the left list, and tapping a
 * left item requests that agent's sub-agents for the right list. lsft_positions and positions
 * remember those choices so a reopened popup shows them again. Pull-to-refresh, and returning from
 * a merchant with result data, clear both filters and reload page 1.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hmy.popwindow.PopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.adapter.MerchantAgent2Adapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.adapter.MerchantAgentAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.adapter.MerchentListAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.MerchantHomeActivity;
import com.ixbenex.zhihuifuwu.activityhome.search.SearchMerchantActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 商户列表
 * </pre>
 */
public class MerchantListActivity extends BaseAvtivity<MerchantListContract.IPresenter>
        implements MerchantListContract.IView, View.OnClickListener {

    @BindView(R.id.merch_listview)
    ListView merchListview;
    @BindView(R.id.iv_merch_agent)
    ImageView ivMerchAgent;
    @BindView(R.id.iv_agent_state)
    ImageView ivAgentState;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;
    @BindView(R.id.ll_merch_nodata)
    LinearLayout llMerchNodata;
    @BindView(R.id.tv_agent_state)
    TextView tvAgentState;
    @BindView(R.id.tv_merch_agent)
    TextView tvMerchAgent;
    private PopWindow popWindow;
    private TextView tv_mer_state_whole;// 全部
    private TextView tv_mer_state_no;  // 未审核
    private TextView tv_mer_state_pass;//未通过
    private TextView tv_mer_state_tongguo;//通过
    private TextView tv_ag_default;
    private TextView tv_ag_whole;
    private TextView tv_ag_me;
    private ListView listview1;
    private ListView listview2;
    private MerchentListAdapter adapter;
    /**
     * Empty string means no agent filter; it holds the id of the chosen sub-agent, of the chosen
     * left agent or of the logged-in user.
     */
    private String merchant_id;//代理id
    /**
     * Empty string means all statuses; otherwise "1", "2" or "3", as set by the status popup
     * entries in onClick.
     */
    private String status;//商户审核状态
    private MerchantAgentAdapter agentAdapter;
    private List<LowerAgentBean.DataBean> dataBeanList;
    /**
     * One-based page number, reset to 1 by every new filter. Load-more advances it, and
     * onMerchantListError steps it back when a load-more fails.
     */
    private int page = 1;
    private static final int STATE_NORMAL = 1;  // 正常
    private static final int STATE_REFRESH = 2; // 刷新
    private static final int STATE_MORE = 3;    // 加载更多
    /**
     * Must be set before each request, because both response handlers read it to choose between
     * replacing the list, appending to it, and which animation to finish.
     */
    private int state = STATE_NORMAL;
    /**
     * Holds only the most recent response. setData hands it to adapter.setData or
     * adapter.setLoadMoreData according to state.
     */
    private List<MerchantListBean.DataBean> userBeen = new ArrayList<>();
    private int status_color = 0; //审核状态选中项（0：全部 1：审核通过 2：未审核 3：未通过）
    /**
     * Index of the chosen right-hand sub-agent. -1 means none or "all", and -2 means the tv_ag_me
     * entry was chosen.
     */
    private int positions = -1;
    /**
     * Index into dataBeanList of the chosen left-hand agent, or -1 when none is chosen.
     * setShowAgent uses it to rebuild the popup, and the tv_ag_me case uses it to pick
     * merchant_id.
     */
    private int lsft_positions = -1;
    @Override
    protected MerchantListContract.IPresenter createPresenter(IBaseView view) {
        return new MerchantListPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_list;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);

        // The no-data layout is shown automatically whenever the adapter is empty, which is how
        // setNoData's empty list becomes visible.
        merchListview.setEmptyView(llMerchNodata);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        adapter = new MerchentListAdapter(this);
        merchListview.setAdapter(adapter);
        //条目点击监听
        merchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped merchant from the adapter's current data. The int status and id
                // are turned into strings with + "" before they go into the Intent.
                String store_id = adapter.getCurrentData().get(position).store_id;
                String store_name = adapter.getCurrentData().get(position).store_name;
                int status = adapter.getCurrentData().get(position).status;
                String status_desc = adapter.getCurrentData().get(position).status_desc;
                String updated_at = adapter.getCurrentData().get(position).updated_at;
                int ids = adapter.getCurrentData().get(position).id;
                Intent intent = new Intent(MerchantListActivity.this, MerchantHomeActivity.class);
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_store_name_f", store_name);
                intent.putExtra("bank_info_status_f", status + "");
                intent.putExtra("bank_info_status_desc_f", status_desc);
                intent.putExtra("bank_info_fail_time_f", updated_at);
                intent.putExtra("bank_info_id", ids + "");
                // Started for a result so that onActivityResult can reload the list when the
                // detail screen returns data.
                startActivityForResult(intent, Constants.MERCHANT_DATA_DETAILS);
            }
        });
    }

    @Override
    public void initData() {
        // The first load uses STATE_NORMAL, page 1, and merchant_id and status as they stand.
        // Neither filter field has been assigned yet, so both are sent as null here, not "".
        mPresenter.requestMerchantList(merchant_id, status, page + "", "15");

        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh drops both filters and restores their labels. It then reloads page 1 in
                // STATE_REFRESH, so the list is replaced and finishRefresh is called.
                page = 1;
                status = "";
                status_color = 0;
                state = STATE_REFRESH;

                tvAgentState.setText("审核状态");
                lsft_positions = -1;//左边选中的item
                positions = -1;//右边选中的item
                merchant_id = "";
                tvMerchAgent.setText("所属代理");
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");

            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page advances before the request. For example, page 2 becomes 3, and if that
                // call fails onMerchantListError sets it back to 2.
                page = page + 1;
                state = STATE_MORE;
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");

            }
        });
    }


    @OnClick({R.id.ll_merch_back, R.id.et_merch_search, R.id.ll_merch_agent, R.id.ll_agent_state})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_merch_back://返回
                finish();
                break;

            case R.id.et_merch_search:
                startActivity(new Intent(this, SearchMerchantActivity.class));
                break;

            case R.id.ll_merch_agent://所属代理
                // Highlights the label and flips the arrow while the popup is open; the dismiss
                // callback below restores both.
                tvMerchAgent.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                ivMerchAgent.setImageResource(R.drawable.bill_arrow_shang);

                // The popup layout is inflated again each time it opens. The tv_ag_* and listview
                // fields always point at the latest popup, and the later agent callbacks write
                // into those views.
                View agentView = View.inflate(this, R.layout.merchant_list_agent, null);
                tv_ag_default = agentView.findViewById(R.id.tv_ag_default);
                tv_ag_whole = agentView.findViewById(R.id.tv_ag_whole);
                tv_ag_me = agentView.findViewById(R.id.tv_ag_me);
                listview1 = agentView.findViewById(R.id.listview1);
                listview2 = agentView.findViewById(R.id.listview2);

                //弹出
                popWindow = new PopWindow.Builder(this)
                        .setStyle(PopWindow.PopWindowStyle.PopDown)
                        .setView(agentView).show(view);
                // Must run after the view fields above are assigned. It applies the saved
                // selection and starts the left-list request whose reply fills listview1.
                setShowAgent();

                //点击外部消失
                popWindow.setOnClickDissmiss(new PopWindow.onClickDissmiss() {
                    @Override
                    public void myOnClickDissmiss() {
                        tvMerchAgent.setTextColor(getResources().getColor(R.color.login_other));
                        ivMerchAgent.setImageResource(R.drawable.bill_arrow_xia);

                    }
                });
                // The three fixed entries are handled by this activity's onClick.
                tv_ag_default.setOnClickListener(this);
                tv_ag_whole.setOnClickListener(this);
                tv_ag_me.setOnClickListener(this);
                break;

            case R.id.ll_agent_state://审核状态
                tvAgentState.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                ivAgentState.setImageResource(R.drawable.bill_arrow_shang);

                // Works the same way as the agent popup. setShowColore then marks the active
                // status from status_color on the freshly inflated views.
                View typeView = View.inflate(this, R.layout.merchant_list_type, null);
                tv_mer_state_whole = typeView.findViewById(R.id.tv_mer_state_whole);
                tv_mer_state_no = typeView.findViewById(R.id.tv_mer_state_no);
                tv_mer_state_pass = typeView.findViewById(R.id.tv_mer_state_pass);
                tv_mer_state_tongguo = typeView.findViewById(R.id.tv_mer_state_tongguo);

                // 弹出窗口
                popWindow = new PopWindow.Builder(this)
                        .setStyle(PopWindow.PopWindowStyle.PopDown)
                        .setView(typeView)
                        .show(view);
                setShowColore();

                //点击外部消失
                popWindow.setOnClickDissmiss(new PopWindow.onClickDissmiss() {
                    @Override
                    public void myOnClickDissmiss() {
                        tvAgentState.setTextColor(getResources().getColor(R.color.login_other));
                        ivAgentState.setImageResource(R.drawable.bill_arrow_xia);
                    }
                });
                tv_mer_state_whole.setOnClickListener(this);
                tv_mer_state_no.setOnClickListener(this);
                tv_mer_state_pass.setOnClickListener(this);
                tv_mer_state_tongguo.setOnClickListener(this);
                break;
        }
    }

    //返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return that carries data reloads. It clears the filters as refresh does, but in
        // STATE_NORMAL, so no refresh animation is finished. A plain back press leaves the list
        // and filters unchanged.
        if (requestCode == Constants.MERCHANT_DATA_DETAILS && data != null) {
            page = 1;
            status = "";
            status_color = 0;
            state = STATE_NORMAL;

            tvAgentState.setText("审核状态");
            lsft_positions = -1;//左边选中的item
            positions = -1;//右边选中的item
            merchant_id = "";
            tvMerchAgent.setText("所属代理");

            mPresenter.requestMerchantList(merchant_id, status, page + "", "15");
        }


    }

    @Override
    public void onMerchantListError(String message) {
        // The dialog is shown for every failed merchant-list request. Only the refresh or
        // load-more animation is stopped afterwards, and a STATE_NORMAL failure stops neither.
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
        if (state == STATE_REFRESH) {
            flowRefreshLayout.finishRefresh();
        } else if (state == STATE_MORE && flowRefreshLayout.isLoading()) {
            // The agent requests report here too, so the page goes back only while a load-more
            // is running.
            page = page - 1;
            flowRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onMerchantListSuccess(List<MerchantListBean.DataBean> beanList) {
        // A null reply becomes an empty list so that setNoData can safely call clear on userBeen.
        userBeen = beanList != null ? beanList : new ArrayList<MerchantListBean.DataBean>();
        // Both gestures are turned back on after every success, because an empty first page in
        // setNoData turns them off.
        flowRefreshLayout.setEnableRefresh(true);
        flowRefreshLayout.setEnableLoadmore(true);
        // A null or empty reply goes to setNoData; anything else goes to setData.
        if (beanList == null || beanList.size() == 0) {
            setNoData();
            return;
        }
        setData();
    }

    // 判断有数据
    private void setData() {
        // For STATE_NORMAL and STATE_REFRESH, the reply replaces the adapter's contents. For
        // STATE_MORE, it is passed to setLoadMoreData.
        switch (state) {
            case STATE_NORMAL:           //正常
                adapter.setData(userBeen);
                break;

            case STATE_REFRESH :         //下啦
                adapter.setData(userBeen);
                flowRefreshLayout.finishRefresh();
                break;

            case STATE_MORE:             //加载
                adapter.setLoadMoreData(userBeen);
                flowRefreshLayout.finishLoadmore();
                break;

            default:
                break;
        }
    }

    // 判断无数据
    private void setNoData() {
        // An empty first page, whether normal or refresh, empties the list so the no-data view
        // appears, and disables both gestures. An empty load-more page only shows a toast and
        // keeps the rows already shown.
        switch (state) {
            case STATE_NORMAL:        //正常
                userBeen.clear();
                adapter.setData(userBeen);
                flowRefreshLayout.setEnableRefresh(false);
                flowRefreshLayout.setEnableLoadmore(false);
                break;

            case STATE_REFRESH:       //下啦
                userBeen.clear();
                adapter.setData(userBeen);
                flowRefreshLayout.setEnableRefresh(false);
                flowRefreshLayout.setEnableLoadmore(false);
                flowRefreshLayout.finishRefresh();
                break;

            case STATE_MORE:          //加载
                ToastUtil.showToast(this, getString(R.string.app_nodata));
                flowRefreshLayout.finishLoadmore();
                break;

            default:
                break;
        }
    }


    //所属代理
    private void setShowAgent() {
        // The logged-in name comes from shared preferences, with "" when it is missing.
        String name = MyApplication.sp.getString("login_pwd_name_f", "");
        // 默认选中状态
        if (lsft_positions == -1) {
            tv_ag_me.setText(name);
        } else {
            // 代理
            tv_ag_default.setTextColor(getResources().getColor(R.color.login_name));
            tv_ag_default.setBackgroundResource(R.color.common_white);
            tv_ag_whole.setVisibility(View.GONE);
            // dataBeanList comes from an earlier onLowerAgentSuccess. lsft_positions only becomes
            // non-negative through a tap in that list.
            tv_ag_me.setText(dataBeanList.get(lsft_positions).name);
        }
        //全部
        if (positions != -1) {
            tv_ag_whole.setTextColor(getResources().getColor(R.color.login_name));
            tv_ag_whole.setBackgroundResource(R.color.common_white);
        }

        // 当前
        if (positions == -2) {
            tv_ag_me.setTextColor(getResources().getColor(R.color.me_top_bg));
            tv_ag_me.setBackgroundResource(R.color.common_line_background);
        } else {
            tv_ag_me.setTextColor(getResources().getColor(R.color.login_name));
            tv_ag_me.setBackgroundResource(R.color.common_white);
        }

        // The reply arrives in onLowerAgentSuccess, which fills listview1 of the popup opened just
        // now.
        mPresenter.requestLowerAgent();
    }

    //下级代理（左）
    @Override
    public void onLowerAgentSuccess(final List<LowerAgentBean.DataBean> beanList) {
        // Kept so that setShowAgent and the tv_ag_me case can look agents up by lsft_positions.
        dataBeanList = beanList;
        // 如果点击左边代理列表item显示，则加载右边代理列表
        if (lsft_positions != -1) {
            mPresenter.requestLowerAgent2(beanList.get(lsft_positions).id + "");
        }

        //下级代理（左）
        agentAdapter = new MerchantAgentAdapter(this, beanList, lsft_positions);
        listview1.setAdapter(agentAdapter);
        //点击左边条目，加载下级代理（右）
        listview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A left tap records the choice, shows that agent's name in the "me" entry and
                // resets all highlights. It does not change merchant_id; the filter changes only
                // when "me", "whole" or a right-hand row is tapped.
                lsft_positions = position;
                tv_ag_default.setTextColor(getResources().getColor(R.color.login_name));
                tv_ag_default.setBackgroundResource(R.color.common_white);
                tv_ag_whole.setVisibility(View.GONE);
                tv_ag_me.setText(beanList.get(position).name);
                agentAdapter.setPositions(position);
                tv_ag_whole.setTextColor(getResources().getColor(R.color.login_name));
                tv_ag_whole.setBackgroundResource(R.color.common_white);
                tv_ag_me.setTextColor(getResources().getColor(R.color.login_name));
                tv_ag_me.setBackgroundResource(R.color.common_white);
                //下级代理（右）
                List<LowerAgentBean.DataBean> sbeanList = new ArrayList<>();
                MerchantAgent2Adapter agent2Adapter = new MerchantAgent2Adapter(MerchantListActivity.this, sbeanList, positions);
                listview2.setAdapter(agent2Adapter);

                //下级代理（右）
                mPresenter.requestLowerAgent2(beanList.get(position).id + "");
            }
        });
    }

    //下级代理（右）
    @Override
    public void onLowerAgent2Success(final List<LowerAgentBean.DataBean> beanList) {

        // A new adapter is built for each reply and given positions so it can mark the chosen
        // sub-agent row.
        MerchantAgent2Adapter agent2Adapter = new MerchantAgent2Adapter(this, beanList, positions);
        listview2.setAdapter(agent2Adapter);
        //下级代理（右）
        listview2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a right-hand row sets merchant_id to that sub-agent's id and leaves
                // lsft_positions unchanged.
                positions = position;
                popWindow.dismiss();
                // Choosing a sub-agent filters by its id from page 1. The status filter is kept.
                merchant_id = beanList.get(position).id + "";
                page = 1;
                state = STATE_NORMAL;
                tvMerchAgent.setText(beanList.get(position).name);
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // "Default" only resets the popup: it clears the left choice, shows "whole" again,
            // sets "me" back to the logged-in name and empties the right list. No request is sent.
            case R.id.tv_ag_default://点击代理---本级
                tv_ag_whole.setVisibility(View.VISIBLE);
                lsft_positions = -1;
                tv_ag_default.setTextColor(getResources().getColor(R.color.me_top_bg));
                tv_ag_default.setBackgroundResource(R.color.common_line_background);

                // agentAdapter is null until the first onLowerAgentSuccess has replied.
                if (agentAdapter != null) {
                    agentAdapter.setPositions(-1);
                }
                //右
                tv_ag_me.setText(MyApplication.sp.getString("login_pwd_name_f", ""));

                tv_ag_whole.setTextColor(getResources().getColor(R.color.login_name));
                tv_ag_whole.setBackgroundResource(R.color.common_white);
                tv_ag_me.setTextColor(getResources().getColor(R.color.login_name));
                tv_ag_me.setBackgroundResource(R.color.common_white);
                //右
                List<LowerAgentBean.DataBean> beanList = new ArrayList<>();
                MerchantAgent2Adapter agent2Adapter = new MerchantAgent2Adapter(this, beanList, positions);
                listview2.setAdapter(agent2Adapter);

                break;

            case R.id.tv_ag_whole://点击代理---全部
                // "Whole" removes the agent filter but keeps the status filter, then reloads from
                // page 1.
                positions = -1;
                merchant_id = "";
                tvMerchAgent.setText("所属代理");
                page = 1;
                state = STATE_NORMAL;
                popWindow.dismiss();
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");
                break;

            case R.id.tv_ag_me://点击代理---本人
                // "Me" filters by the logged-in user's id when no left agent is chosen. Otherwise
                // it filters by the chosen left agent's id; for example, with lsft_positions 2 it
                // uses dataBeanList.get(2).id.
                positions = -2;
                //判断左边是否选中
                if (lsft_positions == -1) {//未选中
                    merchant_id = MyApplication.sp.getString("login_pwd_id_f", "");
                    tvMerchAgent.setText(MyApplication.sp.getString("login_pwd_name_f", ""));

                } else {//选中
                    merchant_id = dataBeanList.get(lsft_positions).id + "";
                    tvMerchAgent.setText(dataBeanList.get(lsft_positions).name);
                }
                page = 1;
                state = STATE_NORMAL;
                popWindow.dismiss();
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");
                break;

            case R.id.tv_mer_state_whole:
                // Each status entry sets status ("" for whole, "2", "3" or "1") and the matching
                // status_color. It keeps the agent filter and reloads page 1 in STATE_NORMAL. The
                // colour set here is lost when the popup closes, and setShowColore reapplies it on
                // the next open.
                tv_mer_state_whole.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                status = "";
                status_color = 0;
                tvAgentState.setText("审核状态");
                page = 1;
                state = STATE_NORMAL;
                popWindow.dismiss();
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");
                break;
            case R.id.tv_mer_state_no:
                tv_mer_state_no.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                status = "2";
                status_color = 2;
                tvAgentState.setText("未审核");
                page = 1;
                state = STATE_NORMAL;
                popWindow.dismiss();
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");
                break;
            case R.id.tv_mer_state_pass:
                tv_mer_state_pass.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                status = "3";
                status_color = 3;
                tvAgentState.setText("未通过");
                page = 1;
                state = STATE_NORMAL;
                popWindow.dismiss();
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");
                break;
            case R.id.tv_mer_state_tongguo:
                tv_mer_state_tongguo.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                status = "1";
                status_color = 1;
                tvAgentState.setText("审核通过");
                page = 1;
                state = STATE_NORMAL;
                popWindow.dismiss();
                mPresenter.requestMerchantList(merchant_id, status, page + "", "15");
                break;
        }
    }

    //高亮当前选中的审核状态（0：全部 1：审核通过 2：未审核 3：未通过）
    private void setShowColore() {
        // Only the entry for the current status_color is coloured; the others keep their layout
        // colour because the popup views are newly inflated on each open.
        if (status_color == 0) {
            tv_mer_state_whole.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        } else if (status_color == 1) {
            tv_mer_state_tongguo.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        } else if (status_color == 2) {
            tv_mer_state_no.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        } else if (status_color == 3) {
            tv_mer_state_pass.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }
}
