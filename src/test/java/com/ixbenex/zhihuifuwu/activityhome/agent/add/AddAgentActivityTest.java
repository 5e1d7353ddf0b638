/*
 * Covers adding a lower agent: opening the add screen from the list, choosing a region in the
 * pop-up and typing the other fields. It then checks what the server stored, the list after the
 * result comes back, the button's enabled state, and a rejected duplicate phone.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.AgentTest;
import com.ixbenex.zhihuifuwu.activityhome.agent.LowerAgentActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Data;

public class AddAgentActivityTest extends AgentTest {
    /**
     * Order matters: fill() types values[i] into FIELDS[i] by index.
     */
    private static final int[] FIELDS = {R.id.et_add_region_details, R.id.et_add_agent_name,
            R.id.et_add_login_phone, R.id.et_add_login_pwd};

    private AddAgentActivity open(LowerAgentActivity list) {
        click(list, R.id.ll_bass_add);
        // The add screen is started for result with request code 2015.
        return open(list, AddAgentActivity.class, 2015);
    }

    /** Picks 广东省 深圳市 南山区, then types the other fields. */
    private static void fill(AddAgentActivity add, String... values) {
        // The region is chosen first because it comes from a pop-up picker, not from typing.
        click(add, R.id.et_add_region);
        pickRegion("广东省", "深圳市", "南山区");
        for (int i = 0; i < FIELDS.length; i++) {
            ((TextView) add.findViewById(FIELDS[i])).setText(values[i]);
        }
    }

    @Test
    public void anAddedAgentShowsInMyListAndCanLogIn() {
        loginAs("13800000100");
        LowerAgentActivity list = Robolectric.buildActivity(LowerAgentActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.agent_listview);
        await(() -> rows.getCount() == 15);
        AddAgentActivity add = open(list);
        fill(add, "南海大道1号", "新代理", "13900000001", "123456");
        assertEquals("广东省 深圳市 南山区", text(add, R.id.et_add_region));
        click(add, R.id.but_add_sure);
        awaitToast("添加成功");

        Data.User u = server.data.userByPhone("13900000001");
        // The stored user gets parent id 100 and level "2", and its region parts come from the
        // three picks.
        assertEquals(100, u.pid);
        assertEquals("2", u.level);
        assertEquals("新代理 广东省深圳市南山区 南海大道1号", u.name + " " + u.province_name + u.city_name + u.area_name + " " + u.address);
        // Returning result 2015 makes the list reload its total. The 17th agent lands on the
        // second page, at index 16, after a load-more.
        back(list, add, 2015);
        await(() -> text(list, R.id.tv_agent_addsum).equals("已经添加17个下级代理商"));
        ((SmartRefreshLayout) list.findViewById(R.id.flow_refreshLayout)).autoLoadmore();
        await(() -> rows.getCount() == 17);
        assertEquals("新代理", name(rows, 16));
        // loginAs throws on a login error, so this proves the new account's password works.
        loginAs("13900000001");
    }

    @Test
    public void theAddButtonStaysOffUntilEveryFieldIsFilled() {
        loginAs("13800000100");
        AddAgentActivity add = open(Robolectric.buildActivity(LowerAgentActivity.class).setup().get());
        TextView sure = add.findViewById(R.id.but_add_sure);
        assertFalse(sure.isEnabled());
        click(add, R.id.et_add_region);
        pickRegion("广东省", "深圳市", "南山区");
        for (int field : FIELDS) {
            // The button is checked before each field is set, so it stays off while any one field
            // is still empty.
            assertFalse(sure.isEnabled());
            ((TextView) add.findViewById(field)).setText("1");
        }
        assertTrue(sure.isEnabled());
        ((TextView) add.findViewById(R.id.et_add_agent_name)).setText("  ");
        // A name of only spaces turns the button off again.
        assertFalse(sure.isEnabled());
    }

    @Test
    public void aPhoneAlreadyTakenShowsTheServersMessageAndAddsNobody() {
        loginAs("13800000100");
        AddAgentActivity add = open(Robolectric.buildActivity(LowerAgentActivity.class).setup().get());
        int before = server.data.users.size();
        fill(add, "南海大道1号", "新代理", "13800000002", "123456");
        click(add, R.id.but_add_sure);
        // The server's rejection text appears in a prompt, the screen stays open and the user
        // count is unchanged.
        awaitPrompt("该手机号已注册");
        assertFalse(add.isFinishing());
        assertEquals(before, server.data.users.size());
    }
}
