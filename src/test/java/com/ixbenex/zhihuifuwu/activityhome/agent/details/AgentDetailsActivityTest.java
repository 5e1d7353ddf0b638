/*
 * Tests the agent details screen reached from the lower-agent list: the fields it shows, the
 * intents its rows start, the rows and menu item hidden for a level-three agent, and deletion from
 * the more menu. firstOf opens the list, taps row 0, opens the details with request code 2013 and
 * waits for the name. It keeps the list in a field so back() can reach it.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.AgentTest;
import com.ixbenex.zhihuifuwu.activityhome.agent.LowerAgentActivity;
import com.ixbenex.zhihuifuwu.activityhome.agent.code.ExtensionCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.agent.lower.LowerDailiActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class AgentDetailsActivityTest extends AgentTest {
    /**
     * Set by firstOf; the delete test needs it to hand the result back.
     */
    private LowerAgentActivity list;

    /** My list's first agent's details, opened from the list as the app opens them. */
    private AgentDetailsActivity firstOf(String phone, String name) {
        loginAs(phone);
        list = Robolectric.buildActivity(LowerAgentActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.agent_listview);
        // Waits for the first page so that row 0 exists before the tap.
        await(() -> rows.getCount() > 0);
        rows.performItemClick(null, 0, 0);
        AgentDetailsActivity details = open(list, AgentDetailsActivity.class, 2013);
        // The details arrive by a later reply; the wait ends once the name is shown.
        await(() -> text(details, R.id.tv_agent_deta_name).equals(name));
        return details;
    }

    @Test
    public void showsAnAgentAndOpensItsCodesItsAgentsAndMerchants() throws Exception {
        AgentDetailsActivity details = firstOf("13800000001", "李四");
        // The fields are joined with | so that one assertion shows every mismatch at once.
        assertEquals("广东省广州市天河区|天河路88号|13800000002|代理商|张三", text(details, R.id.tv_agent_deta_region) + "|"
                + text(details, R.id.tv_agent_deta_region_deta) + "|" + text(details, R.id.tv_agent_deta_phone) + "|"
                + text(details, R.id.tv_agent_deta_type) + "|" + text(details, R.id.tv_agent_deta_shangji));

        click(details, R.id.ll_agent_deta_tuozhan);
        Intent promotion = started(details, ExtensionCodeActivity.class, -1);
        // The promotion URL carries ?sub=1, while the activation QR checked below has no query.
        assertEquals("李四 LS0002 " + server.baseUrl() + "code/LS0002?sub=1", promotion.getStringExtra("lower_daili_name_f")
                + " " + promotion.getStringExtra("lower_jihuo_s_code_f") + " " + promotion.getStringExtra("lower_jihuo_sub_code_url_f"));
        click(details, R.id.ll_agent_deta_yewuyuan);
        Intent agents = started(details, LowerDailiActivity.class, -1);
        // The agents screen receives agent id 2 and the agent's name as extras.
        assertEquals("2 李四", agents.getStringExtra("lower_daili_id_f") + " " + agents.getStringExtra("lower_daili_name_f"));
        click(details, R.id.ll_agent_deta_jihuo);
        ActivationCodeActivity code = open(details, ActivationCodeActivity.class, -1);
        assertEquals("李四 LS0002", text(code, R.id.tv_code_name) + " " + text(code, R.id.tv_code_activation));
        assertEquals(server.baseUrl() + "code/LS0002", qr(code, R.id.iv_code_code));
        // The activation screen opened from the details keeps its more row invisible.
        assertEquals(View.INVISIBLE, code.findViewById(R.id.ll_code_more).getVisibility());
        click(details, R.id.ll_agent_deta_shanghu);
        started(details, MerchantListActivity.class, -1);
    }

    @Test
    public void aLevelThreeAgentHidesItsPromotionAndAgentRowsAndTheAddItem() {
        AgentDetailsActivity details = firstOf("13800000002", "王五");
        assertEquals(View.GONE, details.findViewById(R.id.ll_agent_deta_tuozhan).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.ll_agent_deta_yewuyuan).getVisibility());
        click(details, R.id.ll_bass_more);
        // For this agent the more menu hides its first item too.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.wevey_item1).getVisibility());
    }

    @Test
    public void aDeletedAgentIsGoneFromTheList() {
        AgentDetailsActivity details = firstOf("13800000100", "赵一");
        click(details, R.id.ll_bass_more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.wevey_item1).getVisibility());
        // The second menu item deletes agent 101 on the server.
        dialog.findViewById(R.id.wevey_item2).performClick();
        awaitToast("删除成功");
        assertNull(server.data.userById(101));

        back(list, details, 2013);
        ListView rows = list.findViewById(R.id.agent_listview);
        // After result 2013 the list reloads: 16 minus the deleted agent leaves 15, all on one
        // page and none of them the deleted one.
        await(() -> text(list, R.id.tv_agent_addsum).equals("已经添加15个下级代理商"));
        assertEquals(15, rows.getCount());
        for (int i = 0; i < rows.getCount(); i++) {
            assertFalse(name(rows, i).equals("赵一"));
        }
    }
}
