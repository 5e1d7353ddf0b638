/*
 * Tests the merchant data screen for stores in three review states (FAILED, PASSED, WAITING): how
 * it shows the store's record, how the modify button unlocks editing, and how edits made on the
 * photo, address, licence and Alipay sub-screens come back and reach the record. Each test opens
 * the screen with openData, follows a tap into a sub-screen with open and comes back with back. It
 * then uses store to read or set the record, and await to wait for a save that finishes
 * asynchronously. A section is saved only when all its required fields are filled, so several
 * tests empty one required field first and fill it last to control when the save happens.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantBillActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantTest;
import com.ixbenex.zhihuifuwu.activityhome.merchant.address.StoreAddressActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.ali.BindingAliActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.BusinessLicenceActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.MenkouPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.PermitLicenceActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.PhotoIDActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.ShouchiPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.TopPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.WithinPhotoActivity;
import com.ixbenex.zhihuifuwu.datatimedialog.wheel.WheelView;
import com.ixbenex.zhihuifuwu.utils.Constants;

import org.junit.Test;

import java.util.Map;

public class MerchantDataActivityTest extends MerchantTest {
    /**
     * The keys of the on-screen ID keypad, indexed by digit so that ID_KEYS[c - '0'] is the key
     * for character c; for '3' that is 51 - 48 = 3, which gives ll_id_shu3.
     */
    private static final int[] ID_KEYS = {R.id.ll_id_shu0, R.id.ll_id_shu1, R.id.ll_id_shu2, R.id.ll_id_shu3, R.id.ll_id_shu4,
            R.id.ll_id_shu5, R.id.ll_id_shu6, R.id.ll_id_shu7, R.id.ll_id_shu8, R.id.ll_id_shu9};

    @Test
    public void theRecordFillsTheFourFoldingSectionsLockedUntilModify() {
        MerchantDataActivity data = openData(FAILED);
        // A FAILED record shows its state, and the action that goes with it, in the header.
        assertEquals("未通过", text(data, R.id.tv_mer_dai));
        assertEquals("查看原因", text(data, R.id.tv_mer_liji));
        // Joining the fields with spaces lets one assertion cover a whole section.
        assertEquals("周九 13900000006 440304198803034567 已上传", text(data, R.id.et_logal_name) + " "
                + text(data, R.id.et_logal_phone) + " " + text(data, R.id.et_logal_ID) + " " + text(data, R.id.et_logal_photo));
        assertEquals("深圳好味餐饮有限公司", text(data, R.id.et_store_name));
        assertEquals("广东省 深圳市 福田区 深南大道6号", text(data, R.id.et_store_address));
        assertEquals("企业商户 零售 已上传 已上传", text(data, R.id.et_store_type) + " " + text(data, R.id.et_store_category)
                + " " + text(data, R.id.et_store_top) + " " + text(data, R.id.et_store_within));
        assertEquals("已上传 已上传", text(data, R.id.et_licence_license) + " " + text(data, R.id.et_licence_open));
        assertEquals("已绑定", text(data, R.id.et_account_bank));
        assertEquals("zhoujiu@example.com", text(data, R.id.et_account_ali));

        // Each section starts folded, and tapping its header toggles it.
        View legal = data.findViewById(R.id.ll_legal_show);
        assertEquals(View.GONE, legal.getVisibility());
        click(data, R.id.ll_real_legal);
        assertEquals(View.VISIBLE, legal.getVisibility());
        click(data, R.id.ll_real_legal);
        assertEquals(View.GONE, legal.getVisibility());

        int[] fields = {R.id.et_logal_name, R.id.et_store_type, R.id.et_licence_open, R.id.et_account_bank, R.id.et_account_ali};
        // Until modify is tapped the fields are disabled; one field from each section is sampled
        // here.
        for (int f : fields) assertFalse(data.findViewById(f).isEnabled());
        click(data, R.id.tv_mer_modify);
        for (int f : fields) assertTrue(data.findViewById(f).isEnabled());
    }

    @Test
    public void legalPersonPhotosNameIdNumberAndPhoneAreSavedAndReloaded() throws Exception {
        MerchantDataActivity data = openData(PASSED);
        assertEquals("", text(data, R.id.et_logal_photo)); // no ID photos yet: the section is not complete
        click(data, R.id.tv_mer_modify);
        click(data, R.id.et_logal_photo);
        PhotoIDActivity id = open(data, PhotoIDActivity.class);
        // photo returns the value expected under the matching key of the record, which the await
        // below checks.
        String front = photo(id, R.id.iv_photo_zheng_camera, true, () -> Constants.LOGAL_PHOTO_ZHENG);
        String back = photo(id, R.id.iv_photo_fan_camera, false, () -> Constants.LOGAL_PHOTO_FAN);
        click(id, R.id.tv_base_complete);
        back(data, id);
        assertEquals("已上传", text(data, R.id.et_logal_photo));
        // Both ID images reach the record before any text field of the section is edited.
        await(() -> front.equals(store(PASSED).get("head_sfz_img_a")) && back.equals(store(PASSED).get("head_sfz_img_b")));

        // a complete section is sent on every change, so the phone is retyped last to send it once
        type(data, R.id.et_logal_phone, "");
        type(data, R.id.et_logal_name, "吴十");
        click(data, R.id.et_logal_ID);
        // Traced for the record's 18-character number: four deletes leave 14 characters; 1, 2, 3
        // and X make 18 again; two 5s reach the limit of 20 and the third is dropped; two deletes
        // bring it back to 18, ending in 123X.
        for (int i = 0; i < 4; i++) click(data, R.id.ll_id_delete);
        for (char c : "123".toCharArray()) click(data, ID_KEYS[c - '0']);
        click(data, R.id.ll_id_x);
        for (int i = 0; i < 3; i++) click(data, R.id.ll_id_shu5); // the field takes 20: the 21st key is dropped
        for (int i = 0; i < 2; i++) click(data, R.id.ll_id_delete);
        // The keypad is hidden before the field is read.
        click(data, R.id.tv_real_hide);
        assertEquals("44030519900101123X", text(data, R.id.et_logal_ID));
        type(data, R.id.et_logal_phone, "13900000099");
        // The phone is the last required field to be filled, so its arrival marks the single save
        // that also carries the name and ID checked next.
        await(() -> "13900000099".equals(store(PASSED).get("people_phone")));
        assertEquals("吴十 44030519900101123X", store(PASSED).get("head_name") + " " + store(PASSED).get("head_sfz_no"));

        // A new screen reads the record again, which shows that the edits were kept.
        MerchantDataActivity again = openData(PASSED);
        assertEquals("吴十 13900000099 44030519900101123X 已上传", text(again, R.id.et_logal_name) + " "
                + text(again, R.id.et_logal_phone) + " " + text(again, R.id.et_logal_ID) + " " + text(again, R.id.et_logal_photo));
    }

    @Test
    public void storeAddressTypeCategoryAndPhotosAreSavedAndReloaded() throws Exception {
        MerchantDataActivity data = openData(PASSED);
        click(data, R.id.tv_mer_modify);
        click(data, R.id.et_store_address);
        StoreAddressActivity address = open(data, StoreAddressActivity.class);
        click(address, R.id.et_address_sheng);
        // Province, city and district are chosen in that order.
        pickRegion("广东省", "深圳市", "福田区");
        type(address, R.id.et_address_details, "华强北路8号");
        click(address, R.id.tv_base_complete);
        back(data, address);
        assertEquals("广东省 深圳市 福田区 华强北路8号", text(data, R.id.et_store_address));
        // Choosing this type also changes which licence rows show, as the last test checks.
        pickStoreType(data, "企业商户");
        click(data, R.id.et_store_category);
        // The category wheel appears only after the tap, so the test waits for it before using it.
        await(() -> data.findViewById(R.id.picker_options1) != null);
        ((WheelView) data.findViewById(R.id.picker_options1)).setCurrentItem(2);
        // Wheel position 2 is the third category, whose name then fills the field.
        click(data, R.id.picker_sure);
        assertEquals("生活服务", text(data, R.id.et_store_category));

        click(data, R.id.et_store_top);
        TopPhotoActivity top = open(data, TopPhotoActivity.class);
        String logo = photo(top, R.id.iv_shou_photo, true, () -> Constants.STORE_PHOTO_TOP);
        click(top, R.id.tv_base_complete);
        back(data, top);
        assertEquals("已上传", text(data, R.id.et_store_top));

        click(data, R.id.et_store_within);
        WithinPhotoActivity within = open(data, WithinPhotoActivity.class);
        // Three interior photos, each saved under its own key: a, b and c.
        String a = photo(within, R.id.iv_top_photo1, false, () -> Constants.STORE_PHOTO_WITHIN1);
        String b = photo(within, R.id.iv_top_photo2, true, () -> Constants.STORE_PHOTO_WITHIN2);
        String c = photo(within, R.id.iv_top_photo3, false, () -> Constants.STORE_PHOTO_WITHIN3);
        click(within, R.id.tv_base_complete);
        back(data, within);
        assertEquals("已上传 已上传", text(data, R.id.et_store_top) + " " + text(data, R.id.et_store_within));

        Map<String, Object> r = store(PASSED);
        // The last of the three interior images is awaited, and the other fields are then read
        // from the same map.
        await(() -> c.equals(r.get("store_img_c")));
        assertEquals(logo + a + b, "" + r.get("store_logo_img") + r.get("store_img_a") + r.get("store_img_b"));
        // The record keeps both a code and a name for the area, and in the next check for the type
        // and the category.
        assertEquals("440304 福田区 华强北路8号", r.get("area_code") + " " + r.get("area_name") + " " + r.get("store_address"));
        assertEquals("2 企业商户 103 生活服务", r.get("store_type") + " " + r.get("store_type_name") + " "
                + r.get("category_id") + " " + r.get("category_name"));

        MerchantDataActivity again = openData(PASSED);
        assertEquals("广东省 深圳市 福田区 华强北路8号 企业商户 生活服务 已上传", text(again, R.id.et_store_address) + " "
                + text(again, R.id.et_store_type) + " " + text(again, R.id.et_store_category) + " " + text(again, R.id.et_store_within));
    }

    @Test
    public void licenceAndOpeningPermitAreSavedAndReloaded() throws Exception {
        MerchantDataActivity data = openData(PASSED); // type 1: licence and permit rows
        assertEquals("", text(data, R.id.et_licence_license)); // a number but no photo yet
        click(data, R.id.tv_mer_modify);
        click(data, R.id.et_licence_license);
        BusinessLicenceActivity licence = open(data, BusinessLicenceActivity.class);
        // The licence screen is filled from the record before anything is changed.
        assertEquals("91440300MA5D0001 2030-12-31", text(licence, R.id.et_business_account) + " " + text(licence, R.id.et_business_time));
        String licenceImg = photo(licence, R.id.iv_business_photo, false, () -> Constants.LICENCE_PHOTO_YINGYE);
        // The number is changed after the photo is taken, and both must reach the record.
        type(licence, R.id.et_business_account, "91440300MA5D0011");
        click(licence, R.id.tv_base_complete);
        back(data, licence);
        assertEquals("已上传", text(data, R.id.et_licence_license));
        // The number is awaited, then the image is checked as part of the same save.
        await(() -> "91440300MA5D0011".equals(store(PASSED).get("store_license_no")));
        assertEquals(licenceImg, store(PASSED).get("store_license_img"));

        click(data, R.id.et_licence_open);
        PermitLicenceActivity permit = open(data, PermitLicenceActivity.class);
        String permitImg = photo(permit, R.id.iv_shou_photo, true, () -> Constants.LICENCE_PHOTO_OPEN);
        click(permit, R.id.tv_base_complete);
        back(data, permit);
        await(() -> permitImg.equals(store(PASSED).get("store_industrylicense_img")));

        MerchantDataActivity again = openData(PASSED);
        assertEquals("已上传 已上传", text(again, R.id.et_licence_license) + " " + text(again, R.id.et_licence_open));
        click(again, R.id.tv_mer_modify);
        click(again, R.id.et_licence_license);
        // Reopening the licence screen from a new data screen shows the saved number, not the old
        // one.
        assertEquals("91440300MA5D0011", text(open(again, BusinessLicenceActivity.class), R.id.et_business_account));
    }

    @Test
    public void handHeldAndDoorwayPhotosOfATypeThreeStoreAreReplaced() throws Exception {
        MerchantDataActivity data = openData(WAITING);
        click(data, R.id.tv_mer_modify);
        // A WAITING store is of type 3, so the hand-held and doorway rows are the ones shown.
        click(data, R.id.et_licence_shouchi);
        ShouchiPhotoActivity shouchi = open(data, ShouchiPhotoActivity.class);
        // The existing photo is deleted first, so the new one replaces it.
        click(shouchi, R.id.iv_shou_delete);
        String handHeld = photo(shouchi, R.id.iv_shou_photo, true, () -> Constants.STORE_PHOTO_SHOUCHI);
        click(shouchi, R.id.tv_base_complete);
        back(data, shouchi);
        await(() -> handHeld.equals(store(WAITING).get("head_sc_img")));

        click(data, R.id.et_licence_menkou);
        MenkouPhotoActivity menkou = open(data, MenkouPhotoActivity.class);
        click(menkou, R.id.iv_shou_delete);
        // Leaving by the back control instead of complete keeps the deletion and adds no new
        // photo.
        click(menkou, R.id.ll_bass_back);
        back(data, menkou);
        assertEquals("", text(data, R.id.et_licence_menkou)); // deleted: asked for again

        click(data, R.id.et_licence_menkou);
        menkou = open(data, MenkouPhotoActivity.class);
        String doorway = photo(menkou, R.id.iv_shou_photo, false, () -> Constants.STORE_PHOTO_MENKOU);
        click(menkou, R.id.tv_base_complete);
        back(data, menkou);
        assertEquals("已上传", text(data, R.id.et_licence_menkou));
        await(() -> doorway.equals(store(WAITING).get("head_store_img")));
        // Saving the doorway photo leaves the hand-held image unchanged.
        assertEquals(handHeld, store(WAITING).get("head_sc_img"));
    }

    @Test
    public void alipayAuthorisationShowsTheAccountOnReturn() {
        MerchantDataActivity data = openData(WAITING);
        assertEquals("", text(data, R.id.et_account_ali));
        click(data, R.id.et_account_ali);
        BindingAliActivity ali = open(data, BindingAliActivity.class);
        ImageView qr = ali.findViewById(R.id.iv_ali_code);
        // The QR code loads asynchronously, so the test waits until it is drawn before going back.
        await(() -> qr.getDrawable() != null);
        // the merchant authorised in Alipay (not rebuilt), which set the account on the store's record
        store(WAITING).put("store_alipay_account", "sunba@example.com");
        click(ali, R.id.ll_bass_back);
        back(data, ali);
        // On return the screen reads the record again, which is how the account appears without
        // any input on this screen.
        await(() -> text(data, R.id.et_account_ali).equals("sunba@example.com"));
    }

    @Test
    public void theBillButtonOpensTheStoresBills() {
        MerchantDataActivity data = openData(PASSED);
        click(data, R.id.iv_bass_bill);
        // Robolectric records the started activity instead of launching it.
        Intent bills = shadowOf(data).getNextStartedActivity();
        assertEquals(MerchantBillActivity.class.getName(), bills.getComponent().getClassName());
        assertEquals(PASSED + " 深圳南山好味餐厅", bills.getStringExtra("bank_info_store_id_f") + " "
                + bills.getStringExtra("bank_info_store_name_f"));
    }

    @Test
    public void aSectionWithARequiredFieldEmptyIsNotSent() throws Exception {
        MerchantDataActivity data = openData(FAILED);
        click(data, R.id.tv_mer_modify);
        type(data, R.id.et_logal_phone, "");
        type(data, R.id.et_logal_name, "吴十");
        Thread.sleep(300); // what would have been sent has arrived by now
        shadowOf(Looper.getMainLooper()).idle();
        // Name and phone still hold the record's old values, so neither edit was saved.
        assertEquals("周九 13900000006", store(FAILED).get("head_name") + " " + store(FAILED).get("people_phone"));

        type(data, R.id.et_logal_phone, "13900000066");
        // Filling the phone completes the section, and the edited name is saved with it.
        await(() -> "吴十".equals(store(FAILED).get("head_name")));
    }

    @Test
    public void theLicenceRowsFollowTheStoreType() {
        MerchantDataActivity data = openData(WAITING);
        int[] rows = {R.id.ll_licence_license, R.id.ll_licence_open, R.id.ll_licence_shouchi, R.id.ll_licence_menkou};
        assertRows(data, rows, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE); // type 3: hand-held and doorway
        click(data, R.id.tv_mer_modify);
        pickStoreType(data, "企业商户");
        assertRows(data, rows, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        // For the enterprise type the permit hint is 请上传, while the individual type uses the
        // real_licence_open string resource.
        assertEquals("请上传", ((EditText) data.findViewById(R.id.et_licence_open)).getHint().toString());
        pickStoreType(data, "个体工商户");
        assertRows(data, rows, View.VISIBLE, View.VISIBLE, View.GONE, View.GONE);
        assertEquals(data.getString(R.string.real_licence_open), ((EditText) data.findViewById(R.id.et_licence_open)).getHint().toString());
        pickStoreType(data, "小微商户");
        // This type shows the same rows as the WAITING store had at the start.
        assertRows(data, rows, View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
    }

    private static void assertRows(MerchantDataActivity data, int[] rows, int... visibility) {
        // Visibilities are matched to rows by position, so there must be at least as many as there
        // are rows; the rows are licence, permit, hand-held and doorway, in that order.
        for (int i = 0; i < rows.length; i++) assertEquals(visibility[i], data.findViewById(rows[i]).getVisibility());
    }
}
