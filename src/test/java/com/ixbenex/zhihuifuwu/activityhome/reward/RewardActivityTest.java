/*
 * Checks the reward screen against the test server. It loads the balance and a first page of ten
 * rewards, adds the next page on load-more, reloads the list for the second type tab, and opens
 * the withdrawal screen with the shown balance. When that screen comes back with result 2007, the
 * balance is fetched again. The test proves this by changing the balance on the server first.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.WithdrawActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RewardActivityTest extends ServerTest {

    @Test
    public void showsTheBalanceAndTheRewardsOfEachTypePagedThenWithdraws() {
        loginAs("13800000001");
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class).setup().get();
        RadioGroup tabs = activity.findViewById(R.id.rg_reward_type);
        ListView list = activity.findViewById(R.id.reward_listview);
        TextView money = activity.findViewById(R.id.tv_reward_money);
        await(() -> list.getCount() == 10 && money.getText().toString().equals("1280.50"));
        assertEquals(3, tabs.getChildCount());
        // Each row reads as the type and signed amount, a newline, then the time.
        assertEquals("推荐奖励  +50.00\n2024-05-12 10:00:00", list.getItemAtPosition(0));

        ((SmartRefreshLayout) activity.findViewById(R.id.flow_refreshLayout)).autoLoadmore();
        // Load-more adds two rows to the first ten, giving 12 for the first tab.
        await(() -> list.getCount() == 12);
        tabs.getChildAt(1).performClick();
        // Switching tabs replaces the list rather than appending to it, so the count drops to the
        // second type's two rows.
        await(() -> list.getCount() == 2);
        assertEquals("交易分润  +12.80\n2024-05-12 18:30:00", list.getItemAtPosition(0));

        activity.findViewById(R.id.but_reward_withdraw).performClick();
        Intent withdraw = shadowOf(activity).getNextStartedActivity();
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("1280.50", withdraw.getStringExtra("withdraw_money_f"));
        // A finished withdrawal comes back with an Intent and the balance is read again.
        server.data.userById(1).money = "1180.50";
        shadowOf(activity).receiveResult(withdraw, 2007, new Intent());
        await(() -> money.getText().toString().equals("1180.50"));
    }
}
