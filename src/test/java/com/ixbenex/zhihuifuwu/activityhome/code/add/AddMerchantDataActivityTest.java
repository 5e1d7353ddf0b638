/*
 * Exercises the merchant data form section by section as agent 3 fills it in: legal person, store,
 * licences by store type, bank and Alipay accounts, and submission. Each sub-screen is opened from
 * the intent the form started and fed real photos through the camera or gallery result path. It is
 * then completed and its result handed back, after which the form field reads 已上传. submit() clicks
 * the submit button, waits for the form to finish into AddMerchantSuccessActivity and returns the
 * single store record the server now holds, which each test checks field by field.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.add;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.ImageView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.OnboardingTest;
import com.ixbenex.zhihuifuwu.activityhome.code.addbank.AddBindingBankActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddBusinessLicenceActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddMenkouPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddPermitLicenceActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddPhotoIDActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddShouchiPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddTopPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddWithinPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addresscode.AddStoreAddressActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.ali.BindingAliActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantDataBean;
import com.ixbenex.zhihuifuwu.datatimedialog.wheel.WheelView;
import com.ixbenex.zhihuifuwu.network.CallBack;
import com.ixbenex.zhihuifuwu.network.OKHttp3ClientHelper;
import com.ixbenex.zhihuifuwu.timeDialog.LoopView;
import com.ixbenex.zhihuifuwu.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

public class AddMerchantDataActivityTest extends OnboardingTest {
    /**
     * Keypad buttons of the ID-number keyboard indexed by digit, so ID_KEYS[c - '0'] presses the
     * key for character c; the X and delete keys are separate ids.
     */
    private static final int[] ID_KEYS = {R.id.ll_id_shu0, R.id.ll_id_shu1, R.id.ll_id_shu2, R.id.ll_id_shu3, R.id.ll_id_shu4,
            R.id.ll_id_shu5, R.id.ll_id_shu6, R.id.ll_id_shu7, R.id.ll_id_shu8, R.id.ll_id_shu9};
    private AddMerchantDataActivity form;

    @Before
    public void openForm() {
        // as ActivationCodeActivity opens it: no extras
        form = Robolectric.buildActivity(AddMerchantDataActivity.class).setup().get();
    }

    @Test
    public void legalPersonIdPhotosNameIdNumberAndPhoneAreSubmitted() throws Exception {
        click(form, R.id.et_logal_photo);
        AddPhotoIDActivity id = open(form, AddPhotoIDActivity.class);
        // The front side arrives through the camera path and the back side through the gallery
        // path, so both result codes of the ID photo screen are used; each call returns the
        // uploaded URL once its static is set.
        String front = photo(id, R.id.iv_photo_zheng_camera, true, () -> Constants.ADD_LOGAL_PHOTO_ZHENG);
        String back = photo(id, R.id.iv_photo_fan_camera, false, () -> Constants.ADD_LOGAL_PHOTO_FAN);
        // Complete is enabled once both sides have a stored URL.
        assertTrue(id.findViewById(R.id.tv_base_complete).isEnabled());
        click(id, R.id.tv_base_complete);
        back(form, id);
        assertEquals("已上传", text(form, R.id.et_logal_photo));

        type(form, R.id.et_logal_name, "赵六");
        click(form, R.id.et_logal_ID);
        assertEquals(View.VISIBLE, form.findViewById(R.id.app_id_keyboard).getVisibility());
        for (char c : "4403051990010112".toCharArray()) click(form, ID_KEYS[c - '0']);
        // After the sixteen digits, X makes 17 characters and delete removes it again; then 3 and
        // X bring the field to the 18 characters 44030519900101123X.
        click(form, R.id.ll_id_x);
        click(form, R.id.ll_id_delete);
        click(form, R.id.ll_id_shu3);
        click(form, R.id.ll_id_x);
        for (int i = 0; i < 3; i++) click(form, R.id.ll_id_shu5); // the field takes 20: the 21st key is dropped
        // Two 5s were accepted as the 19th and 20th characters, so two deletes take the field back
        // to the 18-character number asserted below.
        for (int i = 0; i < 2; i++) click(form, R.id.ll_id_delete);
        // Hiding the keyboard keeps the keyed text in et_logal_ID.
        click(form, R.id.tv_real_hide);
        assertEquals(View.GONE, form.findViewById(R.id.app_id_keyboard).getVisibility());
        assertEquals("44030519900101123X", text(form, R.id.et_logal_ID));
        type(form, R.id.et_logal_phone, "13900000009");

        // Name, ID number and phone come from the fields, and the ID photo URLs come from the two
        // uploads.
        Map<String, Object> r = submit();
        assertEquals("赵六", r.get("head_name"));
        assertEquals("44030519900101123X", r.get("head_sfz_no"));
        assertEquals("13900000009", r.get("people_phone"));
        assertEquals(front, r.get("head_sfz_img_a"));
        assertEquals(back, r.get("head_sfz_img_b"));
    }

    @Test
    public void storeNameAddressTypeCategoryAndPhotosAreSubmitted() throws Exception {
        type(form, R.id.et_store_name, "南山好味餐厅");
        click(form, R.id.et_store_address);
        AddStoreAddressActivity address = open(form, AddStoreAddressActivity.class);
        click(address, R.id.et_address_sheng);
        pickRegion("广东省", "深圳市", "南山区");
        type(address, R.id.et_address_details, "科技园路1号");
        click(address, R.id.tv_base_complete);
        back(form, address);
        // The form field joins province, city and district with spaces and appends the detail
        // line, while the record keeps them apart as area_code, city_name and store_address.
        assertEquals("广东省 深圳市 南山区 科技园路1号", text(form, R.id.et_store_address));

        pickStoreType("个体工商户");
        click(form, R.id.et_store_category);
        // The category wheel is looked up in the form itself, so the test waits for it to be
        // attached before turning it to row 1.
        await(() -> form.findViewById(R.id.picker_options1) != null);
        ((WheelView) form.findViewById(R.id.picker_options1)).setCurrentItem(1);
        click(form, R.id.picker_sure);
        // Row 1 of the wheel is 零售, which the record stores as category_id "102" together with its
        // name.
        assertEquals("零售", text(form, R.id.et_store_category));

        click(form, R.id.et_store_top);
        AddTopPhotoActivity top = open(form, AddTopPhotoActivity.class);
        String logo = photo(top, R.id.iv_top_photo, true, () -> Constants.ADD_STORE_PHOTO_TOP);
        click(top, R.id.tv_base_complete);
        back(form, top);
        assertEquals("已上传", text(form, R.id.et_store_top));

        click(form, R.id.et_store_within);
        AddWithinPhotoActivity within = open(form, AddWithinPhotoActivity.class);
        // The three interior photos mix two gallery picks and one camera shot, and they land in
        // store_img_a, store_img_b and store_img_c in that order.
        String a = photo(within, R.id.iv_top_photo1, false, () -> Constants.ADD_STORE_PHOTO_WITHIN1);
        String b = photo(within, R.id.iv_top_photo2, false, () -> Constants.ADD_STORE_PHOTO_WITHIN2);
        String c = photo(within, R.id.iv_top_photo3, true, () -> Constants.ADD_STORE_PHOTO_WITHIN3);
        click(within, R.id.tv_base_complete);
        back(form, within);
        assertEquals("已上传", text(form, R.id.et_store_within));

        Map<String, Object> r = submit();
        assertEquals("南山好味餐厅", r.get("store_name"));
        assertEquals("440305", r.get("area_code"));
        assertEquals("深圳市", r.get("city_name"));
        assertEquals("科技园路1号", r.get("store_address"));
        // 个体工商户 is sent as store_type 1; the other tests show 企业商户 as 2 and 小微商户 as 3.
        assertEquals(1, r.get("store_type"));
        assertEquals("个体工商户", r.get("store_type_name"));
        assertEquals("102", r.get("category_id"));
        assertEquals("零售", r.get("category_name"));
        assertEquals(logo, r.get("store_logo_img"));
        // Concatenating both sides compares all three URLs, in order, with one assert.
        assertEquals(a + b + c, "" + r.get("store_img_a") + r.get("store_img_b") + r.get("store_img_c"));
    }

    @Test
    public void licenceAndOpeningPermitForStoreTypesOneAndTwo() throws Exception {
        pickStoreType("企业商户");
        // With 企业商户 (type 2) picked, the licence section shows the opening-permit row and hides
        // the doorway row.
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_licence_open).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.ll_licence_menkou).getVisibility());

        click(form, R.id.et_licence_license);
        AddBusinessLicenceActivity licence = open(form, AddBusinessLicenceActivity.class);
        String licenceImg = photo(licence, R.id.iv_business_photo, false, () -> Constants.ADD_LICENCE_PHOTO_YINGYE);
        type(licence, R.id.et_business_account, "91440300MA5D0009");
        assertFalse(licence.findViewById(R.id.tv_base_complete).isEnabled()); // the end date is missing
        click(licence, R.id.iv_business_open); // long-term: no end date
        assertTrue(licence.findViewById(R.id.tv_base_complete).isEnabled());
        // Turning long-term off again disables complete, so the date picked next is what enables
        // it.
        click(licence, R.id.iv_business_open);
        assertFalse(licence.findViewById(R.id.tv_base_complete).isEnabled());
        click(licence, R.id.et_business_time);
        Dialog date = ShadowDialog.getLatestDialog();
        ((LoopView) date.findViewById(R.id.picker_loop_year)).setCurrentItem(2030 - 2015);
        ((LoopView) date.findViewById(R.id.picker_loop_month)).setCurrentItem(5);
        ((LoopView) date.findViewById(R.id.picker_loop_day)).setCurrentItem(14);
        date.findViewById(R.id.picker_sure).performClick();
        assertEquals("2030-06-15", text(licence, R.id.et_business_time));
        click(licence, R.id.tv_base_complete);
        back(form, licence);
        assertEquals("已上传", text(form, R.id.et_licence_license));

        click(form, R.id.et_licence_open);
        AddPermitLicenceActivity permit = open(form, AddPermitLicenceActivity.class);
        String permitImg = photo(permit, R.id.iv_shou_photo, true, () -> Constants.ADD_LICENCE_PHOTO_OPEN);
        click(permit, R.id.tv_base_complete);
        back(form, permit);
        assertEquals("已上传", text(form, R.id.et_licence_open));

        Map<String, Object> r = submit();
        assertEquals(2, r.get("store_type"));
        assertEquals("91440300MA5D0009", r.get("store_license_no"));
        assertEquals("2030-06-15", r.get("store_license_time"));
        assertEquals(licenceImg, r.get("store_license_img"));
        assertEquals(permitImg, r.get("store_industrylicense_img"));
    }

    @Test
    public void handHeldAndDoorwayPhotosForStoreTypeThree() throws Exception {
        // With 小微商户 (type 3) the licence row is hidden and the hand-held photo row is shown.
        pickStoreType("小微商户");
        assertEquals(View.GONE, form.findViewById(R.id.ll_licence_license).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ll_licence_shouchi).getVisibility());

        click(form, R.id.et_licence_shouchi);
        AddShouchiPhotoActivity shouchi = open(form, AddShouchiPhotoActivity.class);
        String handHeld = photo(shouchi, R.id.iv_shou_photo, false, () -> Constants.ADD_STORE_PHOTO_SHOUCHI);
        click(shouchi, R.id.tv_base_complete);
        back(form, shouchi);
        assertEquals("已上传", text(form, R.id.et_licence_shouchi));

        click(form, R.id.et_licence_menkou);
        AddMenkouPhotoActivity menkou = open(form, AddMenkouPhotoActivity.class);
        String doorway = photo(menkou, R.id.iv_shou_photo, true, () -> Constants.ADD_STORE_PHOTO_MENKOU);
        click(menkou, R.id.iv_shou_delete); // a deleted photo is not kept
        assertEquals("", Constants.ADD_STORE_PHOTO_MENKOU);
        assertFalse(menkou.findViewById(R.id.tv_base_complete).isEnabled());
        // Leaving by the back button without completing leaves the form field empty, so the photo
        // is taken again on a fresh screen.
        click(menkou, R.id.ll_bass_back);
        back(form, menkou);
        assertEquals("", text(form, R.id.et_licence_menkou));
        click(form, R.id.et_licence_menkou);
        menkou = open(form, AddMenkouPhotoActivity.class);
        doorway = photo(menkou, R.id.iv_shou_photo, true, () -> Constants.ADD_STORE_PHOTO_MENKOU);
        click(menkou, R.id.tv_base_complete);
        back(form, menkou);
        assertEquals("已上传", text(form, R.id.et_licence_menkou));

        Map<String, Object> r = submit();
        assertEquals(handHeld, r.get("head_sc_img"));
        assertEquals(doorway, r.get("head_store_img"));
        // Store type 3 leaves the record with no store_license_img value.
        assertNull(r.get("store_license_img"));
    }

    @Test
    public void aDoorwayPhotoAnsweredAfterItsScreenIsGoneChangesNothing() throws Exception {
        pickStoreType("小微商户");
        click(form, R.id.et_licence_menkou);
        // Built through a controller rather than open() so the test can drive the screen's
        // lifecycle down to destroy while the upload is in flight.
        ActivityController<AddMenkouPhotoActivity> menkou = Robolectric.buildActivity(AddMenkouPhotoActivity.class,
                shadowOf(form).getNextStartedActivity()).setup();
        hand(menkou.get(), R.id.iv_shou_photo, true);
        menkou.pause().stop().destroy();
        // Once the shared OkHttp client's dispatcher has no running calls, the upload's answer has
        // arrived after the screen was gone.
        await(() -> OKHttp3ClientHelper.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        assertEquals("", Constants.ADD_STORE_PHOTO_MENKOU);
    }

    @Test
    public void alipayShowsTheAuthQrAndTheBoundAccountOnReturn() {
        // the store id the form made, as it hands it to the bank binding (no record yet: status 2)
        click(form, R.id.et_account_bank);
        String storeId = open(form, AddBindingBankActivity.class).getIntent().getStringExtra("bank_info_store_id_f");

        click(form, R.id.et_account_ali);
        BindingAliActivity ali = open(form, BindingAliActivity.class);
        ImageView qr = ali.findViewById(R.id.iv_ali_code);
        // The authorisation QR is loaded asynchronously, so the test waits until the ImageView
        // holds a drawable.
        await(() -> qr.getDrawable() != null);
        click(ali, R.id.ll_bass_back);
        back(form, ali); // the store has no record yet: 门店未认证, which the form passes over

        // the merchant authorised in Alipay (not rebuilt), which set the account on the store's record
        Map<String, Object> store = new HashMap<>(Map.of("id", 99, "user_id", 3, "store_id", storeId,
                "store_alipay_account", "shop@example.com"));
        // Adding the record straight to the server's data under the form's store_id is enough for
        // the next return from the Alipay screen to find the account.
        server.data.stores.add(store);
        click(form, R.id.et_account_ali);
        ali = open(form, BindingAliActivity.class);
        click(ali, R.id.ll_bass_back);
        back(form, ali);
        // The account shows only after the form has queried the record, so the test waits for the
        // field text.
        await(() -> text(form, R.id.et_account_ali).equals("shop@example.com"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog); // no prompt was shown
    }

    @Test
    public void submitIsAlwaysOnAndAnEmptyFormIsRefusedByTheServer() {
        assertTrue(form.findViewById(R.id.but_submission).isEnabled()); // its code requires nothing
        click(form, R.id.but_submission);
        // Waits past the progress dialog for the message dialog carrying the server's answer.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("请填写商户资料", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The form stays open and the server holds no store for agent 3.
        assertFalse(form.isFinishing());
        assertTrue(server.data.storesOf(server.data.userById(3)).isEmpty());
    }

    @Test
    public void aSubmittedRecordIsReadBack() {
        type(form, R.id.et_logal_name, "赵六");
        type(form, R.id.et_store_name, "南山好味餐厅");
        pickStoreType("小微商户");
        // store_id is taken from the record that submit() returns and then queried back through
        // the model, not through the form.
        String storeId = (String) submit().get("store_id");

        // One-element array so the anonymous callback can hand its answer out to the awaiting
        // test.
        MerchantDataBean[] answer = {null};
        new AddMerchantDataModel().requestQueryAttestationInfo(storeId, new CallBack<MerchantDataBean>() {
            @Override
            public void onSuccess(MerchantDataBean bean) {
                answer[0] = bean;
            }
        });
        await(() -> answer[0] != null);
        // The read-back has status 1 and nests the submitted values under head_info and
        // store_info, with account_info present even though no account was bound.
        assertEquals(1, answer[0].status);
        assertEquals("赵六", answer[0].data.head_info.head_name);
        assertEquals("南山好味餐厅", answer[0].data.store_info.store_name);
        assertEquals(3, answer[0].data.store_info.store_type);
        assertEquals("小微商户", answer[0].data.store_info.store_type_name);
        assertNotNull(answer[0].data.account_info);
    }

    /**
     * Opens the store-type dialog, waits for its list, clicks the row showing name and checks the
     * form field shows it.
     */
    private void pickStoreType(String name) {
        click(form, R.id.et_store_type);
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.wevey_list) != null);
        pick(ShadowDialog.getLatestDialog().findViewById(R.id.wevey_list), name);
        assertEquals(name, text(form, R.id.et_store_type));
    }

    /**
     * Fails unless the form finishes and its next started screen is AddMerchantSuccessActivity;
     * record() also fails unless agent 3 has exactly one store, so a test can submit only once.
     */
    private Map<String, Object> submit() {
        click(form, R.id.but_submission);
        await(form::isFinishing);
        assertEquals(AddMerchantSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        return record();
    }
}
