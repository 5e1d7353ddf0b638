/*
 * Checks the instalment bill list against the test server. It starts empty, fills only on a pull
 * to refresh, and grows by one page on load-more. Tapping a row passes that row's trade number to
 * the details screen, which loads the same bill. Expected values are read back from the first
 * adapter bean rather than written out, so they follow the seeded data.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flower;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.FlowerBillBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.flowerdetails.FlowerDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FlowerBillActivityTest extends ServerTest {

    @Test
    public void aPullListsTheInstalmentBillsByPageAndOneOpensItsDetails() {
        loginAs("13800000001");
        Intent intent = new Intent().putExtra("bank_info_store_id_f", "2024050110000001")
                .putExtra("bank_info_store_name_f", "好味餐厅");
        FlowerBillActivity activity = Robolectric.buildActivity(FlowerBillActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.flow_listview);
        SmartRefreshLayout refresh = activity.findViewById(R.id.flow_refreshLayout);
        // Nothing is fetched when the screen is created; the list stays empty until the refresh is
        // triggered.
        assertEquals(0, list.getAdapter().getCount());

        refresh.autoRefresh();
        await(() -> !refresh.isRefreshing());
        // The first page holds 15 rows, and the load-more adds 2 more, giving 17.
        assertEquals(15, list.getAdapter().getCount());
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        assertEquals(17, list.getAdapter().getCount());
        FlowerBillBean.DataBean bill = (FlowerBillBean.DataBean) list.getAdapter().getItem(0);
        View row = list.getAdapter().getView(0, null, list);
        // The row's period label puts the bean's hb_fq_num between the two fixed characters.
        assertEquals("共" + bill.hb_fq_num + "期", ((TextView) row.findViewById(R.id.tv_water_qishu)).getText().toString());

        list.performItemClick(null, 0, 0);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(bill.out_trade_no, opened.getStringExtra("flower_bill_details_f"));
        FlowerDetailsActivity details = Robolectric.buildActivity(FlowerDetailsActivity.class, opened).setup().get();
        TextView total = details.findViewById(R.id.tv_total_money);
        // The details arrive asynchronously, so the test waits for the total to be filled before
        // comparing fields.
        await(() -> total.getText().length() > 0);
        assertEquals(String.valueOf(bill.total_amount), total.getText().toString());
        assertEquals(bill.out_trade_no, ((TextView) details.findViewById(R.id.tv_other_order)).getText().toString());
        assertEquals("深圳南山好味餐厅", ((TextView) details.findViewById(R.id.tv_other_store)).getText().toString());
    }
}
