/*
 * Drives the merchant review flow on top of MerchantTest's helpers. A merchant's data screen leads
 * into the review screen, and its confirm button changes the status and description held in
 * store(...) and opens the result page, for a rejection as well as an approval. The first two
 * tests walk forward through an approval and a repeated rejection. They then unwind each screen
 * with back, so the data screen ends with result code 2035. The third test checks that confirm is
 * refused until a choice is made, and for a rejection until a non-blank reason is given.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.examine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.data.MerchantDataActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class ExamineMerchantActivityTest extends MerchantTest {

    @Test
    public void aWaitingMerchantIsApprovedAndTheSuccessPageClosesTheChain() {
        MerchantDataActivity data = openData(WAITING);
        assertEquals("待审核 立即审核", text(data, R.id.tv_mer_dai) + " " + text(data, R.id.tv_mer_liji));
        click(data, R.id.tv_mer_liji);
        ExamineMerchantActivity exa = open(data, ExamineMerchantActivity.class);
        click(exa, R.id.ll_exa_allow);
        click(exa, R.id.but_exa_sure);
        ExamineSuccessActivity success = open(exa, ExamineSuccessActivity.class);
        // Approval is recorded as status 1 with the approval text as its description, while the
        // rejection case further down stores status 3 and the typed reason as the description.
        assertEquals("1 审核通过", store(WAITING).get("status") + " " + store(WAITING).get("status_desc"));

        click(success, R.id.bt_succ_confirm);
        // Each back call pairs an opener with the screen it opened, innermost first, so the chain
        // closes in the reverse of the order the screens were started.
        back(exa, success);
        back(data, exa);
        assertTrue(data.isFinishing());
        assertEquals(2035, shadowOf(data).getResultCode());
    }

    @Test
    public void aFailedMerchantShowsWhyAndIsTurnedDownAgainWithAReason() {
        MerchantDataActivity data = openData(FAILED);
        click(data, R.id.tv_mer_liji);
        ExamineFailActivity fail = open(data, ExamineFailActivity.class);
        assertEquals("营业执照照片不清晰，请重新上传", text(fail, R.id.tv_fail_reason));
        assertEquals("审核时间：2024-05-07 15:30:00", text(fail, R.id.tv_fail_time));

        click(fail, R.id.but_fail_exa);
        ExamineMerchantActivity exa = open(fail, ExamineMerchantActivity.class);
        click(exa, R.id.ll_exa_noallow);
        type(exa, R.id.et_exa_content, "门头照模糊");
        // The counter shows the length of the typed reason: the five characters just entered give
        // 5.
        assertEquals("5", text(exa, R.id.tv_exa_num));
        click(exa, R.id.but_exa_sure);
        ExamineSuccessActivity success = open(exa, ExamineSuccessActivity.class);
        assertEquals("3 门头照模糊", store(FAILED).get("status") + " " + store(FAILED).get("status_desc"));

        click(success, R.id.ll_bass_back);
        back(exa, success);
        back(fail, exa);
        back(data, fail);
        assertEquals(2035, shadowOf(data).getResultCode());
    }

    @Test
    public void aChoiceIsNeededAndARejectionNeedsItsReason() {
        MerchantDataActivity data = openData(WAITING);
        click(data, R.id.tv_mer_liji);
        ExamineMerchantActivity exa = open(data, ExamineMerchantActivity.class);
        click(exa, R.id.but_exa_sure);
        assertEquals("请先选择通过或不通过", prompt());
        click(exa, R.id.ll_exa_noallow);
        // A reason made only of spaces counts as missing, so the second prompt appears instead of
        // a submission.
        type(exa, R.id.et_exa_content, "   ");
        click(exa, R.id.but_exa_sure);
        assertEquals("请先输入不通过的原因", prompt());
        assertFalse(exa.isFinishing());
        // Both refused attempts leave the waiting merchant at status 2. The value is cast through
        // Number because its exact boxed type is not fixed.
        assertEquals(2, ((Number) store(WAITING).get("status")).intValue());
    }

    /**
     * Reads the message of the newest alert dialog, which is where the review screen's validation
     * prompts appear.
     */
    private static String prompt() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
