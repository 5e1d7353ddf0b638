/*
 * Drives the home screen: it fires banner, featured list, dashboard and update requests through
 * the presenter and renders the replies in the matching on...Success callbacks. Counts and
 * turnover figures arrive together; today's amount is shown at once, and the yesterday and month
 * amounts are kept in fields so the three tabs can swap the displayed figure without a new
 * request. Banner beans are kept in beanList so that a banner click can look up its link by page
 * position. An update reply opens a dialog that either installs an already downloaded package or
 * downloads one with a progress dialog and installs it when saving succeeds.
 */
package com.ixbenex.zhihuifuwu.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.UpdataDialog;
import com.wevey.selector.dialog.bean.UpdataBean;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.LowerAgentActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.zhihuifuwu.activityhome.reward.RewardActivity;
import com.ixbenex.zhihuifuwu.activityhome.search.SearchMerchantActivity;
import com.ixbenex.zhihuifuwu.activityhome.webview.BannerWebviewActivity;
import com.ixbenex.zhihuifuwu.activityhome.webview.NewsWebviewActivity;
import com.ixbenex.zhihuifuwu.activityme.exercise.ExerciseCenterActivity;
import com.ixbenex.zhihuifuwu.activityme.exercise.jd.JdWhiteActivity;
import com.ixbenex.zhihuifuwu.base.BaseFragment;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.fragment.home.adapter.HomeSelectedAdapter;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeBannerBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeDataBean;
import com.ixbenex.zhihuifuwu.fragment.home.bean.HomeSelectedBean;
import com.ixbenex.zhihuifuwu.fragment.home.work.CommonProgressDialog;
import com.ixbenex.zhihuifuwu.fragment.home.work.HttpService;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.network.DownloadCallBack;
import com.ixbenex.zhihuifuwu.utils.AppUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.FileUtils;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.view.GradationScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomePageFragment extends BaseFragment<HomePageContract.IPresenter> implements HomePageContract.IView, GradationScrollView.ScrollViewListener {
    @BindView(R.id.scrollView)
    GradationScrollView scrollView;
    @BindView(R.id.tv_home_xiaji)
    TextView tvHomeXiaji;
    @BindView(R.id.tv_home_merchant)
    TextView tvHomeMerchant;
    @BindView(R.id.tv_home_xiaji_number)
    TextView tvHomeXiajiNumber;
    @BindView(R.id.tv_home_merchant_number)
    TextView tvHomeMerchantNumber;
    @BindView(R.id.tv_home_money)
    TextView tvHomeMoney;
    @BindView(R.id.tv_home_money_name)
    TextView tvHomeMoneyName;
    @BindView(R.id.tv_home_today)
    TextView tvHomeToday;
    @BindView(R.id.tv_home_today_line)
    TextView tvHomeTodayLine;
    @BindView(R.id.tv_home_week)
    TextView tvHomeWeek;
    @BindView(R.id.tv_home_week_line)
    TextView tvHomeWeekLine;
    @BindView(R.id.tv_home_month)
    TextView tvHomeMonth;
    @BindView(R.id.tv_home_month_line)
    TextView tvHomeMonthLine;
    @BindView(R.id.cb_banner)
    ConvenientBanner cbBanner;
    @BindView(R.id.home_listview)
    ListView homeListview;
    /**
     * Image URLs handed to the banner, appended by onHomeBannerSuccess in the same order as
     * beanList, so a page position indexes both.
     */
    private ArrayList<String> localImages2 = new ArrayList<>();
    private int height;
    /**
     * The three turnover strings from the home data reply; they are null until onHomeDataSuccess
     * runs, so a tab tapped before that shows no amount.
     */
    private String day_order;
    private String old_day_order;
    private String month_order;
    /**
     * Banner beans from the banner reply, read by the banner click listener at the clicked page
     * position.
     */
    private List<HomeBannerBean.DataBean> beanList;
    /**
     * Holds the installed package's versionName, not its numeric version code, and is sent with
     * every update check; it stays null if the lookup in initView throws.
     */
    private String versionCode;
    /**
     * Created in the download's onStart; the progress and hide helpers check it for null because
     * it does not exist before a download begins.
     */
    private CommonProgressDialog mProgressDialog;
    @Override
    protected HomePageContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new HomePagePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void initView() {
        // Resizes the layout when the soft keyboard appears, and starts with the keyboard hidden.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        try {
            // Reads this app's own package info; only versionName is kept, and any failure is
            // printed and otherwise ignored.
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            versionCode = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {
        // The four requests are sent one after another, and their results come back through
        // separate callbacks of this view; the update check sends whatever versionCode holds at
        // this point.
        mPresenter.requestHomeBanner();
        mPresenter.requestHomeSelected();
        mPresenter.requestHomeData();
        mPresenter.requestUpData(versionCode);
        cbBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The page position indexes beanList, which lines up with the pages because both
                // were filled from the same reply.
                String url = beanList.get(position).action_url;
                Intent it = new Intent(mContext, BannerWebviewActivity.class);
                it.putExtra("my_banner_webview_f", url);
                startActivity(it);
            }
        });
    }


    /**
     * One handler for every tappable tile; the three turnover tabs change only the displayed
     * amount and the tab styling, while the other ids open screens.
     */
    @OnClick({R.id.et_search_content, R.id.ll_home_code, R.id.ll_home_xiaji, R.id.ll_home_shanghu, R.id.ll_home_shangjin, R.id.ll_home_today, R.id.ll_home_week, R.id.ll_home_month, R.id.tv_home_more, R.id.ll_home_jd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_home_jd://京东联享
                Intent intent = new Intent(mContext, JdWhiteActivity.class);
                intent.putExtra("exercise_center", "jdlx");
                startActivity(intent);
                break;
            case R.id.tv_home_more:
                startActivity(new Intent(mContext, ExerciseCenterActivity.class));
                break;
            // The month tab shows month_order and highlights the month label and underline,
            // dimming the other two.
            case R.id.ll_home_month:
                tvHomeMoney.setText(month_order);
                tvHomeMoneyName.setText("本月流水(元)");
                tvHomeToday.setTextColor(mContext.getResources().getColor(R.color.common_nodata));
                tvHomeTodayLine.setVisibility(View.INVISIBLE);
                tvHomeWeek.setTextColor(mContext.getResources().getColor(R.color.common_nodata));
                tvHomeWeekLine.setVisibility(View.INVISIBLE);
                tvHomeMonth.setTextColor(mContext.getResources().getColor(R.color.me_top_bg));
                tvHomeMonthLine.setVisibility(View.VISIBLE);
                break;
            // The week tab shows old_day_order under the yesterday label, and the week label and
            // underline get the highlight.
            case R.id.ll_home_week:
                tvHomeMoney.setText(old_day_order);
                tvHomeMoneyName.setText("昨日流水(元)");
                tvHomeToday.setTextColor(mContext.getResources().getColor(R.color.common_nodata));
                tvHomeTodayLine.setVisibility(View.INVISIBLE);
                tvHomeWeek.setTextColor(mContext.getResources().getColor(R.color.me_top_bg));
                tvHomeWeekLine.setVisibility(View.VISIBLE);
                tvHomeMonth.setTextColor(mContext.getResources().getColor(R.color.common_nodata));
                tvHomeMonthLine.setVisibility(View.INVISIBLE);
                break;
            // The today tab restores day_order, the figure shown when the data first arrives.
            case R.id.ll_home_today:
                tvHomeMoney.setText(day_order);
                tvHomeMoneyName.setText("今日流水(元)");
                tvHomeToday.setTextColor(mContext.getResources().getColor(R.color.me_top_bg));
                tvHomeTodayLine.setVisibility(View.VISIBLE);
                tvHomeWeek.setTextColor(mContext.getResources().getColor(R.color.common_nodata));
                tvHomeWeekLine.setVisibility(View.INVISIBLE);
                tvHomeMonth.setTextColor(mContext.getResources().getColor(R.color.common_nodata));
                tvHomeMonthLine.setVisibility(View.INVISIBLE);
                break;
            case R.id.ll_home_shangjin://商金
                startActivity(new Intent(mContext, RewardActivity.class));
                break;
            case R.id.ll_home_shanghu://商户
                startActivity(new Intent(mContext, MerchantListActivity.class));
                break;
            case R.id.ll_home_xiaji://下级
                startActivity(new Intent(mContext, LowerAgentActivity.class));
                break;
            // This does not open a screen directly: it requests the user's profile first, and
            // onMeDataSuccess opens ActivationCodeActivity with that data.
            case R.id.ll_home_code://新增激活码
                mPresenter.requestMeData();
                break;
            case R.id.et_search_content://搜索
                startActivity(new Intent(mContext, SearchMerchantActivity.class));
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, it scrolls to a 20 px offset and repeats
        // the update check, so the update dialog can appear on every return.
        if (!hidden) {
            scrollView.smoothScrollTo(0, 20);
            mPresenter.requestUpData(versionCode);
        }
    }

    @Override
    public void onMeDataSuccess(MeDataBean.DataBean dataBean) {
        // Passes the profile's logo, code, code URL and name to the activation code screen, along
        // with a "1" flag that the screen reads.
        Intent intent = new Intent(mContext, ActivationCodeActivity.class);
        intent.putExtra("lower_jihuo_logo_f", dataBean.logo);
        intent.putExtra("lower_jihuo_s_code_f", dataBean.s_code);
        intent.putExtra("lower_jihuo_s_code_url_f", dataBean.s_code_url);
        intent.putExtra("lower_daili_name_f", dataBean.name);
        intent.putExtra("show_hide_more_f", "1");
        startActivity(intent);
    }

    @Override
    public void onHomeDataError(String message) {
        PublicDialog.getPublicDialog().show4Toast(getActivity(), message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onHomeDataSuccess(HomeDataBean.DataBean beanList) {
        tvHomeXiaji.setText(beanList.sub_user_count);
        tvHomeXiajiNumber.setText("比昨日" + beanList.new_sub_user_count);
        tvHomeMerchant.setText(beanList.store_count);
        tvHomeMerchantNumber.setText("比昨日" + beanList.new_store_count);
        day_order = beanList.day_order;
        tvHomeMoney.setText(day_order);
        old_day_order = beanList.old_day_order;
        month_order = beanList.month_order;
    }

    @Override
    public void onHomeSelectedSuccess(List<HomeSelectedBean.DataBean> beanList) {
        // A new adapter is built on each reply, replacing whatever the list showed before.
        HomeSelectedAdapter adapter = new HomeSelectedAdapter(mContext, beanList);
        homeListview.setAdapter(adapter);
        // This must run after setAdapter, because the height helper measures rows through the
        // list's current adapter and returns early when there is none.
        setListViewHeightBasedOnChildren(homeListview);
        homeListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Looks up the clicked row index in the same list that was given to the adapter.
                HomeSelectedBean.DataBean dataBean = beanList.get(i);
                Intent intent = new Intent(getActivity(), NewsWebviewActivity.class);
                intent.putExtra("my_news_webview_f", dataBean.url);
                startActivity(intent);
            }
        });
        // Scrolls the outer view to the same 20 px offset used when the fragment is shown again,
        // once the list has been resized.
        scrollView.smoothScrollTo(0, 20);

    }

    /**
     * The scroll listener is implemented, but positions are received and not used.
     */
    @Override
    public void onScrollChanged(GradationScrollView scrollView, int l, int t, int oldl, int oldt) {

    }

    /**
     * Sets the list's layout height to the sum of all row heights plus the dividers between rows,
     * so every row is laid out at once inside the outer scroll view.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Each row is created fresh, with no recycled view, and measured with spec 0, which is
            // MeasureSpec.UNSPECIFIED, so it reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, hence count - 1: three rows of 100 px with a 2 px
        // divider give 300 + 2 * 2 = 304 px.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @Override
    public void onHomeBannerSuccess(List<HomeBannerBean.DataBean> beanList) {
        // Keeps the beans for the click listener, then copies their image URLs in order before
        // building the banner.
        this.beanList = beanList;
        for (int i = 0; i < beanList.size(); i++) {
            localImages2.add(beanList.get(i).img_url);
        }
        lunbo();
    }

    /**
     * 轮播
     */
    private void lunbo() {

        // Builds the banner from localImages2, and each page gets a LocalImageHolderView for its
        // URL; pages auto-advance every 2000 ms, can also be swiped, and show a centered indicator
        // drawn with the two drawables.
        cbBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, localImages2)
                .setPointViewVisible(true)//设置指示器是否可见
                .startTurning(2000)
                .setPageIndicator(new int[]{R.drawable.home_dian2, R.drawable.home_dian1})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setManualPageable(true);
    }

    /**
     * One holder per banner page: createView makes a single ImageView stretched to fill with
     * FIT_XY, and UpdateUI loads that page's image URL into it with Glide.
     */
    private class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context1, int position, String data) {
            Glide.with(mContext).load(data).into(imageView);
        }
    }


    @Override
    public void onUpDataSuccess(final String json) {
        // The raw reply is parsed here into UpdataBean for the version and download URL, while the
        // same JSON string is handed to the dialog to display.
        Gson gson = new Gson();
        final UpdataBean bean = gson.fromJson(json, UpdataBean.class);

        new UpdataDialog.Builder(mContext).setHeight(1f).setWidth(1f).setList(json).setSingleListener(new DialogInterface.OnSingleClickListener<UpdataDialog>() {
            @Override
            public void clickSingleButton(UpdataDialog dialog, View view) {
                // Packages are stored in Constants.FILE_DIR as the version followed by
                // "fuwushang.apk", so version "2.0" gives 2.0fuwushang.apk; if that file is
                // already present, it is installed without downloading.
                File file = new File(Constants.FILE_DIR, bean.data.version + "fuwushang.apk");
                boolean exists = FileUtils.isExists(file);
                if (exists) {
                    AppUtil.installApk(mContext, file);
                } else {
                    downloadApk(bean.data.app_url, bean.data.version);
                    // The dialog is dismissed only on the download path; when an existing file is
                    // installed, it stays open.
                    dialog.dismiss();
                }
            }
        }).build().show();
    }

    //下载更新Api
    private void downloadApk(final String url, final String version) {
        // Removes any earlier file with the same name first, so the download starts with no file
        // at the target path.
        FileUtils.delete(Constants.FILE_DIR, version + "fuwushang.apk");
        HttpService httpService = new HttpService();
        httpService.download(url, new DownloadCallBack(Constants.FILE_DIR, version + "fuwushang.apk") {
            @Override
            public void onStart() {
                // The progress dialog exists only from this point on, which is why the later
                // callbacks check mProgressDialog for null.
                mProgressDialog = new CommonProgressDialog(mContext, "正在下载新版本");
                mProgressDialog.show();
            }


            @Override
            public void progress(long progress, long total) {
                // CommonProgressDialog takes the total first and the bytes received second.
                if (mProgressDialog != null) mProgressDialog.setProgress(total, progress);
            }

            @Override
            public void onFinish() {

            }

            @Override
            public void onFailure(Throwable t) {
                // Both failure paths close the progress dialog and show the same download-failed
                // prompt.
                hideupDateProgress();
                PublicDialog.getPublicDialog().show4Toast(getActivity(), "下载新版本失败", getString(R.string.app_prompt_dialog_1));
            }

            @Override
            public void onSaveError(Exception e) {
                hideupDateProgress();
                PublicDialog.getPublicDialog().show4Toast(getActivity(), "下载新版本失败", getString(R.string.app_prompt_dialog_1));
            }

            @Override
            public void onSaveSuccess() {
                // Installs from the same directory and file name the callback was told to save to.
                File file = new File(Constants.FILE_DIR, version + "fuwushang.apk");
                AppUtil.installApk(mContext, file);
            }

            @Override
            public void onSaveFinish() {
                // Hides the progress dialog when saving ends.
                hideupDateProgress();
            }

        });
    }

    /**
     * Dismisses the progress dialog if a download created one; the field keeps its reference, so a
     * later call reaches the same dialog.
     */
    private void hideupDateProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }
}
