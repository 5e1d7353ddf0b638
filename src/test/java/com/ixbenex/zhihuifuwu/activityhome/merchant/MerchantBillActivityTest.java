/*
 * Checks that the merchant bill menu, opened with a store id and name as extras, shows its title
 * and that its two entries start CollectBillActivity and FlowerBillActivity, each with the same
 * store id and name passed on unchanged.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.ServerTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.collect.CollectBillActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.flower.FlowerBillActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MerchantBillActivityTest extends ServerTest {

    @Test
    public void menuOpensBothBillListsOfTheStore() {
        Intent intent = new Intent().putExtra("bank_info_store_id_f", "2024050110000001")
                .putExtra("bank_info_store_name_f", "好味餐厅");
        Activity bill = Robolectric.buildActivity(MerchantBillActivity.class, intent).setup().get();
        assertEquals("商户账单", ((TextView) bill.findViewById(R.id.tv_base_title)).getText().toString());

        // getNextStartedActivity removes the intent it returns, so reading it right after each
        // click keeps the two intents in click order.
        bill.findViewById(R.id.ll_bill_shoukuan).performClick();
        Intent collect = shadowOf(bill).getNextStartedActivity();
        // Idling between the clicks lets work the first click posted finish before the second
        // click runs.
        shadowOf(Looper.getMainLooper()).idle();
        bill.findViewById(R.id.ll_bill_huabei).performClick();
        Intent flower = shadowOf(bill).getNextStartedActivity();
        assertEquals(CollectBillActivity.class.getName(), collect.getComponent().getClassName());
        assertEquals(FlowerBillActivity.class.getName(), flower.getComponent().getClassName());
        // Both bill screens must receive the same two extras the menu was given.
        for (Intent opened : new Intent[]{collect, flower}) {
            assertEquals("2024050110000001", opened.getStringExtra("bank_info_store_id_f"));
            assertEquals("好味餐厅", opened.getStringExtra("bank_info_store_name_f"));
        }
    }
}
