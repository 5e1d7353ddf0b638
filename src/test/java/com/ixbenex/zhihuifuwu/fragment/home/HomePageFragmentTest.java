/*
 * Drives the home tab of MainActivity for agent 13800000001, opened through Screens.openMain,
 * against the stub server's seeded data. It checks the dashboard counts and the today, yesterday
 * and month turnover toggles, and that the banner and the top articles open their web pages. It
 * also checks that each entry opens its screen with the right extras, and that an offered newer
 * version is downloaded and handed to the package installer. click and started come from Screens,
 * and text reads the text of a TextView.
 */
package com.ixbenex.zhihuifuwu.fragment.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.ixbenex.zhihuifuwu.Screens.click;
import static com.ixbenex.zhihuifuwu.Screens.openMain;
import static com.ixbenex.zhihuifuwu.Screens.started;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.MainActivity;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.agent.LowerAgentActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.zhihuifuwu.activityhome.reward.RewardActivity;
import com.ixbenex.zhihuifuwu.activityhome.search.SearchMerchantActivity;
import com.ixbenex.zhihuifuwu.activityhome.webview.BannerWebviewActivity;
import com.ixbenex.zhihuifuwu.activityhome.webview.NewsWebviewActivity;
import com.ixbenex.zhihuifuwu.activityme.exercise.ExerciseCenterActivity;
import com.ixbenex.zhihuifuwu.activityme.exercise.jd.JdWhiteActivity;
import com.ixbenex.zhihuifuwu.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.math.BigDecimal;
import java.nio.file.Files;
import java.time.LocalDate;

public class HomePageFragmentTest extends ServerTest {

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void dashboardCountsAndTheTodayYesterdayMonthFlows() {
        MainActivity main = openMain("13800000001");
        // The expected store count is read from the server's data, not fixed, so it follows the
        // seed.
        String stores = String.valueOf(server.data.storesOf(server.data.userById(1)).size());
        await(() -> text(main, R.id.tv_home_merchant).equals(stores));
        assertEquals(String.valueOf(server.data.countSubUsers(1)), text(main, R.id.tv_home_xiaji));
        assertEquals("比昨日+0", text(main, R.id.tv_home_merchant_number));
        assertEquals("1116.20", text(main, R.id.tv_home_money));

        // The week button switches to yesterday's turnover, as the label and the 221.00 amount
        // show.
        click(main, R.id.ll_home_week);
        assertEquals("昨日流水(元)", text(main, R.id.tv_home_money_name));
        assertEquals("221.00", text(main, R.id.tv_home_money));
        click(main, R.id.ll_home_month);
        assertEquals("本月流水(元)", text(main, R.id.tv_home_money_name));
        // paid order sums of agent 1's stores, by days before today (stub-seed-orders.json)
        String[] perDay = {"1116.20", "221.00", "76.00", "240.00", "0", "0", "110.00"};
        BigDecimal month = BigDecimal.ZERO;
        // Only days inside the current month count toward the month. On the 3rd, min(7, 3) = 3
        // gives 1116.20 + 221.00 + 76.00 = 1413.20; from the 7th onward all seven entries count,
        // giving 1763.20.
        for (int day = 0; day < Math.min(perDay.length, LocalDate.now().getDayOfMonth()); day++) month = month.add(new BigDecimal(perDay[day]));
        // compareTo ignores scale, so a shown "1763.2" still matches a sum of 1763.20, where
        // equals would not.
        assertEquals(0, month.compareTo(new BigDecimal(text(main, R.id.tv_home_money))));
        // Switching back to today shows the first amount again.
        click(main, R.id.ll_home_today);
        assertEquals("1116.20", text(main, R.id.tv_home_money));
    }

    @Test
    public void bannerAndSelectedArticlesOpenTheirPages() {
        MainActivity main = openMain("13800000001");
        // The banner's first child holds its pages, so its child count is the number of banner
        // pages.
        ViewGroup bannerPages = (ViewGroup) ((ViewGroup) main.findViewById(R.id.cb_banner)).getChildAt(0);
        ListView articles = main.findViewById(R.id.home_listview);
        await(() -> bannerPages.getChildCount() == 2 && articles.getAdapter() != null); // the live user banners; the top articles
        click(main, R.id.cb_banner);
        assertEquals(server.baseUrl() + "banner/1", started(BannerWebviewActivity.class).getStringExtra("my_banner_webview_f"));

        assertEquals(3, articles.getAdapter().getCount());
        // Lays out the list rows, so getChildAt returns a view for each adapter item.
        shadowOf(articles).populateItems();
        assertEquals("860", ((TextView) articles.getChildAt(1).findViewById(R.id.tv_home_item_dusum)).getText().toString());
        // The row at position 1 opens the page of article 2.
        articles.performItemClick(articles.getChildAt(1), 1, 1);
        assertEquals(server.baseUrl() + "toutiao/2", started(NewsWebviewActivity.class).getStringExtra("my_news_webview_f"));
    }

    @Test
    public void entriesOpenTheirScreens() {
        MainActivity main = openMain("13800000001");
        assertEquals("搜索商户名称", ((TextView) main.findViewById(R.id.et_search_content)).getHint().toString()); // names only
        click(main, R.id.et_search_content);
        started(SearchMerchantActivity.class);
        click(main, R.id.ll_home_xiaji);
        started(LowerAgentActivity.class);
        click(main, R.id.ll_home_shanghu);
        started(MerchantListActivity.class);
        click(main, R.id.ll_home_shangjin);
        started(RewardActivity.class);
        click(main, R.id.tv_home_more);
        started(ExerciseCenterActivity.class);
        click(main, R.id.ll_home_jd);
        assertEquals("jdlx", started(JdWhiteActivity.class).getStringExtra("exercise_center"));
        click(main, R.id.ll_home_code);
        Intent code = started(ActivationCodeActivity.class);
        // The code entry passes the agent's own code, the code URL and the agent's name.
        assertEquals("ZS0001", code.getStringExtra("lower_jihuo_s_code_f"));
        assertEquals(server.baseUrl() + "code/ZS0001", code.getStringExtra("lower_jihuo_s_code_url_f"));
        assertEquals("张三", code.getStringExtra("lower_daili_name_f"));
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        // The apk is deleted first, so the file checked at the end must come from this run's
        // download.
        File apk = new File(Constants.FILE_DIR, "1.1fuwushang.apk");
        apk.delete();
        MainActivity main = openMain("13800000001");
        // Waits for a dialog that holds the update's OK button, since another dialog may be the
        // latest one before it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wevey_ok) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) update.findViewById(R.id.wevey_title)).getText().toString().contains("1.1"));
        click(update.findViewById(R.id.wevey_ok));

        // The download finishes asynchronously, so the test polls for the install intent.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must point at the downloaded file and use the package-archive type.
        assertEquals(apk.getAbsolutePath(), install.getData().getPath());
        // The downloaded file must hold exactly these bytes.
        assertArrayEquals("stand-in package 1.1".getBytes("UTF-8"), Files.readAllBytes(apk.toPath()));
    }
}
