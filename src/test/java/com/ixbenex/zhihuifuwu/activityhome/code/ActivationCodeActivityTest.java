/*
 * Drives the activation-code screen the way the home page opens it for the logged-in agent: the
 * agent's logo, code, code URL and name go in as extras, and show_hide_more_f "1" turns the more
 * button on. The test checks the shown name and code, the QR content and copying the code. It also
 * checks that each of the two items in the more dialog starts its own screen.
 */
package com.ixbenex.zhihuifuwu.activityhome.code;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.AgentTest;
import com.ixbenex.zhihuifuwu.activityhome.code.add.AddMerchantDataActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ActivationCodeActivityTest extends AgentTest {

    @Test
    public void fromHomeShowsMyCodeAndItsQrCopiesItAndMoreOpensTheMerchantListOrDataEntry() throws Exception {
        loginAs("13800000001");
        MeDataBean.DataBean me = me();
        // as HomePageFragment.onMeDataSuccess opens it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivationCodeActivity.class)
                .putExtra("lower_jihuo_logo_f", me.logo).putExtra("lower_jihuo_s_code_f", me.s_code)
                .putExtra("lower_jihuo_s_code_url_f", me.s_code_url).putExtra("lower_daili_name_f", me.name)
                .putExtra("show_hide_more_f", "1");
        ActivationCodeActivity code = Robolectric.buildActivity(ActivationCodeActivity.class, intent).setup().get();
        assertEquals("张三 ZS0001", text(code, R.id.tv_code_name) + " " + text(code, R.id.tv_code_activation));
        // The QR image must carry the server base URL followed by code/ and the agent's s_code.
        assertEquals(server.baseUrl() + "code/ZS0001", qr(code, R.id.iv_code_code));
        click(code, R.id.iv_code_copy);
        assertEquals("ZS0001", clipboard());
        awaitToast("复制成功");

        assertEquals(View.VISIBLE, code.findViewById(R.id.ll_code_more).getVisibility());
        click(code, R.id.ll_code_more);
        // wevey_item1 of the latest dialog leads to the merchant list, and wevey_item2 leads to
        // new merchant data entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.wevey_item1).performClick();
        started(code, MerchantListActivity.class, -1);
        click(code, R.id.ll_code_more);
        ShadowDialog.getLatestDialog().findViewById(R.id.wevey_item2).performClick();
        started(code, AddMerchantDataActivity.class, -1);
    }
}
