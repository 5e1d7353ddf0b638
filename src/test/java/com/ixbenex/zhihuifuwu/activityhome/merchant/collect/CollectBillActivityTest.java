/*
 * Drives the store's collection bill screen through Robolectric against the server that ServerTest
 * provides, logged in and opened for one store whose id and name go in as extras. Every test
 * starts with open(), which waits for a first page of 15 rows. rows() reads the adapter's items
 * back as beans, and click() taps a view and then drains the main looper so the assertions see
 * what the tap posted. The tests cover paging and refresh, a date range set on the wheel picker,
 * channel and status filters in a popup, and one bill's details with folding sections.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.CollectBillBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.collectdetails.CollectDetailsActivity;
import com.ixbenex.zhihuifuwu.datatimedialog.TimePickerDialog;
import com.ixbenex.zhihuifuwu.datatimedialog.wheel.WheelView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

public class CollectBillActivityTest extends ServerTest {
    /**
     * Set by open(), so every test calls it first; otherwise activity and list stay null.
     */
    private CollectBillActivity activity;
    private ListView list;

    private void open() {
        loginAs("13800000001");
        Intent intent = new Intent().putExtra("bank_info_store_id_f", "2024050110000001")
                .putExtra("bank_info_store_name_f", "好味餐厅");
        activity = Robolectric.buildActivity(CollectBillActivity.class, intent).setup().get();
        list = activity.findViewById(R.id.collect_listview);
        // The first page arrives asynchronously, so waiting for exactly 15 rows means the later
        // checks see a full page rather than a partial or empty one.
        await(() -> list.getAdapter().getCount() == 15);
    }

    private List<CollectBillBean.DataBean> rows() {
        List<CollectBillBean.DataBean> rows = new ArrayList<>();
        // Copies the current items in order into a new list, so a later load leaves a list already
        // returned as it was; the paging test relies on this to compare pages.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((CollectBillBean.DataBean) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private void click(View view, int id) {
        view.findViewById(id).performClick();
        // Idling the main looper runs what the click posted, such as showing a popup, before the
        // caller looks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsTodaysCollectionsPageByPageAndRefreshes() {
        open();
        String today = LocalDate.now().toString();
        // updated_at is compared as text; startsWith works because today's ISO date (yyyy-MM-dd)
        // is the prefix of each timestamp.
        assertTrue(rows().stream().allMatch(r -> r.updated_at.startsWith(today)));
        // A null convertView makes the adapter inflate and bind a fresh row for item 0.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("银联云闪付", ((TextView) first.findViewById(R.id.tv_flow_name)).getText().toString());
        assertEquals("+42.00", ((TextView) first.findViewById(R.id.tv_flow_money)).getText().toString());
        assertEquals("交易成功", ((TextView) first.findViewById(R.id.tv_flow_type)).getText().toString());

        SmartRefreshLayout refresh = activity.findViewById(R.id.flow_refreshLayout);
        // Kept to show that loading more appends: row 14 of the longer list must still be the last
        // row of the first page.
        List<CollectBillBean.DataBean> firstPage = rows();
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        // 15 rows from the first page plus 3 from the second make 18.
        assertEquals(18, list.getAdapter().getCount());
        assertEquals(firstPage.get(14).out_trade_no, rows().get(14).out_trade_no);
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        // A load past the end adds nothing, so the count stays at 18 and a toast is shown instead.
        assertEquals(18, list.getAdapter().getCount());
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        refresh.autoRefresh();
        await(() -> !refresh.isRefreshing());
        // Refresh goes back to the first page, so the 18 rows drop to 15.
        assertEquals(15, list.getAdapter().getCount());
    }

    @Test
    public void aDateRangeFromThePickerSelectsThoseDays() {
        open();
        click(activity.getWindow().getDecorView(), R.id.ll_collect_time);
        // The picker is a fragment, found by the tag it was shown with.
        TimePickerDialog picker = (TimePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("all");
        LocalDate from = LocalDate.now().minusDays(3), to = LocalDate.now().minusDays(1);
        // The first three wheels set the start date and the last three the end date, each as year,
        // month and day.
        int[] ids = {R.id.picker_start_year, R.id.picker_start_month, R.id.picker_start_day,
                R.id.picker_end_year, R.id.picker_end_month, R.id.picker_end_day};
        for (int i = 0; i < 6; i++) {
            LocalDate d = i < 3 ? from : to;
            // Wheel positions are zero-based and the year wheel starts at 2015, so a year of 2020
            // is position 5, the third month is position 2 and the tenth day is position 9;
            // index[i % 3] picks year, month or day for wheel i.
            int[] index = {d.getYear() - 2015, d.getMonthValue() - 1, d.getDayOfMonth() - 1};
            ((WheelView) picker.getView().findViewById(ids[i])).setCurrentItem(index[i % 3]);
        }
        picker.getView().findViewById(R.id.picker_sure).performClick();
        // Six rows are expected for the three days chosen.
        await(() -> list.getAdapter().getCount() == 6);

        // Plain string comparison works on yyyy-MM-dd HH:mm:ss text: the bare start date sorts
        // before any time on that day, and adding 23:59:59 to the end date takes in its whole last
        // day.
        assertTrue(rows().stream().allMatch(r -> r.updated_at.compareTo(from.toString()) >= 0
                && r.updated_at.compareTo(to + " 23:59:59") <= 0));
        // The header shows only the start, as month and day with two digits each, so the seventh
        // day of the third month reads 从03-07.
        assertEquals(String.format("从%02d-%02d", from.getMonthValue(), from.getDayOfMonth()),
                ((TextView) activity.findViewById(R.id.tv_hide_start_time)).getText().toString());
    }

    @Test
    public void channelAndStatusFiltersNarrowTheListAndResetClearsThem() {
        open();
        click(activity.getWindow().getDecorView(), R.id.ll_collect_type);
        // The filter is a PopupWindow, read from Robolectric's record of the latest one shown.
        View pop = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        click(pop, R.id.tv_mode_weixin);
        click(pop, R.id.tv_type_success);
        // The choices take effect only on completion, after which three rows match the chosen
        // channel and status.
        click(pop, R.id.bu_complete);
        await(() -> list.getAdapter().getCount() == 3);
        assertTrue(rows().stream().allMatch(r -> r.ways_source.equals("weixin") && r.pay_status == 1));

        click(activity.getWindow().getDecorView(), R.id.ll_collect_type);
        pop = shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
        // Reopening the popup shows the filter kept from the previous completion.
        assertTrue(pop.findViewById(R.id.tv_mode_weixin).isSelected());
        click(pop, R.id.bu_reset);
        // Reset selects all at once, before completion.
        assertTrue(pop.findViewById(R.id.tv_mode_all).isSelected());
        click(pop, R.id.bu_complete);
        // Completing after the reset reloads the unfiltered first page of 15.
        await(() -> list.getAdapter().getCount() == 15);
    }

    @Test
    public void aBillOpensItsDetailsWhoseSectionsFold() {
        open();
        // A null view at position 0 is enough for the item click listener to start the details of
        // the first bill.
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CollectDetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The details screen is built from the started intent, so it gets the same extras,
        // including the order number checked below.
        CollectDetailsActivity details = Robolectric.buildActivity(CollectDetailsActivity.class, intent).setup().get();
        TextView total = details.findViewById(R.id.tv_total_money);
        // Details load asynchronously, and an empty total means they have not arrived yet.
        await(() -> total.getText().length() > 0);

        assertEquals("42.00", total.getText().toString());
        assertEquals("41.84元", ((TextView) details.findViewById(R.id.tv_details_jiesuan)).getText().toString());
        assertEquals("小王", ((TextView) details.findViewById(R.id.tv_other_staff)).getText().toString());
        assertEquals(intent.getStringExtra("collect_bill_details_f"),
                ((TextView) details.findViewById(R.id.tv_other_order)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.ll_de_info).getVisibility());

        View bill = details.findViewById(R.id.ll_details_hide), other = details.findViewById(R.id.ll_other_hide);
        assertEquals(View.GONE, other.getVisibility());
        // The two sections fold as a pair: opening one hides the other.
        click(details.getWindow().getDecorView(), R.id.ll_details_other);
        assertEquals(View.VISIBLE, other.getVisibility());
        assertEquals(View.GONE, bill.getVisibility());
        click(details.getWindow().getDecorView(), R.id.ll_details_bill);
        assertEquals(View.VISIBLE, bill.getVisibility());
        assertEquals(View.GONE, other.getVisibility());
    }
}
