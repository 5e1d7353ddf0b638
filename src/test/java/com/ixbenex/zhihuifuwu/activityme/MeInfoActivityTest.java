/*
 * Drives the profile screen of agent 13800000002 as the logged-in user: it shows the profile,
 * edits the region, address and name, rejects blank fields, and opens the activation and promotion
 * code screens. open logs in, puts the me() answer under the extra the screen reads, and builds
 * the activity. profile joins the six field texts with "|", so one assertion covers the whole
 * form. Each saved edit is checked twice: against the stub server's record for user 2, and on a
 * freshly opened screen.
 */
package com.ixbenex.zhihuifuwu.activityme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.AgentTest;
import com.ixbenex.zhihuifuwu.activityhome.agent.code.ExtensionCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.ActivationCodeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Data;

public class MeInfoActivityTest extends AgentTest {

    /** My profile as the Me tab opens it: with the my_info answer under me_info_data_f. */
    private MeInfoActivity open() {
        loginAs("13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MeInfoActivity.class).putExtra("me_info_data_f", me());
        return Robolectric.buildActivity(MeInfoActivity.class, intent).setup().get();
    }

    /**
     * The fields are joined in this order: address, details, name, phone, role, user name.
     */
    private static String profile(MeInfoActivity me) {
        return text(me, R.id.et_info_address) + "|" + text(me, R.id.et_info_details) + "|" + text(me, R.id.et_info_name)
                + "|" + text(me, R.id.et_info_phone) + "|" + text(me, R.id.et_info_role) + "|" + text(me, R.id.et_info_user_name);
    }

    @Test
    public void showsMyProfileAndSavesANewRegionAddressAndName() {
        MeInfoActivity me = open();
        assertEquals("广东省广州市天河区|天河路88号|李四|13800000002|代理商|张三", profile(me));
        // Before modify is pressed, the address field is disabled, so the region can only change
        // through the picker.
        assertFalse(me.findViewById(R.id.et_info_address).isEnabled());

        click(me, R.id.tv_base_modify);
        assertEquals(View.VISIBLE, me.findViewById(R.id.tv_base_conserve).getVisibility());
        click(me, R.id.et_info_address);
        // Chooses a province, a city and a district in turn in the region popup.
        pickRegion("广东省", "深圳市", "福田区");
        ((TextView) me.findViewById(R.id.et_info_details)).setText("福中路1号");
        ((TextView) me.findViewById(R.id.et_info_name)).setText("李四商行");
        click(me, R.id.tv_base_conserve);
        awaitToast("修改成功");
        assertNotNull(shadowOf(me).getResultIntent());
        assertTrue(me.isFinishing());
        // Saving shows the success toast, sets a result intent and finishes the screen with result
        // code 2037.
        assertEquals(2037, shadowOf(me).getResultCode());

        Data.User u = server.data.userById(2);
        // The server record must hold the new name, all three new region parts and the new detail
        // address.
        assertEquals("李四商行 广东省深圳市福田区 福中路1号", u.name + " " + u.province_name + u.city_name + u.area_name + " " + u.address);
        // A fresh screen built from me() must show the saved values.
        assertEquals("广东省深圳市福田区|福中路1号|李四商行|13800000002|代理商|张三", profile(open()));
    }

    @Test
    public void closingTheRegionPickerBeforeADistrictKeepsTheRegion() {
        MeInfoActivity me = open();
        click(me, R.id.tv_base_modify);
        click(me, R.id.et_info_address);
        pickRegion("广东省");
        // Only a province is chosen before the popup is dismissed. The stored region must still be
        // the original province, city and district, not a partly replaced one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        click(me, R.id.tv_base_conserve);
        awaitToast("修改成功");
        Data.User u = server.data.userById(2);
        assertEquals("广东省广州市天河区", u.province_name + u.city_name + u.area_name);
    }

    @Test
    public void anEmptyAddressOrNameIsNotSent() {
        MeInfoActivity me = open();
        click(me, R.id.tv_base_modify);
        ((TextView) me.findViewById(R.id.et_info_details)).setText(" ");
        click(me, R.id.tv_base_conserve);
        awaitPrompt("请输入详细地址");
        ((TextView) me.findViewById(R.id.et_info_details)).setText("福中路1号");
        ((TextView) me.findViewById(R.id.et_info_name)).setText("");
        click(me, R.id.tv_base_conserve);
        awaitPrompt("请输入代理名称");
        // After both prompts the screen is still open and the server still holds the original
        // address.
        assertFalse(me.isFinishing());
        assertEquals("天河路88号", server.data.userById(2).address);
    }

    @Test
    public void opensMyActivationAndPromotionCodes() {
        MeInfoActivity me = open();
        click(me, R.id.ll_info_jihuo);
        Intent code = started(me, ActivationCodeActivity.class, -1);
        // The activation screen gets the agent name, the code, the code URL and a show_hide_more
        // flag of "2".
        assertEquals("李四 LS0002 " + server.baseUrl() + "code/LS0002 2", code.getStringExtra("lower_daili_name_f") + " "
                + code.getStringExtra("lower_jihuo_s_code_f") + " " + code.getStringExtra("lower_jihuo_s_code_url_f")
                + " " + code.getStringExtra("show_hide_more_f"));
        click(me, R.id.ll_info_tuozhan);
        Intent promotion = started(me, ExtensionCodeActivity.class, -1);
        // The promotion URL is the activation URL with ?sub=1 appended.
        assertEquals("李四 LS0002 " + server.baseUrl() + "code/LS0002?sub=1", promotion.getStringExtra("lower_daili_name_f")
                + " " + promotion.getStringExtra("lower_jihuo_s_code_f") + " " + promotion.getStringExtra("lower_jihuo_sub_code_url_f"));
    }
}
