/*
 * Tests the bank-account binding screen that the merchant data form opens while the store has no
 * record yet, as agent 3 with 赵六 typed as the legal person. Helpers key in the card number on the
 * screen's own keypad, choose bank and region, pick a branch and leave photo screens. The tests
 * check which photos each account kind needs before binding is enabled, the branch prerequisites
 * and the keypad limit. A full binding writes the card onto the store record and afterwards shows
 * the card instead of the form.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.OnboardingTest;
import com.ixbenex.zhihuifuwu.activityhome.code.add.AddMerchantDataActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddBankPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddChikarenPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddJisuanshuPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.BankBranchActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.search.SearchBranchActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.banktype.BankType2Activity;
import com.ixbenex.zhihuifuwu.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class AddBindingBankActivityTest extends OnboardingTest {
    /**
     * Card-number keypad buttons indexed by digit, used as KEYS[c - '0'].
     */
    private static final int[] KEYS = {R.id.ll_bank_shu0, R.id.ll_bank_shu1, R.id.ll_bank_shu2, R.id.ll_bank_shu3,
            R.id.ll_bank_shu4, R.id.ll_bank_shu5, R.id.ll_bank_shu6, R.id.ll_bank_shu7, R.id.ll_bank_shu8, R.id.ll_bank_shu9};
    private AddMerchantDataActivity form;
    private AddBindingBankActivity bind;

    @Before
    public void openBinding() {
        // Runs after OnboardingTest's reset, so ADD_STORE_TYPE is 0 when this binding screen is
        // built.
        form = Robolectric.buildActivity(AddMerchantDataActivity.class).setup().get();
        type(form, R.id.et_logal_name, "赵六"); // the legal person, whom the card holder is compared with
        click(form, R.id.et_account_bank); // the store has no record yet, so the binding form opens
        bind = open(form, AddBindingBankActivity.class);
    }

    @Test
    public void aPersonalCardOfAnotherHolderIsBoundAndThenShown() throws Exception {
        type(bind, R.id.et_bank_name, "钱七");
        // A holder name other than 赵六 shows the holder ID row.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_bind_shenfen).getVisibility());
        chooseBank("招商银行");
        keyIn("6225880000000001");

        click(bind, R.id.et_bank_photo);
        AddBankPhotoActivity card = open(bind, AddBankPhotoActivity.class);
        // The card front comes by camera and the back by gallery, while the holder ID uses gallery
        // then camera, so both result paths are used for each pair.
        String front = photo(card, R.id.iv_bank_zheng_camera, true, () -> Constants.ADD_BINDING_BANK_ZHENG);
        photo(card, R.id.iv_bank_fan_camera, false, () -> Constants.ADD_BINDING_BANK_FAN);
        click(card, R.id.tv_base_complete);
        back(bind, card);
        click(bind, R.id.et_bank_shenfen_photo);
        AddChikarenPhotoActivity holder = open(bind, AddChikarenPhotoActivity.class);
        String holderId = photo(holder, R.id.iv_photo_zheng_camera, false, () -> Constants.ADD_CHIKAREN_PHOTO_ZHENG);
        photo(holder, R.id.iv_photo_fan_camera, true, () -> Constants.ADD_CHIKAREN_PHOTO_FAN);
        click(holder, R.id.tv_base_complete);
        back(bind, holder);
        click(bind, R.id.et_bank_jiesuanshu);
        AddJisuanshuPhotoActivity letter = open(bind, AddJisuanshuPhotoActivity.class);
        String letterImg = photo(letter, R.id.iv_jiesuan_photo, true, () -> Constants.ADD_STORE_PHOTO_JIESUANSHU);
        click(letter, R.id.tv_base_complete);
        back(bind, letter);
        // Each of the three photo fields reads 已上传 after its screen returns.
        assertEquals("已上传已上传已上传", text(bind, R.id.et_bank_photo) + text(bind, R.id.et_bank_shenfen_photo)
                + text(bind, R.id.et_bank_jiesuanshu));

        // The region has to be chosen before the branch screen opens, as the branch test below
        // shows.
        chooseRegion();
        click(bind, R.id.et_bank_branch);
        BankBranchActivity branch = open(bind, BankBranchActivity.class);
        pick(branch.findViewById(R.id.lv_bank_branch), "招商银行深圳科技园支行");
        back(bind, branch);
        assertEquals("招商银行深圳科技园支行", text(bind, R.id.et_bank_branch));

        type(bind, R.id.et_bank_phone, "13900000009");
        // Sending the code shows a toast and disables the button while it counts down; the code
        // typed is the one the test server last issued for that phone.
        click(bind, R.id.tv_bank_code);
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.findViewById(R.id.tv_bank_code).isEnabled()); // counting down
        type(bind, R.id.et_bank_code, server.lastSmsCode("13900000009"));
        click(bind, R.id.but_bank_binding);
        // Binding finishes the screen with a toast, and handing its result back marks the form
        // field 已绑定.
        await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        back(form, bind);
        assertEquals("已绑定", text(form, R.id.et_account_bank));

        Map<String, Object> r = record();
        // The record keeps the card kind, holder, number, bank name and bank_no, and the phone and
        // photo URLs; bank_area_name holds just the district.
        assertEquals("01", r.get("store_bank_type"));
        assertEquals("钱七", r.get("store_bank_name"));
        assertEquals("6225880000000001", r.get("store_bank_no"));
        assertEquals("招商银行", r.get("bank_name"));
        assertEquals("308584000012", r.get("bank_no"));
        assertEquals("南山区", r.get("bank_area_name"));
        assertEquals("13900000009", r.get("store_bank_phone"));
        assertEquals(front, r.get("bank_img_a"));
        assertEquals(holderId, r.get("bank_sfz_img_a"));
        assertEquals(letterImg, r.get("store_auth_bank_img"));

        // now bound: the card shows instead of the binding form
        click(form, R.id.et_account_bank);
        AddBankInfoActivity info = open(form, AddBankInfoActivity.class);
        // The info screen shows 0001, the last four digits of 6225880000000001, next to the bank
        // name.
        assertEquals("0001", text(info, R.id.tv_bank_account));
        assertEquals("招商银行", text(info, R.id.tv_bank_name));
    }

    @Test
    public void cardNumberKeypadStopsAtTwentyDigits() {
        click(bind, R.id.et_bank_account);
        for (int i = 0; i < 21; i++) {
            click(bind, R.id.ll_bank_shu1);
        }
        // Twenty-one presses of 1 leave twenty digits, and one delete brings the field to
        // nineteen.
        assertEquals("11111111111111111111", text(bind, R.id.et_bank_account));
        click(bind, R.id.ll_bank_delete);
        assertEquals("1111111111111111111", text(bind, R.id.et_bank_account));
    }

    @Test
    public void bindStaysOffUntilWhatTheAccountKindNeedsIsFilled() {
        View button = bind.findViewById(R.id.but_bank_binding);
        // An enterprise account with name, card, bank, region, branch and phone filled stays off
        // until a verification code is typed.
        click(bind, R.id.ll_bank_qiye);
        type(bind, R.id.et_bank_name, "深圳好味餐饮有限公司");
        fillCard();
        assertFalse(button.isEnabled());
        type(bind, R.id.et_bank_code, "123456");
        assertTrue(button.isEnabled()); // an enterprise account needs no photos

        click(bind, R.id.ll_bank_private);
        type(bind, R.id.et_bank_name, "赵六"); // the legal person: the card photos are needed
        // The holder ID row stays hidden while the holder is the legal person.
        assertEquals(View.GONE, bind.findViewById(R.id.ll_bind_shenfen).getVisibility());
        assertFalse(button.isEnabled());
        // Each photo screen is left after setting the statics its uploads would set; the binding
        // screen reads these on return.
        leavePhotoScreen(R.id.et_bank_photo, () -> Constants.ADD_BINDING_BANK_ZHENG = Constants.ADD_BINDING_BANK_FAN = "u");
        assertTrue(button.isEnabled());

        type(bind, R.id.et_bank_name, "钱七"); // another holder: also the holder's ID and the settlement letter
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_bind_jiesuanshu).getVisibility());
        assertFalse(button.isEnabled());
        leavePhotoScreen(R.id.et_bank_shenfen_photo, () -> Constants.ADD_CHIKAREN_PHOTO_ZHENG = Constants.ADD_CHIKAREN_PHOTO_FAN = "u");
        // The holder ID alone is not enough, because the settlement letter is also needed.
        assertFalse(button.isEnabled());
        leavePhotoScreen(R.id.et_bank_jiesuanshu, () -> Constants.ADD_STORE_PHOTO_JIESUANSHU = "u");
        assertTrue(button.isEnabled());
    }

    @Test
    public void storeTypeThreeNeedsOnlyTheCardPhotosWhoeverHoldsTheCard() {
        // The store type is set before the binding screen is rebuilt from the same intent, so the
        // new screen is created with type 3.
        Constants.ADD_STORE_TYPE = 3;
        bind = Robolectric.buildActivity(AddBindingBankActivity.class, bind.getIntent()).setup().get();
        View button = bind.findViewById(R.id.but_bank_binding);
        type(bind, R.id.et_bank_name, "钱七");
        fillCard();
        type(bind, R.id.et_bank_code, "123456");
        assertFalse(button.isEnabled());
        // Even with another holder's name, type 3 turns the button on once both card photos are
        // set.
        leavePhotoScreen(R.id.et_bank_photo, () -> Constants.ADD_BINDING_BANK_ZHENG = Constants.ADD_BINDING_BANK_FAN = "u");
        assertTrue(button.isEnabled());
    }

    @Test
    public void branchNeedsBankAndRegionAndASearchedBranchComesBack() {
        click(bind, R.id.et_bank_branch);
        // Without a bank, tapping the branch field shows the binding_bank_type prompt; with a bank
        // but no region, it asks for the region.
        assertEquals(bind.getString(R.string.binding_bank_type), latestPrompt());
        chooseBank("招商银行");
        click(bind, R.id.et_bank_branch);
        assertEquals("请选择所属地区", latestPrompt());
        chooseRegion();

        click(bind, R.id.et_bank_branch);
        BankBranchActivity branch = open(bind, BankBranchActivity.class);
        ListView list = branch.findViewById(R.id.lv_bank_branch);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2); // that bank's, in that district
        click(branch, R.id.tv_branch_search);
        // Search is a further screen opened from the branch list; typing 科技 lists the matching
        // branch, and the pick passes back through the branch screen to the binding screen.
        SearchBranchActivity search = open(branch, SearchBranchActivity.class);
        type(search, R.id.et_search_content, "科技");
        pick(search.findViewById(R.id.search_listview), "招商银行深圳科技园支行");
        back(branch, search);
        back(bind, branch);
        assertEquals("招商银行深圳科技园支行", text(bind, R.id.et_bank_branch));
        chooseRegion(); // the branch of the region picked before is not kept
        assertEquals("", text(bind, R.id.et_bank_branch));
    }

    /**
     * Picks name on the bank list screen and checks that the binding screen shows it.
     */
    private void chooseBank(String name) {
        click(bind, R.id.et_bank_type);
        BankType2Activity banks = open(bind, BankType2Activity.class);
        pick(banks.findViewById(R.id.lv_bank_type), name);
        back(bind, banks);
        assertEquals(name, text(bind, R.id.et_bank_type));
    }

    /**
     * Always picks 广东省, 深圳市, 南山区 and checks the space-joined text in the region field.
     */
    private void chooseRegion() {
        click(bind, R.id.et_bank_address);
        pickRegion("广东省", "深圳市", "南山区");
        assertEquals("广东省 深圳市 南山区", text(bind, R.id.et_bank_address));
    }

    /** Keys in the card number and picks bank, region, branch and phone. */
    private void fillCard() {
        // Leaves out the verification code and the photos, so each test decides what else the
        // button needs.
        keyIn("6225880000000001");
        chooseBank("招商银行");
        chooseRegion();
        click(bind, R.id.et_bank_branch);
        BankBranchActivity branch = open(bind, BankBranchActivity.class);
        pick(branch.findViewById(R.id.lv_bank_branch), "招商银行深圳南山支行");
        back(bind, branch);
        type(bind, R.id.et_bank_phone, "13900000009");
    }

    /**
     * Opens the keypad from the account field, presses one key per digit, hides the keypad and
     * checks the field holds exactly the digits.
     */
    private void keyIn(String digits) {
        click(bind, R.id.et_bank_account);
        for (char c : digits.toCharArray()) {
            click(bind, KEYS[c - '0']);
        }
        click(bind, R.id.tv_bank_hide_key);
        assertEquals(digits, text(bind, R.id.et_bank_account));
    }

    /** Opens the photo screen from field and comes back as it would after uploads stored their URLs. */
    private void leavePhotoScreen(int field, Runnable uploads) {
        click(bind, field);
        uploads.run();
        // The photo screen is answered with RESULT_CANCELED and no data, so only the ADD_* values
        // set beforehand can change what the binding screen shows.
        shadowOf(bind).receiveResult(shadowOf(bind).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
    }

    /**
     * Message of the latest alert dialog, where the binding screen puts its prompts.
     */
    private static String latestPrompt() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }
}
