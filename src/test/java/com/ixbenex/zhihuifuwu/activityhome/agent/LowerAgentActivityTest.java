/*
 * Drives the lower-agent list screen against the seeded server: paging by load-more and refresh, a
 * failed load-more tried again, opening an agent's details, and the own promotion code screen.
 * Each test logs in first, then waits on list counts because replies are delivered later on the
 * main looper.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.code.ExtensionCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.agent.details.AgentDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.StubServer;

public class LowerAgentActivityTest extends AgentTest {

    @Test
    public void listsMyLowerAgentsPagedWithRefreshAndOpensOne() {
        loginAs("13800000100");
        LowerAgentActivity screen = Robolectric.buildActivity(LowerAgentActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.agent_listview);
        SmartRefreshLayout refresh = screen.findViewById(R.id.flow_refreshLayout);
        // The seeded account has 16 lower agents and the first load shows 15 of them, so rows 0 to
        // 14 come first.
        await(() -> list.getCount() == 15);
        assertEquals("已经添加16个下级代理商", text(screen, R.id.tv_agent_addsum));
        assertEquals("赵一", name(list, 0));

        refresh.autoLoadmore();
        await(() -> list.getCount() == 16);
        assertEquals("秦十六", name(list, 15));
        refresh.autoLoadmore();
        // With all 16 shown, the next page is empty, so load-more only toasts and adds nothing.
        awaitToast("暂无更多数据");
        assertEquals(16, list.getCount());
        refresh.autoRefresh();
        // Refresh replaces the list with the first page again instead of appending it.
        await(() -> list.getCount() == 15);

        list.performItemClick(null, 1, 0);
        Intent details = started(screen, AgentDetailsActivity.class, 2013);
        // Row 1 carries agent id 102 and level 2, and the details screen is started for result
        // with request code 2013.
        assertEquals("102", details.getStringExtra("lower_agent_id_f"));
        assertEquals("2", details.getStringExtra("lower_agent_level_f"));
    }

    @Test
    public void aLoadMoreThatFailsCanBeTriedAgainForTheSamePage() {
        loginAs("13800000100");
        LowerAgentActivity screen = Robolectric.buildActivity(LowerAgentActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.agent_listview);
        SmartRefreshLayout refresh = screen.findViewById(R.id.flow_refreshLayout);
        await(() -> list.getCount() == 15);

        // Stopping the server makes the load-more request fail, which shows the app_error prompt
        // rather than a toast.
        server.stop();
        refresh.autoLoadmore();
        awaitPrompt(screen.getString(R.string.app_error));
        server = StubServer.start(StubServer.PORT);
        loginAs("13800000100");
        refresh.autoLoadmore();
        // The retry returns row 16, so the failed attempt did not move the page number forward.
        await(() -> list.getCount() == 16);
        assertEquals("秦十六", name(list, 15));
    }

    @Test
    public void myPromotionCodeShowsMeMyCodeAndItsQrAndCopiesTheCode() throws Exception {
        loginAs("13800000001");
        LowerAgentActivity screen = Robolectric.buildActivity(LowerAgentActivity.class).setup().get();
        click(screen, R.id.ll_agent_lower);
        // The tap's start is awaited rather than assumed to happen at once.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        ExtensionCodeActivity code = open(screen, ExtensionCodeActivity.class, -1);
        assertEquals("张三", text(code, R.id.tv_exten_name));
        assertEquals("ZS0001", text(code, R.id.tv_exten_activation));
        // The promotion QR encodes the server base URL, then code/, the code and ?sub=1.
        assertEquals(server.baseUrl() + "code/ZS0001?sub=1", qr(code, R.id.iv_exten_code));

        click(code, R.id.iv_exten_copy);
        assertEquals("ZS0001", clipboard());
        awaitToast("复制成功");
    }
}
