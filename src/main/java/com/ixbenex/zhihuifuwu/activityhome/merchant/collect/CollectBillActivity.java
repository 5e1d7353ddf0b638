/*
 * Shows one store's bill list with pull-to-refresh, paged load-more, a date-range picker and a
 * popup filter for payment mode and transaction status. The store id and title come from the
 * launching Intent. Every load goes through mPresenter.requestFlowing with 15 rows per page, and
 * the presenter answers through onFlowingSuccess or onFlowingError. The state field records which
 * action started a request, so those callbacks know whether to replace or append rows and which
 * animation to finish. Popup choices sit in modeID/typeID and are copied to listModeID/listTypeID
 * when a date or filter change starts a new list, so later pages match the first.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collect;

import android.content.Intent;
import android.view.View;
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
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.adapter.CollectBillAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectBillBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.collectdetails.CollectDetailsActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.datatimedialog.TimePickerDialog;
import com.ixbenex.zhihuifuwu.datatimedialog.data.Type;
import com.ixbenex.zhihuifuwu.datatimedialog.listener.OnDateSetListener;
import com.ixbenex.zhihuifuwu.utils.ObtainTime;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 功能：账单列表
 */
public class CollectBillActivity extends BaseAvtivity<CollectBillContract.IPresenter>
        implements CollectBillContract.IView,
        OnDateSetListener,
        View.OnClickListener
{

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_collect_time)
    TextView tvCollectTime;
    @BindView(R.id.tv_hide_start_time)
    TextView tvHideStartTime;
    @BindView(R.id.tv_hide_end_time)
    TextView tvHideEndTime;
    @BindView(R.id.ll_collect_hide_time)
    LinearLayout llCollectHideTime;
    @BindView(R.id.iv_collect_time)
    ImageView ivCollectTime;
    @BindView(R.id.tv_collect_type)
    TextView tvCollectType;
    @BindView(R.id.iv_collect_type)
    ImageView ivCollectType;
    @BindView(R.id.collect_listview)
    ListView collectListview;
    @BindView(R.id.ll_collect_nodata)
    LinearLayout llCollectNodata;
    @BindView(R.id.flow_refreshLayout)
    SmartRefreshLayout flowRefreshLayout;
    /**
     * Date-time range picker, built once in initView; it reports the chosen start and end in
     * milliseconds through onDateSet.
     */
    private TimePickerDialog mDialogAll;
    /**
     * Formats milliseconds as yyyy-MM-dd HH:mm:ss; onDateSet relies on this fixed layout when it
     * cuts out the month and day.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Holds the shown rows: setData replaces them, setLoadMoreData appends to them, and item
     * clicks read getCurrentData by position.
     */
    private CollectBillAdapter adapter;

    /**
     * Store whose bills are listed; it is read from the launching Intent and sent with every
     * request.
     */
    private String store_id;

    /**
     * Option views of the filter popup. They are looked up again from a newly inflated layout each
     * time the popup opens, so they always refer to the latest popup and stay null until it first
     * opens.
     */
    private TextView
            tv_mode_all,
            tv_mode_ali,
            tv_mode_weixin,
            tv_mode_jingdong,
            tv_type_all,
            tv_type_success,
            tv_type_daifu,
            tv_type_shibai,
            tv_type_guanbi,
            tv_type_yitui,
            tv_type_youtui,
            tv_type_tuizhong,
            tv_type_yinlian;
    private TextView bu_reset,bu_complete;

    /**
     * An empty string means no filter. Both values go out with every request that starts a new
     * list, including date changes. They change as soon as an option is tapped in the popup, before
     * bu_complete is pressed.
     */
    private String modeID = "", typeID = "";
    // Filters the current list was loaded with; load-more keeps using them.
    private String listModeID = "", listTypeID = "";
    /**
     * Popup that is currently shown; bu_complete dismisses it.
     */
    private PopWindow popWindow;
    /**
     * Current date range as formatted strings, sent with every request including load-more; set in
     * initData, onRefresh and onDateSet.
     */
    private String startData, endDataTime;

    /**
     * Page sent to the server, starting at 1; load-more raises it, a failed load-more lowers it
     * again, and each new list sets it back to 1.
     */
    private int page = 1;
    /**
     * STATE_NORMAL marks the initial, date and filter loads, STATE_REFRESH a pull-to-refresh and
     * STATE_MORE a load-more; the success and error callbacks branch on it.
     */
    private static final int STATE_NORMAL = 1, STATE_REFRESH = 2, STATE_MORE = 3;
    private int state = STATE_NORMAL;
    /**
     * Rows from the latest response only, not the whole list; the adapter keeps the accumulated
     * rows.
     */
    private List<CollectBillBean.DataBean> userBeen = new ArrayList<>();

    @Override
    protected CollectBillContract.IPresenter createPresenter(IBaseView iBaseView) {
        // The presenter performs requestFlowing and reports back to this view through
        // onFlowingSuccess or onFlowingError.
        return new CollectBillPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect_bill;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        //列表为空时，显示提示布局
        collectListview.setEmptyView(llCollectNodata);
        Intent intent = getIntent();
        // getStringExtra returns null for an absent extra, so a missing store id is still passed
        // on to every request as null.
        store_id = intent.getStringExtra("bank_info_store_id_f");
        String store_name = intent.getStringExtra("bank_info_store_name_f");
        tvBaseTitle.setText(store_name);
        adapter = new CollectBillAdapter(this);
        collectListview.setAdapter(adapter);
        // Looks up the tapped row by its position in the adapter's data and passes that row's
        // out_trade_no to the details screen under collect_bill_details_f.
        collectListview.setOnItemClickListener((adapterView, view, i, l) ->
        {
            String out_trade_no = adapter.getCurrentData().get(i).out_trade_no;
            Intent intents = new Intent(CollectBillActivity.this,CollectDetailsActivity.class);
            intents.putExtra("collect_bill_details_f",out_trade_no);
            startActivity(intents);
        });

        // 365 days in milliseconds is 31,536,000,000; the L on the last factor makes that
        // multiplication long, because the result does not fit in an int.
        final long ONE_YEAR=365*24*60*60*1000L;
        // The picker shows date and time wheels (Type.ALL), starts at the current time and allows
        // up to ten years ahead; no minimum is set here.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("选择日期")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setCyclic(false)
                .setMaxMillseconds(System.currentTimeMillis()+10*ONE_YEAR)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.data_time_title_bg))
                .setType(Type.ALL).setLineColor(getResources().getColor(R.color.real_et_hint))
                .setWheelItemTextNormalColor(getResources().getColor(R.color.common_nodata))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.login_name))
                .setWheelItemTextSize(14)
                .build();

        // When the picker closes, the time header gets back the normal color and the down arrow
        // that the ll_collect_time click changed.
        mDialogAll.setOnDialogDissmiss(new TimePickerDialog.onDialogDissmiss() {
            @Override
            public void myOnDialogDissmiss() {
                tvCollectTime.setTextColor(getResources().getColor(R.color.login_other));
                tvHideStartTime.setTextColor(getResources().getColor(R.color.login_other));
                tvHideEndTime.setTextColor(getResources().getColor(R.color.login_other));
                ivCollectTime.setImageResource(R.drawable.bill_arrow_xia);
            }
        },CollectBillActivity.this);
    }

    @Override
    public void initData() {
        //初始化时间
        startData = ObtainTime.startTime()+" 00:00:00";
        // The default range is ObtainTime's start date from midnight up to its end date-time, and
        // onRefresh rebuilds the same pair. The first load then goes out with page 1, empty
        // filters and STATE_NORMAL, so its result replaces the list without finishing any refresh
        // animation.
        endDataTime = ObtainTime.endDataTime();
        //网络访问请求
        mPresenter.requestFlowing(store_id,typeID,modeID,startData,endDataTime,page + "","15");

        //处理SmartRefresh
        flowRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // Pull-to-refresh drops both filters and any chosen dates, restores the default
                // range and the plain time header, then reloads page 1; setData or setNoData
                // finishes the refresh.
                page = 1;
                state = STATE_REFRESH;
                modeID = "";
                typeID = "";
                listModeID = "";
                listTypeID = "";
                startData = ObtainTime.startTime() +" 00:00:00";
                endDataTime = ObtainTime.endDataTime();
                tvCollectTime.setVisibility(View.VISIBLE);
                llCollectHideTime.setVisibility(View.GONE);
                mPresenter.requestFlowing(store_id,typeID,modeID,startData,endDataTime,page + "","15");
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The current list's filters and dates are kept. page advances before the request,
                // and setData appends the result.
                page = page + 1;
                state = STATE_MORE;
                // The list's own filters are sent rather than modeID/typeID, so options tapped in
                // the popup without pressing bu_complete do not reach later pages.
                mPresenter.requestFlowing(store_id,listTypeID,listModeID,startData,endDataTime,page + "","15");
            }
        });


    }

    @OnClick({R.id.ll_collect_time, R.id.ll_collect_type, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        // Handles the back, time and type header clicks wired up by
        // CollectBillActivity_ViewBinding.
        switch (view.getId()) {
            //选择时间
            case R.id.ll_collect_time:
                // Highlights the time header and flips its arrow up while the picker is open; the
                // picker's dismiss listener undoes this.
                tvCollectTime.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                tvHideStartTime.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                tvHideEndTime.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                ivCollectTime.setImageResource(R.drawable.bill_arrow_shang);
                mDialogAll.show(getSupportFragmentManager(),"all");

                break;
            //选择类型（支付方式，交易状态）
            case R.id.ll_collect_type:
                tvCollectType.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                ivCollectType.setImageResource(R.drawable.bill_arrow_shang);
                // The popup layout is inflated anew on every open, so all option fields are
                // reassigned here before anything uses them.
                final View typeView = View.inflate(this,R.layout.flower_bill_type,null);
                tv_mode_all  = typeView.findViewById(R.id.tv_mode_all);
                tv_mode_ali  = typeView.findViewById(R.id.tv_mode_ali);
                tv_mode_weixin  = typeView.findViewById(R.id.tv_mode_weixin);
                tv_mode_jingdong  = typeView.findViewById(R.id.tv_mode_jingdong);
                tv_type_all  = typeView.findViewById(R.id.tv_type_all);
                tv_type_success  = typeView.findViewById(R.id.tv_type_success);
                tv_type_daifu  = typeView.findViewById(R.id.tv_type_daifu);
                tv_type_yitui  = typeView.findViewById(R.id.tv_type_yitui);
                tv_type_shibai  = typeView.findViewById(R.id.tv_type_shibai);
                tv_type_guanbi  = typeView.findViewById(R.id.tv_type_guanbi);
                tv_type_yinlian  = typeView.findViewById(R.id.tv_type_yinlian);
                tv_type_tuizhong  = typeView.findViewById(R.id.tv_type_tuizhong);
                tv_type_youtui = typeView.findViewById(R.id.tv_type_youtui);
                bu_reset  = typeView.findViewById(R.id.bu_reset);
                bu_complete  = typeView.findViewById(R.id.bu_complete);
                popWindow = new PopWindow.Builder(this)
                        .setStyle(PopWindow.PopWindowStyle.PopDown)
                        .setView(typeView)
                        .show(view);
                // Must run after the fields above are assigned; it restores the highlights of the
                // fresh views from modeID and typeID.
                setShow();
                // Closing the popup returns the type header to its normal color and down arrow.
                popWindow.setOnClickDissmiss(new PopWindow.onClickDissmiss() {
                    @Override
                    public void myOnClickDissmiss() {
                        tvCollectType.setTextColor(getResources().getColor(R.color.login_other));
                        ivCollectType.setImageResource(R.drawable.bill_arrow_xia);
                    }
                });

                // Every option and both buttons go to onClick below, where tv_type_yinlian is
                // handled with the payment mode options.
                tv_mode_all.setOnClickListener(this);
                tv_mode_ali.setOnClickListener(this);
                tv_mode_weixin.setOnClickListener(this);
                tv_mode_jingdong.setOnClickListener(this);
                tv_type_all.setOnClickListener(this);
                tv_type_success.setOnClickListener(this);
                tv_type_daifu.setOnClickListener(this);
                tv_type_yitui.setOnClickListener(this);
                tv_type_shibai.setOnClickListener(this);
                tv_type_guanbi.setOnClickListener(this);
                bu_reset.setOnClickListener(this);
                bu_complete.setOnClickListener(this);
                tv_type_yinlian.setOnClickListener(this);
                tv_type_tuizhong.setOnClickListener(this);
                tv_type_youtui.setOnClickListener(this);
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            default:
                break;
        }
    }
    //网络访问失败
    @Override
    public void onFlowingError(String message) {
        // The message is shown in a dialog whatever the state.
        PublicDialog.getPublicDialog().show4Toast(this, message,getString(R.string.app_prompt_dialog_1));
        // A failed load-more undoes its page increment, so the next load-more asks for that page
        // again; page 3 failing leaves page at 2. A failed STATE_NORMAL load has no animation to
        // stop and leaves the list as it was.
        if (state == STATE_MORE) {
            page = page - 1;
            flowRefreshLayout.finishLoadmore();
        } else if (state == STATE_REFRESH) {
            flowRefreshLayout.finishRefresh();
        }
    }
    //网络访问成功
    @Override
    public void onFlowingSuccess(List<CollectBillBean.DataBean> beanList) {
        // A null list becomes an empty one, so setNoData has a list to clear.
        userBeen = beanList != null ? beanList : new ArrayList<CollectBillBean.DataBean>();
        // Both gestures are enabled again first because an earlier empty result may have turned
        // them off; setNoData turns them off again for an empty first page.
        flowRefreshLayout.setEnableRefresh(true);
        flowRefreshLayout.setEnableLoadmore(true);
        if (beanList == null || beanList.size() == 0){
            setNoData();
        }else {
            setData();
        }
    }
    //刷新列表
    private void setData(){
        // STATE_NORMAL and STATE_REFRESH replace the adapter's rows and STATE_MORE appends the new
        // page; only the gesture that started the load has its animation finished.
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
    //数据为空
    private void setNoData(){

        // An empty first page clears the list, so the empty view shows, and turns off both
        // gestures until a date or filter load returns rows. An empty load-more keeps the current
        // rows and shows a toast. page is not lowered, so a further load-more asks for the
        // following number.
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
                ToastUtil.showToast(this,getString(R.string.app_nodata));
                flowRefreshLayout.finishLoadmore();
                break;
        }
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds,long twomillseconds) {

        String start = getDateToString(millseconds);
        String end = getDateToString(twomillseconds);

        startData = start;
        endDataTime = end;
        tvCollectTime.setVisibility(View.GONE);
        llCollectHideTime.setVisibility(View.VISIBLE);
        // Characters 5 to 9 of a yyyy-MM-dd HH:mm:ss string are the MM-dd part, so the header
        // shows only month and day.
        String startText = start.substring(5,10);
        String endText = end.substring(5,10);

        tvHideStartTime.setText("从"+startText);
        tvHideEndTime.setText("到"+endText);


        page = 1;
        listModeID = modeID;
        listTypeID = typeID;
        state = STATE_NORMAL;
        mPresenter.requestFlowing(store_id,typeID,modeID,startData,endDataTime,page + "","15");
    }
    //时间格式转换
    public String getDateToString(long time) {
        Date d = new Date(time);
        // sf has no time zone set, so it formats in the device's default zone.
        return sf.format(d);
    }

    @Override
    public void onClick(View v) {
        // Each option tap sets modeID or typeID at once and updates the highlights, but nothing is
        // requested until bu_complete. tv_type_yinlian sets modeID, so it belongs to the payment
        // mode group.
        switch (v.getId()) {
            //全部(支付方式)
            case R.id.tv_mode_all:
                modeID = "";
                setModeSelected(tv_mode_all);
                break;
            //支付宝
            case R.id.tv_mode_ali:
                modeID = "alipay";
                setModeSelected(tv_mode_ali);
                break;
            //微信
            case R.id.tv_mode_weixin:
                modeID = "weixin";
                setModeSelected(tv_mode_weixin);
                break;
            //京东
            case R.id.tv_mode_jingdong:
                modeID = "jd";
                setModeSelected(tv_mode_jingdong);
                break;
            //银联
            case R.id.tv_type_yinlian:
                modeID = "unionpay";
                setModeSelected(tv_type_yinlian);
                break;
            //全部(交易类型)
            case R.id.tv_type_all:
                typeID = "";
                setTypeSelected(tv_type_all);
                break;
            //交易成功
            case R.id.tv_type_success:
                typeID = "1";
                setTypeSelected(tv_type_success);
                break;
            //代付
            case R.id.tv_type_daifu:
                typeID = "2";
                setTypeSelected(tv_type_daifu);
                break;
            //已退
            case R.id.tv_type_yitui:
                typeID = "6";
                setTypeSelected(tv_type_yitui);
                break;
            //交易失败
            case R.id.tv_type_shibai:
                typeID = "3";
                setTypeSelected(tv_type_shibai);
                break;
            //交易关闭
            case R.id.tv_type_guanbi:
                typeID = "4";
                setTypeSelected(tv_type_guanbi);
                break;
            //退款中
            case R.id.tv_type_tuizhong:
                typeID = "5";
                setTypeSelected(tv_type_tuizhong);
                break;
            case R.id.tv_type_youtui:
                typeID = "7";
                setTypeSelected(tv_type_youtui);
                break;
                //重置
            case R.id.bu_reset:
                // Reset only restores the All highlights and the empty filters inside the popup;
                // the list keeps its filters until bu_complete.
                hideMode();
                hideType();
                tv_mode_all.setSelected(true);
                tv_type_all.setSelected(true);
                modeID = "";
                typeID = "";
                break;
             //完成
            case R.id.bu_complete:
                // Completing copies the popup's choices into listModeID/listTypeID, closes the
                // popup and loads page 1 with the current date range.
                page = 1;
                state = STATE_NORMAL;
                listModeID = modeID;
                listTypeID = typeID;
                popWindow.dismiss();
                mPresenter.requestFlowing(store_id,typeID,modeID,startData,endDataTime,page + "","15");
                break;
        }
    }

        //对布局初始化
        private void setShow(){
            //支付方式
            if (modeID.equals("alipay")) {
                // Values match those set in onClick; any modeID not listed highlights tv_mode_all.
                tv_mode_ali.setSelected(true);
            }else if (modeID.equals("weixin")){
                tv_mode_weixin.setSelected(true);
            }else  if (modeID.equals("jd")){
                tv_mode_jingdong.setSelected(true);
            }else if (modeID.equals("unionpay")) {
                tv_type_yinlian.setSelected(true);
            }else {
                tv_mode_all.setSelected(true);
            }
            //交易状态
            if (typeID.equals("1")) {
                // Any typeID not listed highlights tv_type_all.
                tv_type_success.setSelected(true);
            }else if (typeID.equals("2")){
                tv_type_daifu.setSelected(true);
            }else  if (typeID.equals("6")){
                tv_type_yitui.setSelected(true);
            }else if (typeID.equals("3")) {
                tv_type_shibai.setSelected(true);
            }else if (typeID.equals("4")) {
                tv_type_guanbi.setSelected(true);
            }else if (typeID.equals("5")) {
                tv_type_tuizhong.setSelected(true);
            }else if (typeID.equals("7")) {
                tv_type_youtui.setSelected(true);
            }else {
                tv_type_all.setSelected(true);
            }
    }
    private void setModeSelected(TextView tv){
            // Tapping an option that is already highlighted only removes its highlight. Otherwise
            // all mode options are cleared first, so at most one stays highlighted.
            if (tv.isSelected()){
                tv.setSelected(false);
            }else {
                hideMode();
                tv.setSelected(true);
            }
    }
    private void setTypeSelected(TextView tv){
            // Works like setModeSelected, but over the status options.
            if (tv.isSelected()){
                tv.setSelected(false);
            }else {
                hideType();
                tv.setSelected(true);
            }
    }
    //交易方式隐藏选择
    private void hideMode(){
            // Clears every payment mode option, tv_type_yinlian included.
            tv_mode_all.setSelected(false);
            tv_mode_ali.setSelected(false);
            tv_mode_weixin.setSelected(false);
            tv_mode_jingdong.setSelected(false);
            tv_type_yinlian.setSelected(false);
    }
    //交易类型隐藏选择
    private void hideType(){
            // Clears every status option.
            tv_type_all.setSelected(false);
            tv_type_success.setSelected(false);
            tv_type_daifu.setSelected(false);
            tv_type_yitui.setSelected(false);
            tv_type_shibai.setSelected(false);
            tv_type_guanbi.setSelected(false);
            tv_type_youtui.setSelected(false);
            tv_type_tuizhong.setSelected(false);
    }
}
