package com.ixbenex.zhihuifuwu.activityhome.merchant;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.OnboardingTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.data.MerchantDataActivity;
import com.ixbenex.zhihuifuwu.utils.Constants;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * The merchant data screens as agent 1 (13800000001) reaches them for one of its stores: 1 passed
 * review, 5 waits for it (type 3), 6 did not pass (type 2, a card bound).
 */
public abstract class MerchantTest extends OnboardingTest {
    protected static final String PASSED = "2024050110000001", WAITING = "2024050510000005", FAILED = "2024050610000006";

    @Before
    public void agentOne() throws Exception {
        // what the data screen and its sub-screens leave in the statics outlives a test
        for (Field f : Constants.class.getFields()) {
            if (!f.getName().startsWith("ADD_") && f.getType() == String.class && !Modifier.isFinal(f.getModifiers())) {
                f.set(null, "");
            }
        }
        Constants.STORE_TYPE = 0;
        Constants.openTime = true;
        loginAs("13800000001");
    }

    /** Opens the store's data screen as MerchantHomeActivity does, with the list row's values, and lets it load. */
    protected MerchantDataActivity openData(String storeId) {
        Map<String, Object> s = store(storeId);
        Intent intent = new Intent().putExtra("bank_info_store_id_f", storeId)
                .putExtra("bank_info_store_name_f", (String) s.get("store_name"))
                .putExtra("bank_info_status_f", ((Number) s.get("status")).intValue() + "")
                .putExtra("bank_info_status_desc_f", (String) s.get("status_desc"))
                .putExtra("bank_info_fail_time_f", (String) s.get("updated_at"));
        MerchantDataActivity data = Robolectric.buildActivity(MerchantDataActivity.class, intent).setup().get();
        await(() -> !text(data, R.id.et_store_name).isEmpty());
        return data;
    }

    protected Map<String, Object> store(String storeId) {
        return server.data.stores.stream().filter(st -> storeId.equals(st.get("store_id"))).findFirst().get();
    }

    protected static void pickStoreType(MerchantDataActivity data, String name) {
        Dialog before = ShadowDialog.getLatestDialog();
        click(data, R.id.et_store_type);
        await(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.wevey_list) != null);
        Dialog types = ShadowDialog.getLatestDialog();
        pick(types.findViewById(R.id.wevey_list), name);
        assertEquals(name, text(data, R.id.et_store_type));
    }
}
