/*
 * Tests the screen that lists another agent's lower agents, and the details opened from it.
 * wangwu() logs in and starts the list with the id and name extras the details screen passes. It
 * waits for the one row, opens that row's details with request code 2014 and waits for the name,
 * storing the list and its rows in fields for the tests.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.AgentTest;
import com.ixbenex.zhihuifuwu.activityhome.agent.lowerdetails.LowerDetailsActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class LowerDailiActivityTest extends AgentTest {
    /**
     * Set by wangwu(); the delete test hands the result back to it.
     */
    private LowerDailiActivity agents;
    private ListView rows;

    /** 李四's agents, as agent 张三 opens them from 李四's details, and the details of the first. */
    private LowerDetailsActivity wangwu() {
        loginAs("13800000001");
        // The screen is built directly with its extras, not through taps, so the test starts at
        // agent 2's list.
        agents = Robolectric.buildActivity(LowerDailiActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LowerDailiActivity.class).putExtra("lower_daili_id_f", "2").putExtra("lower_daili_name_f", "李四")).setup().get();
        rows = agents.findViewById(R.id.lower_listview);
        await(() -> rows.getCount() == 1);
        rows.performItemClick(null, 0, 0);
        LowerDetailsActivity details = open(agents, LowerDetailsActivity.class, 2014);
        await(() -> text(details, R.id.tv_agent_deta_name).equals("王五"));
        return details;
    }

    @Test
    public void listsAnAgentsAgentsAndShowsOneWithItsCodeAndMerchants() {
        LowerDetailsActivity details = wangwu();
        // The title is the agent's name plus a suffix, and the count line reports one lower agent.
        assertEquals("李四下级 已经添加1个下级代理商 王五", text(agents, R.id.tv_base_title) + " "
                + text(agents, R.id.tv_lower_addsum) + " " + name(rows, 0));
        // The tapped row's agent id 3 travels in the details intent.
        assertEquals("3", details.getIntent().getStringExtra("lower_daili_details_id_f"));
        SmartRefreshLayout refresh = agents.findViewById(R.id.flow_refreshLayout);
        refresh.autoLoadmore();
        // The single row is the whole list, so load-more finds nothing and only toasts.
        awaitToast("暂无更多数据");
        assertEquals(1, rows.getCount());

        assertEquals("广东省佛山市禅城区|祖庙路6号|13800000003|业务员|李四", text(details, R.id.tv_agent_deta_region) + "|"
                + text(details, R.id.tv_agent_deta_region_deta) + "|" + text(details, R.id.tv_agent_deta_phone) + "|"
                + text(details, R.id.tv_agent_deta_type) + "|" + text(details, R.id.tv_agent_deta_shangji));
        click(details, R.id.ll_agent_deta_jihuo);
        Intent code = started(details, ActivationCodeActivity.class, -1);
        // From this screen the activation intent carries the name, the code and show_hide_more_f
        // set to "2".
        assertEquals("王五 WW0003 2", code.getStringExtra("lower_daili_name_f") + " "
                + code.getStringExtra("lower_jihuo_s_code_f") + " " + code.getStringExtra("show_hide_more_f"));
        click(details, R.id.ll_agent_deta_shanghu);
        started(details, MerchantListActivity.class, -1);
    }

    @Test
    public void aDeletedAgentsAgentIsGoneFromTheList() {
        LowerDetailsActivity details = wangwu();
        click(details, R.id.ll_bass_more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The menu's first item is hidden here, and the second item deletes agent 3.
        assertEquals(View.GONE, dialog.findViewById(R.id.wevey_item1).getVisibility());
        dialog.findViewById(R.id.wevey_item2).performClick();
        awaitToast("删除成功");
        assertNull(server.data.userById(3));

        back(agents, details, 2014);
        // Result 2014 makes the list reload: the count drops to 0, no rows remain and the no-data
        // view shows.
        await(() -> text(agents, R.id.tv_lower_addsum).equals("已经添加0个下级代理商"));
        assertEquals(0, rows.getCount());
        assertEquals(View.VISIBLE, agents.findViewById(R.id.ll_lower_nodata).getVisibility());
    }
}
