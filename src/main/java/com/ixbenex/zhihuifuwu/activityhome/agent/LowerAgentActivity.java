/*
 * Lists the user's lower-level agents 15 at a time through the presenter, with pull-to-refresh and
 * load-more. Before each request the state field records the kind of request, and the shared
 * success and error callbacks read it to decide whether to replace or append the adapter's data
 * and which animation to end. Tapping a row opens the detail screen for a result, and the add
 * button opens the add screen for a result. When either returns with a non-null intent, the list
 * is reloaded from page 1. The promotion-code button fetches the user's own data and opens the
 * code screen with it.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent;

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
import com.ixbenex.zhihuifuwu.activityhome.agent.adapter.LowerAgentAdapter;
import com.ixbenex.zhihuifuwu.activityhome.agent.add.AddAgentActivity;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.LowerAgentBean;
import com.ixbenex.zhihuifuwu.activityhome.agent.code.ExtensionCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.agent.details.AgentDetailsActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class LowerAgentActivity extends BaseAvtivity<LowerAgentContract.IPresenter> implements LowerAgentContract.IView{

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_bass_add)
    LinearLayout llBassAdd;
    @BindView(R.id.tv_agent_addsum)
    TextView tvAgentAddsum;
    @BindView(R.id.agent_listview)
    ListView agentListview;
    @BindView(R.id.ll_bill_nodata)
    LinearLayout llBillNodata;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;

    /**
     * The page number is 1-based and is sent as a string together with the fixed limit "15".
     */
    private int page = 1;
    /**
     * This is set before every list request and read by setData, setNoData and onLowerAgentError.
     * It is not reset after a request completes.
     */
    private int state = STATE_NORMAL;
    private static final int STATE_NORMAL = 1;
    private static final int STATE_REFRESH = 2;
    private static final int STATE_MORE = 3;

    /**
     * Each response replaces this with that response's page only; the adapter holds the combined
     * rows after load-more.
     */
    private List<LowerAgentBean.DataBean> userBeen = new ArrayList<>();
    private LowerAgentAdapter adapter;

    @Override
    protected LowerAgentContract.IPresenter createPresenter(IBaseView baseView) {
        return new LowerAgentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lower_agent;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.lower_agent_title));
        llBassAdd.setVisibility(View.VISIBLE);
        // The no-data layout appears in place of the list whenever the adapter is empty.
        agentListview.setEmptyView(llBillNodata);
        adapter = new LowerAgentAdapter(this);
        agentListview.setAdapter(adapter);
        agentListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are read from the adapter rather than userBeen, because userBeen holds only
                // the last page received while positions cover every appended page.
                LowerAgentBean.DataBean dataBean = adapter.getCurrentData().get(position);
                int agentId = dataBean.id;
                String level = dataBean.level;
                Intent intent = new Intent(LowerAgentActivity.this, AgentDetailsActivity.class);
                // The id is passed as a string and the level unchanged; the detail screen reads
                // both under these keys.
                intent.putExtra("lower_agent_id_f",agentId+"");
                intent.putExtra("lower_agent_level_f", level);
                startActivityForResult(intent,Constants.LOWER_AGENT_DETAILS);
            }
        });
    }

    @Override
    public void initData() {
        //请求数据
        mPresenter.requestLowerAgent(page+"", "15");

        //刷新上拉加载
        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, and the result replaces the whole list.
                page = 1;
                state = STATE_REFRESH;
                mPresenter.requestLowerAgent(page+"", "15");
            }

            @Override public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, onLowerAgentError
                // steps it back: on page 2, a load-more asks for page 3, and an error returns the
                // page to 2, so the next load-more asks for page 3 again.
                page += 1;
                state = STATE_MORE;
                mPresenter.requestLowerAgent(page+"", "15");
            }
        });
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_bass_add, R.id.ll_agent_lower})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_bass_add://添加下级代理商
                Intent intent = new Intent(this,AddAgentActivity.class);
                startActivityForResult(intent,Constants.ADD_LOWER_AGENT);
                break;
            case R.id.ll_agent_lower://推广码
                mPresenter.requestMeData();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored; any non-null data intent triggers the reload. STATE_NORMAL
        // makes setData replace the list without touching the refresh animations.
        if(requestCode==Constants.LOWER_AGENT_DETAILS){
            if(data!=null){
                page = 1;
                state = STATE_NORMAL;
                mPresenter.requestLowerAgent(page+"", "15");
            }
        }else if(requestCode==Constants.ADD_LOWER_AGENT){
            if(data!=null){
                page = 1;
                state = STATE_NORMAL;
                mPresenter.requestLowerAgent(page+"", "15");
            }
        }
    }

    @Override
    public void onLowerAgentError(String msg) {
        // The promotion-code request reports here too, so the page goes back only while a
        // load-more is running.
        if(state==STATE_MORE&&flowRefreshLayout.isLoading()){
            page -= 1;
            flowRefreshLayout.finishLoadmore();
        }else if(state==STATE_REFRESH){
            flowRefreshLayout.finishRefresh();
        }
        PublicDialog dialog = PublicDialog.getPublicDialog();
        dialog.show4Toast(this,msg,getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onLowerAgentSuccess(LowerAgentBean beanList) {
        tvAgentAddsum.setText("已经添加"+beanList.t+"个下级代理商");
        userBeen = beanList.data;
        // A missing list becomes an empty one, so setNoData can clear it and the adapter is never
        // given null.
        if(userBeen==null){
            userBeen = new ArrayList<>();
        }
        // Both gestures are re-enabled on every success, because an earlier empty first page
        // disabled them in setNoData.
        flowRefreshLayout.setEnableRefresh(true);
        flowRefreshLayout.setEnableLoadmore(true);
        if(beanList.data!=null&&beanList.data.size()!=0){
            setData();
        }else {
            setNoData();
        }
    }

    @Override
    public void onMeDataSuccess(MeDataBean.DataBean data) {
        Intent intent = new Intent(this, ExtensionCodeActivity.class);
        // The code screen reads the user's logo, code, code URL and name under these keys.
        intent.putExtra("lower_jihuo_logo_f",data.logo);
        intent.putExtra("lower_jihuo_s_code_f",data.s_code);
        intent.putExtra("lower_jihuo_sub_code_url_f",data.sub_code_url);
        intent.putExtra("lower_daili_name_f",data.name);
        startActivity(intent);
    }

    /**
     * Normal and refresh loads replace the adapter's rows; load-more appends this page to them.
     * Only refresh and load-more have an animation to finish.
     */
    private void setData() {
        switch (state){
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
     * An empty first page clears the list, which shows the empty view, and disables both gestures
     * until a non-empty result turns them back on. An empty load-more page keeps the rows already
     * shown and only shows a no-data toast.
     */
    private void setNoData() {
        switch (state){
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
