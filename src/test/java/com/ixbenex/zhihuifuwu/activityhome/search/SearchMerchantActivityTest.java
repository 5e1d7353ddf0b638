/*
 * Checks merchant search against the seeded stores. Each text change reruns the query, and
 * load-more pages through the same query. A tapped row opens the merchant home with that row's
 * store extras under request 2035. The clear button empties the search and cancel closes the
 * screen.
 */
package com.ixbenex.zhihuifuwu.activityhome.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.MerchantHomeActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class SearchMerchantActivityTest extends ServerTest {

    @Test
    public void typedNamesFindMerchantsPageByPageUntilClearedOrCancelled() {
        loginAs("13800000001");
        SearchMerchantActivity search = Robolectric.buildActivity(SearchMerchantActivity.class).setup().get();
        EditText text = search.findViewById(R.id.et_search_content);
        ListView list = search.findViewById(R.id.search_listview);
        SmartRefreshLayout refresh = search.findViewById(R.id.flow_refreshLayout);
        View delete = search.findViewById(R.id.ll_search_delete);

        text.setText("好味");
        // No search button is pressed: setting the text alone starts the query, and the clear
        // button appears once the field has text.
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals(View.VISIBLE, delete.getVisibility());
        text.setText("店");
        // A new term replaces the earlier results instead of adding to them, giving 15 rows for
        // the first page.
        await(() -> list.getAdapter().getCount() == 15);
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        assertEquals(17, list.getAdapter().getCount());
        // Every row across both pages must contain the term, which shows that load-more keeps
        // filtering by it.
        for (int i = 0; i < 17; i++) {
            assertTrue(((MerchantListBean.DataBean) list.getAdapter().getItem(i)).store_name.contains("店"));
        }
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        // A load-more with nothing left shows a toast and leaves the 17 rows as they are.
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        // Row 16, the last of the second page, is the store whose extras are checked below. The
        // home receives its id, name, status, status description and record id.
        list.performItemClick(null, 16, 16);
        ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        Intent home = started.intent;
        assertEquals(2035, started.requestCode);
        assertEquals(MerchantHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("2024050210000002", home.getStringExtra("bank_info_store_id_f"));
        assertEquals("深圳南山好味餐厅二店", home.getStringExtra("bank_info_store_name_f"));
        assertEquals("1", home.getStringExtra("bank_info_status_f"));
        assertEquals("审核通过", home.getStringExtra("bank_info_status_desc_f"));
        assertEquals("2", home.getStringExtra("bank_info_id"));

        // Clearing empties the field and the list and hides the clear button. Idling the looper
        // first runs the work the click posted.
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text.getText().toString());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.GONE, delete.getVisibility());
        search.findViewById(R.id.tv_search_cancel).performClick();
        assertTrue(search.isFinishing());
    }
}
