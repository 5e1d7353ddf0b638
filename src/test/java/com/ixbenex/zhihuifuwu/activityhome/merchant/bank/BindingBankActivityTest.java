/*
 * Covers binding a settlement card from a store's data screen. Each sub-screen (bank picker, photo
 * screens, branch list) is opened from the screen whose click started it and closed back into it.
 * The final checks read the store record held by the test server. One test binds a first card for
 * a waiting store. Another replaces a failed store's bound card with a card held by someone other
 * than the legal person, which needs extra photos. A third checks the keypad's length cap.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.BankBranchActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.bankphoto.BankPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.bankphoto.ChikarenPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.bankphoto.JisuanshuPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.banktype.BankType2Activity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.data.MerchantDataActivity;
import com.ixbenex.zhihuifuwu.utils.Constants;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

public class BindingBankActivityTest extends MerchantTest {
    /**
     * Ordered by digit, so KEYS[c - '0'] maps the character '6' to the key ll_bank_shu6.
     */
    private static final int[] KEYS = {R.id.ll_bank_shu0, R.id.ll_bank_shu1, R.id.ll_bank_shu2, R.id.ll_bank_shu3,
            R.id.ll_bank_shu4, R.id.ll_bank_shu5, R.id.ll_bank_shu6, R.id.ll_bank_shu7, R.id.ll_bank_shu8, R.id.ll_bank_shu9};

    @Test
    public void aNewCardIsBoundToAStoreWithoutOne() throws Exception {
        MerchantDataActivity data = openData(WAITING); // type 3: always a card-holder account
        assertEquals("", text(data, R.id.et_account_bank));
        click(data, R.id.et_account_bank);
        BindingBankActivity bind = open(data, BindingBankActivity.class);
        // A type-3 store gets no account-type choice.
        assertEquals(View.GONE, bind.findViewById(R.id.ll_bind_type).getVisibility());
        type(bind, R.id.et_bank_name, "孙八"); // the legal person: only the card photos are needed
        click(bind, R.id.et_bank_type);
        BankType2Activity banks = open(bind, BankType2Activity.class);
        pick(banks.findViewById(R.id.lv_bank_type), "中国建设银行");
        back(bind, banks);
        click(bind, R.id.et_bank_account);
        // The card number goes in through the on-screen keypad, one key per digit.
        for (char c : "6217000000000005".toCharArray()) click(bind, KEYS[c - '0']);
        // The keypad is hidden before later fields are clicked.
        click(bind, R.id.tv_bank_hide_key);

        click(bind, R.id.et_bank_photo);
        BankPhotoActivity card = open(bind, BankPhotoActivity.class);
        // The front and back image values are kept to compare with the record's bank_img_a and
        // bank_img_b at the end.
        String front = photo(card, R.id.iv_bank_zheng_camera, true, () -> Constants.BINDING_BANK_ZHENG);
        String back = photo(card, R.id.iv_bank_fan_camera, false, () -> Constants.BINDING_BANK_FAN);
        click(card, R.id.tv_base_complete);
        back(bind, card);
        assertEquals("已上传", text(bind, R.id.et_bank_photo));

        click(bind, R.id.et_bank_address);
        pickRegion("广东省", "深圳市", "南山区");
        click(bind, R.id.et_bank_branch);
        BankBranchActivity branch = open(bind, BankBranchActivity.class);
        pick(branch.findViewById(R.id.lv_bank_branch), "中国建设银行深圳南山支行");
        back(bind, branch);
        type(bind, R.id.et_bank_phone, "13900000005");
        click(bind, R.id.tv_bank_code);
        // Waiting for the sent toast makes sure the server has issued a code before lastSmsCode
        // reads it.
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.et_bank_code, server.lastSmsCode("13900000005"));
        // The bind button is only expected to be enabled once every required field and the code
        // are filled.
        assertTrue(bind.findViewById(R.id.but_bank_binding).isEnabled());
        click(bind, R.id.but_bank_binding);
        await(bind::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        back(data, bind);
        assertEquals("已绑定", text(data, R.id.et_account_bank));
        // After the data screen reloads the record, the account field is disabled, so
        // tv_mer_modify must be tapped before it can be clicked.
        await(() -> !data.findViewById(R.id.et_account_bank).isEnabled()); // the record is loaded again
        click(data, R.id.tv_mer_modify);
        click(data, R.id.et_account_bank);
        BankInfoActivity info = open(data, BankInfoActivity.class);
        // The info screen shows the bank and the last four digits: 6217000000000005 gives 0005.
        assertEquals("中国建设银行 0005", text(info, R.id.tv_bank_name) + " " + text(info, R.id.tv_bank_account));

        Map<String, Object> r = store(WAITING);
        // The server record takes the account type 01 together with the holder, number and bank
        // entered.
        assertEquals("01 孙八 6217000000000005 中国建设银行", r.get("store_bank_type") + " " + r.get("store_bank_name") + " "
                + r.get("store_bank_no") + " " + r.get("bank_name"));
        assertEquals("105584000011 中国建设银行深圳南山支行 南山区 13900000005", r.get("bank_no") + " " + r.get("sub_bank_name")
                + " " + r.get("bank_area_name") + " " + r.get("store_bank_phone"));
        assertEquals(front + back, "" + r.get("bank_img_a") + r.get("bank_img_b"));
    }

    @Test
    public void theBoundCardIsShownAndReplacedByAnotherHoldersCard() throws Exception {
        // The failed store already has a card, so the field opens BankInfoActivity instead of the
        // binding form.
        MerchantDataActivity data = openData(FAILED);
        click(data, R.id.tv_mer_modify);
        click(data, R.id.et_account_bank);
        BankInfoActivity info = open(data, BankInfoActivity.class);
        assertEquals("招商银行 0006", text(info, R.id.tv_bank_name) + " " + text(info, R.id.tv_bank_account));

        click(info, R.id.tv_bank_replace);
        // Replacing opens the binding form with the bound card's holder, bank, number, photo
        // state, region and branch filled in.
        BindingBankActivity bind = open(info, BindingBankActivity.class); // filled in with the bound card
        assertEquals("周九 招商银行 6225880000000006 已上传", text(bind, R.id.et_bank_name) + " " + text(bind, R.id.et_bank_type)
                + " " + text(bind, R.id.et_bank_account) + " " + text(bind, R.id.et_bank_photo));
        assertEquals("广东省 深圳市 南山区 招商银行深圳南山支行", text(bind, R.id.et_bank_address) + " " + text(bind, R.id.et_bank_branch));
        type(bind, R.id.et_bank_name, "钱七"); // not the legal person: the holder's ID and a settlement letter too
        // A holder name that differs from the legal person makes the holder-ID row visible.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_bind_shenfen).getVisibility());
        click(bind, R.id.et_bank_shenfen_photo);
        ChikarenPhotoActivity holder = open(bind, ChikarenPhotoActivity.class);
        String holderId = photo(holder, R.id.iv_photo_zheng_camera, true, () -> Constants.CHIKAREN_PHOTO_ZHENG);
        photo(holder, R.id.iv_photo_fan_camera, false, () -> Constants.CHIKAREN_PHOTO_FAN);
        click(holder, R.id.tv_base_complete);
        back(bind, holder);
        click(bind, R.id.et_bank_jiesuanshu);
        JisuanshuPhotoActivity letter = open(bind, JisuanshuPhotoActivity.class);
        String letterImg = photo(letter, R.id.iv_jiesuan_photo, true, () -> Constants.STORE_PHOTO_JIESUANSHU);
        click(letter, R.id.tv_base_complete);
        back(bind, letter);
        click(bind, R.id.et_bank_account);
        // Four deletes remove the trailing 0006 of 6225880000000006; typing 1234 gives
        // 6225880000001234.
        for (int i = 0; i < 4; i++) click(bind, R.id.ll_bank_delete);
        for (char c : "1234".toCharArray()) click(bind, KEYS[c - '0']);
        click(bind, R.id.tv_bank_code);
        // This waits on the server-issued code directly rather than on the toast.
        await(() -> server.lastSmsCode("13900000006") != null);
        type(bind, R.id.et_bank_code, server.lastSmsCode("13900000006"));
        click(bind, R.id.but_bank_binding);
        await(bind::isFinishing);
        back(info, bind);
        back(data, info); // the record is loaded again
        // The save reaches the record asynchronously, so the wait polls until the new card number
        // appears.
        await(() -> "6225880000001234".equals(store(FAILED).get("store_bank_no")));
        assertEquals("钱七 " + holderId + " " + letterImg, store(FAILED).get("store_bank_name") + " "
                + store(FAILED).get("bank_sfz_img_a") + " " + store(FAILED).get("store_auth_bank_img"));

        await(() -> !data.findViewById(R.id.et_account_bank).isEnabled());
        click(data, R.id.tv_mer_modify);
        click(data, R.id.et_account_bank);
        // The info screen now shows the new last four digits, 1234.
        assertEquals("1234", text(open(data, BankInfoActivity.class), R.id.tv_bank_account));
    }

    @Test
    public void cardNumberKeypadStopsAtTwentyDigits() {
        MerchantDataActivity data = openData(WAITING);
        click(data, R.id.et_account_bank);
        BindingBankActivity bind = open(data, BindingBankActivity.class);
        click(bind, R.id.et_bank_account);
        // Twenty-one presses give 20 digits, because the keypad ignores the 21st; one delete then
        // leaves 19.
        for (int i = 0; i < 21; i++) click(bind, R.id.ll_bank_shu1);
        assertEquals("11111111111111111111", text(bind, R.id.et_bank_account));
        click(bind, R.id.ll_bank_delete);
        assertEquals("1111111111111111111", text(bind, R.id.et_bank_account));
    }
}
