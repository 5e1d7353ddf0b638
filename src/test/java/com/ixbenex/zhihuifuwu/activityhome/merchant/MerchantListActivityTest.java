/*
 * Drives the merchant list screen against the test server, logged in as agent 1. The helpers form
 * one path: open() logs in, builds the screen and waits for the first page; popup() clicks a
 * filter tab and returns the pop-up it showed; click() idles the main looper so posted work runs
 * before the next check. rows() reads the adapter items, so every assertion reflects the current
 * page. The tests cover paging and refresh, the review-status filter, the two-level agent filter,
 * search, and the reload after a merchant's home screen reports a change.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantListBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.data.MerchantDataActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.MerchantHomeActivity;
import com.ixbenex.zhihuifuwu.activityhome.search.SearchMerchantActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The merchant list of agent 1 (13800000001), whose tree holds 20 seed stores. */
public class MerchantListActivityTest extends ServerTest {
    /**
     * These fields are set only by open(), so every test calls it first.
     */
    private MerchantListActivity activity;
    private ListView list;
    private SmartRefreshLayout refresh;

    private void open() {
        loginAs("13800000001");
        activity = Robolectric.buildActivity(MerchantListActivity.class).setup().get();
        list = activity.findViewById(R.id.merch_listview);
        refresh = activity.findViewById(R.id.flow_refreshLayout);
        // Page size is 15, so this wait proves both that loading finished and that only the first
        // of the 20 stores is shown.
        await(() -> list.getAdapter().getCount() == 15);
    }

    private List<MerchantListBean.DataBean> rows() {
        List<MerchantListBean.DataBean> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add((MerchantListBean.DataBean) list.getAdapter().getItem(i));
        }
        return rows;
    }

    private void click(View view, int id) {
        view.findViewById(id).performClick();
        // Running the main looper flushes handlers the click posted, so a pop-up or a started
        // activity can be checked right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens a filter pop-up by its tab and returns its content. */
    private View popup(int tab) {
        click(activity.getWindow().getDecorView(), tab);
        // getLatestPopupWindow returns the most recently shown pop-up, so it must be read right
        // after the tab click that opened it.
        return shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rowsShowTheirReviewStatusAndLoadPageByPage() {
        open();
        // getView with a null convertView inflates a fresh row straight from the adapter, without
        // relying on the ListView having laid out child views.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("梅林洗衣店", ((TextView) first.findViewById(R.id.tv_mer_item_title)).getText().toString());
        assertEquals("郑十", ((TextView) first.findViewById(R.id.tv_mer_item_agent)).getText().toString());
        TextView state = first.findViewById(R.id.tv_mer_item_state);
        assertEquals("审核失败", state.getText().toString());
        // A row whose review failed uses the common_APP_bottom color for its status text.
        assertEquals(activity.getResources().getColor(R.color.common_APP_bottom), state.getCurrentTextColor());

        List<MerchantListBean.DataBean> firstPage = rows();
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        assertEquals(20, list.getAdapter().getCount());
        // Loading more appends rather than replaces: 15 + 5 = 20 rows, and row 14 still holds the
        // same store.
        assertEquals(firstPage.get(14).store_id, rows().get(14).store_id);
        assertEquals("深圳南山好味餐厅", rows().get(19).store_name);
        refresh.autoLoadmore();
        await(() -> !refresh.isLoading());
        // With all 20 stores shown, a further load adds nothing and only shows the no-more-data
        // toast.
        assertEquals(20, list.getAdapter().getCount());
        assertEquals("暂无更多数据", ShadowToast.getTextOfLatestToast());

        refresh.autoRefresh();
        await(() -> !refresh.isRefreshing());
        // Refresh goes back to page one, so the count drops from 20 to 15.
        assertEquals(15, list.getAdapter().getCount());
    }

    @Test
    public void aStatusFilterNarrowsTheListAndARefreshClearsIt() {
        open();
        // The not-reviewed option gives status 2 rows; 5 of the 20 stores match.
        click(popup(R.id.ll_agent_state), R.id.tv_mer_state_no);
        await(() -> list.getAdapter().getCount() == 5);
        assertTrue(rows().stream().allMatch(r -> r.status == 2 && r.status_desc.equals("待审核")));
        assertEquals("未审核", text(R.id.tv_agent_state));

        click(popup(R.id.ll_agent_state), R.id.tv_mer_state_pass);
        // The count is 5 both before and after this switch, so the wait checks row content instead
        // of the count.
        await(() -> rows().stream().allMatch(r -> r.status == 3));
        assertEquals(5, list.getAdapter().getCount());

        refresh.autoRefresh();
        await(() -> list.getAdapter().getCount() == 15);
        // Refresh also drops the status filter, and the tab label returns to its default text.
        assertEquals("审核状态", text(R.id.tv_agent_state));
    }

    @Test
    public void theAgentFilterShowsOwnAgentsTheirAgentsAllMeAndThisLevel() {
        open();
        // All 20 rows are loaded first, so the counts below show that a filter replaces the list
        // instead of adding to it.
        refresh.autoLoadmore();
        await(() -> list.getAdapter().getCount() == 20);

        View pop = popup(R.id.ll_merch_agent);
        ListView left = pop.findViewById(R.id.listview1), right = pop.findViewById(R.id.listview2);
        // The left list holds agent 1's two direct agents, and tv_ag_me shows the agent a tap on
        // it would filter by.
        await(() -> left.getAdapter() != null && left.getAdapter().getCount() == 2);
        assertEquals("张三", ((TextView) pop.findViewById(R.id.tv_ag_me)).getText().toString());
        // Picking left row 1 loads that agent's one sub-agent on the right and moves the header to
        // the picked agent.
        left.performItemClick(null, 1, 1);
        await(() -> right.getAdapter() != null && right.getAdapter().getCount() == 1);
        assertEquals("赵七", ((TextView) pop.findViewById(R.id.tv_ag_me)).getText().toString());
        right.performItemClick(null, 0, 0);
        // Picking the sub-agent filters the list to its 2 stores and puts its name on the tab.
        await(() -> list.getAdapter().getCount() == 2);
        assertTrue(rows().stream().allMatch(r -> r.user_name.equals("郑十")));
        assertEquals("郑十", text(R.id.tv_merch_agent));

        // A new pop-up still shows the agent picked on the left, so tapping tv_ag_me filters to
        // that agent's 2 stores.
        click(popup(R.id.ll_merch_agent), R.id.tv_ag_me);
        await(() -> rows().stream().allMatch(r -> r.user_name.equals("赵七")));
        assertEquals(2, list.getAdapter().getCount());

        pop = popup(R.id.ll_merch_agent);
        // tv_ag_default resets the header to the logged-in agent; tapping it afterwards returns a
        // first page of 15 rows, all of that agent's own stores.
        click(pop, R.id.tv_ag_default);
        assertEquals("张三", ((TextView) pop.findViewById(R.id.tv_ag_me)).getText().toString());
        click(pop, R.id.tv_ag_me);
        await(() -> list.getAdapter().getCount() == 15);
        assertTrue(rows().stream().allMatch(r -> r.user_name.equals("张三")));

        click(popup(R.id.ll_merch_agent), R.id.tv_ag_whole);
        // The whole-tree option drops the agent filter; the count stays 15, so the wait looks for
        // rows of other agents.
        await(() -> rows().stream().anyMatch(r -> !r.user_name.equals("张三")));
        assertEquals(15, list.getAdapter().getCount());
        assertEquals("所属代理", text(R.id.tv_merch_agent));
    }

    @Test
    public void aMerchantOpensItsHomeWhoseChangeReloadsTheList() {
        open();
        // The search box opens SearchMerchantActivity instead of filtering in place.
        click(activity.getWindow().getDecorView(), R.id.et_merch_search);
        assertEquals(SearchMerchantActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Filtering to waiting stores makes row 0 a known store whose extras can be checked.
        click(popup(R.id.ll_agent_state), R.id.tv_mer_state_no);
        await(() -> list.getAdapter().getCount() == 5);

        list.performItemClick(null, 0, 0);
        // The home screen is started for a result with request code 2035, and the status is passed
        // as a string.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2035, started.requestCode);
        Intent intent = started.intent;
        assertEquals(MerchantHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("车公庙拉面店", intent.getStringExtra("bank_info_store_name_f"));
        assertEquals("2", intent.getStringExtra("bank_info_status_f"));
        assertEquals("18", intent.getStringExtra("bank_info_id"));

        Activity home = Robolectric.buildActivity(MerchantHomeActivity.class, intent).setup().get();
        click(home.getWindow().getDecorView(), R.id.ll_bass_back);
        // Going back without changing anything sets no result intent, so the list has nothing to
        // reload.
        assertEquals(null, shadowOf(home).getResultIntent());

        home = Robolectric.buildActivity(MerchantHomeActivity.class, intent).setup().get();
        click(home.getWindow().getDecorView(), R.id.ll_merchant_home_ziliao);
        ShadowActivity.IntentForResult data = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MerchantDataActivity.class.getName(), data.intent.getComponent().getClassName());
        // Returning the data screen's result with code 2035 marks the home screen as changed, so
        // going back sets result code 2035.
        shadowOf(home).receiveResult(data.intent, 2035, new Intent());
        click(home.getWindow().getDecorView(), R.id.ll_bass_back);
        assertEquals(2035, shadowOf(home).getResultCode());

        // Passing that result to the list triggers a reload from page one, which also clears the
        // status filter.
        shadowOf(activity).receiveResult(intent, shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());
        await(() -> list.getAdapter().getCount() == 15);
        assertEquals("审核状态", text(R.id.tv_agent_state));
    }
}
