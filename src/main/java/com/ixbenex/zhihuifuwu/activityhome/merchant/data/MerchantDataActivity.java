/*
 * Shows a store's merchant certification record in four collapsible sections: legal person, store,
 * business licence and payout account. The record is loaded through the presenter on start and
 * filled in read-only, and the Modify action unlocks it. Each section is resubmitted on its own
 * once all of its required fields hold text. Many values live in static fields of Constants,
 * including photo references, address codes and the store type. Those fields are filled from the
 * loaded record or read after a child screen returns, and the submit helpers then read them. The
 * store id from the launching intent keys every request and is passed on to each child screen.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.data;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantBillActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.address.StoreAddressActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.ali.BindingAliActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bank.BankInfoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bank.BindingBankActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantDataBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.StoreCategoryBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.examine.ExamineFailActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.examine.ExamineMerchantActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.BusinessLicenceActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.MenkouPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.PermitLicenceActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.PhotoIDActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.ShouchiPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.TopPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.photo.WithinPhotoActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.CallKeyboardUtils;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A view in the presenter contract: clicks and child-screen results go to MerchantDataPresenter,
 * which reports back through the on...Success and on...Error callbacks below.
 */
public class MerchantDataActivity extends BaseAvtivity<MerchantDataContract.IPresenter> implements MerchantDataContract.IView {

    @BindView(R.id.iv_real_legal)
    ImageView ivRealLegal;
    @BindView(R.id.et_logal_name)
    EditText etLogalName;  //法人姓名
    @BindView(R.id.et_logal_phone)
    EditText etLogalPhone;
    @BindView(R.id.et_logal_ID)
    EditText etLogalID;    //法人身份证号
    @BindView(R.id.et_logal_photo)
    EditText etLogalPhoto; //法人身份证照
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_legal_show)
    LinearLayout llLegalShow;
    @BindView(R.id.et_store_name)
    EditText etStoreName;  //门店名称
    @BindView(R.id.et_store_type)
    EditText etStoreType; //门店行业
    @BindView(R.id.et_store_category)
    EditText etStoreCategory;
    @BindView(R.id.et_store_address)
    EditText etStoreAddress;
    @BindView(R.id.et_store_top)
    EditText etStoreTop; //收银台照
    @BindView(R.id.et_store_within)
    EditText etStoreWithin;
    @BindView(R.id.tv_mer_liji)
    TextView tvMerLiji;
    @BindView(R.id.ll_store_show)
    LinearLayout llStoreShow;
    @BindView(R.id.iv_real_store)
    ImageView ivRealStore;
    @BindView(R.id.iv_real_licence)
    ImageView ivRealLicence;
    @BindView(R.id.ll_licence_show)
    LinearLayout llLicenceShow;
    @BindView(R.id.iv_real_account)
    ImageView ivRealAccount;
    @BindView(R.id.ll_account_show)
    LinearLayout llAccountShow;
    @BindView(R.id.et_licence_license)
    EditText etLicenceLicense; //营业执照
    @BindView(R.id.et_licence_open)
    EditText etLicenceOpen;
    @BindView(R.id.et_licence_shouchi)
    EditText etLicenceShouchi; //收款委托书
    @BindView(R.id.et_licence_menkou)
    EditText etLicenceMenkou;
    @BindView(R.id.tv_licence_line)
    TextView tvLicenceLine;
    @BindView(R.id.app_id_keyboard)
    LinearLayout appIdKeyboard;
    @BindView(R.id.tv_licence_line2)
    TextView tvLicenceLine2;
    @BindView(R.id.ll_licence_shouchi)
    LinearLayout llLicenceShouchi;
    @BindView(R.id.tv_mer_dai)
    TextView tvMerDai;
    @BindView(R.id.ll_mer_shenhe)
    LinearLayout llMerShenhe;
    @BindView(R.id.ll_bass_merchant)
    LinearLayout llBassMerchant;
    @BindView(R.id.ll_licence_menkou)
    LinearLayout llLicenceMenkou;
    @BindView(R.id.ll_licence_license)
    LinearLayout llLicenceLicense;
    @BindView(R.id.ll_licence_open)
    LinearLayout llLicenceOpen;
    @BindView(R.id.et_account_ali)
    EditText etAccountAli;
    @BindView(R.id.et_account_bank)
    EditText etAccountBank;


    /**
     * Each section flag is toggled by showInfo through the section's header click and records
     * whether that section's body is expanded.
     */
    private boolean legalShow = false;//个人认证信息隐藏
    private boolean storeShow = false;//企业门店信息
    private boolean licenceShow = false;//营业执照信息
    private boolean accountShow = false;//收款认证信息
    /**
     * Holds the numeric store type id as a string, for example "2". It is passed to
     * requestAttestationStore next to the displayed type name.
     */
    private String store_type;//门店行业
    /**
     * Id of the chosen category. It is set from the loaded record or from the category dialog, and
     * is sent with the category name.
     */
    private String store_category_id;
    /**
     * Category names rebuilt for each category reply, in the same order as the beans, so the
     * dialog's picked index maps back to the same bean.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Last loaded account record. The bank click passes it on so the bank details screen can show
     * the current card.
     */
    private MerchantDataBean.DataBean.AccountInfoBean account_info;
    private String store_id;
    /**
     * Review status from the intent. "1", "2" and "3" choose the labels in initView and the target
     * of the review button.
     */
    private String status;
    private String status_desc;
    private String updated_at;
    /**
     * Mirrors the ID field while the custom keypad is in use: keys edit this buffer, and the field
     * is then rewritten from it.
     */
    private StringBuffer account = new StringBuffer();//键盘录入身份证号
    private String store_name;

    /**
     * The presenter keeps a reference to this view for its callbacks.
     */
    @Override
    protected MerchantDataContract.IPresenter createPresenter(IBaseView view) {
        return new MerchantDataPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_data;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.merchant_data_title));
        // Camera and storage access are asked for up front because several sections launch photo
        // screens.
        FullScreen.obtainCamera(this);
        FullScreen.verifyStoragePermissions(this);
        Intent intent = getIntent();
        // store_id must be set here before initData issues the first query with it.
        store_id = intent.getStringExtra("bank_info_store_id_f");
        store_name = intent.getStringExtra("bank_info_store_name_f");
        status = intent.getStringExtra("bank_info_status_f");
        status_desc = intent.getStringExtra("bank_info_status_desc_f");
        updated_at = intent.getStringExtra("bank_info_fail_time_f");
        if (status.equals("1")) {
            tvMerDai.setText("审核通过");
            tvMerLiji.setText("重新审核");
        } else if (status.equals("2")) {
            tvMerDai.setText("待审核");
            tvMerLiji.setText("立即审核");
        } else if (status.equals("3")) {
            tvMerDai.setText("未通过");
            tvMerLiji.setText("查看原因");
        }
        // Caps the ID field at 20 characters, the same limit showAccount and the query fill apply
        // to the keypad buffer.
        etLogalID.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    public void initData() {
        // The system keyboard starts hidden, and the window resizes rather than pans when it
        // appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Loads the saved record. The reply arrives in onQueryAttestationInfoSuccess.
        mPresenter.requestQueryAttestationInfo(store_id);
        // Each edit re-checks the legal-person section, and judgeLogal submits it as soon as all
        // four fields are filled.
        etLogalName.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgeLogal();
            }
        });
        etLogalPhone.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgeLogal();
            }
        });
        etLogalID.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // The check waits until the ID holds more than 15 characters. Typing an
                // 18-character ID first triggers judgeLogal at the 16th character, and every
                // further edit triggers it again.
                String trim = etLogalID.getText().toString().trim();
                if (trim.length() > 15) {
                    judgeLogal();
                }
            }
        });
        // Only the store name is typed. The other store fields change through dialogs or child
        // screens, whose handlers call judgeStore themselves.
        etStoreName.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgeStore();
            }
        });
    }

    /**
     * A single click handler for section headers, child-screen launchers, the custom ID keypad,
     * back and bill.
     */
    @OnClick({R.id.ll_real_legal, R.id.et_logal_photo, R.id.et_logal_ID, R.id.ll_real_store, R.id.et_store_address,
            R.id.et_store_type, R.id.et_store_category, R.id.et_store_top,
            R.id.et_store_within, R.id.ll_real_licence, R.id.et_licence_shouchi,
            R.id.et_licence_menkou, R.id.et_licence_license, R.id.et_licence_open,
            R.id.ll_real_account, R.id.et_account_ali, R.id.et_account_bank,
            R.id.tv_mer_modify, R.id.tv_mer_liji, R.id.tv_real_hide, R.id.ll_id_shu1,
            R.id.ll_id_shu2, R.id.ll_id_shu3, R.id.ll_id_shu4, R.id.ll_id_shu5, R.id.ll_id_shu6,
            R.id.ll_id_shu7, R.id.ll_id_shu8, R.id.ll_id_shu9, R.id.ll_id_x, R.id.ll_id_shu0,
            R.id.ll_id_delete, R.id.ll_bass_back, R.id.iv_bass_bill})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_real_legal://法人认证信息
                // showInfo returns the new state, so the result must be stored back in the flag,
                // or the next click would not collapse the section.
                legalShow = showInfo(legalShow, llLegalShow, ivRealLegal);
                break;
            case R.id.et_logal_photo://法人身份证照
                startActivityForResult(new Intent(this, PhotoIDActivity.class), Constants.UPLOAD_PHOTO_LOGAL);
                break;
            case R.id.et_logal_ID://法人身份证号
                // Makes the ID field focusable, since the tv_real_hide case turns that off, and
                // then swaps the system keyboard for the custom keypad so only digits and X can be
                // entered.
                etLogalID.setFocusable(true);
                etLogalID.setFocusableInTouchMode(true);
                etLogalID.requestFocus();
                etLogalID.requestFocusFromTouch();
                CallKeyboardUtils.hideSoftKeyboard(etLogalID, this);
                appIdKeyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_real_store://企业门店信息
                storeShow = showInfo(storeShow, llStoreShow, ivRealStore);
                break;
            case R.id.et_store_address://经营地址
                startActivityForResult(new Intent(this, StoreAddressActivity.class), Constants.CHOICE_STORE_ADDRESS);
                break;
            case R.id.et_store_type://门店类型
                // Only asks for the type list. The presenter's dialog then reports the chosen type
                // through onStoreTypeSuccess(String, int).
                mPresenter.requestStoreType();
                break;
            case R.id.et_store_category://门店类目
                mPresenter.requestStoreCategory();
                break;
            case R.id.et_store_top://收银台照
                startActivityForResult(new Intent(this, TopPhotoActivity.class), Constants.CHOICE_STORE_TOP_PHOTO);
                break;
            case R.id.et_store_within://门店内景照
                startActivityForResult(new Intent(this, WithinPhotoActivity.class), Constants.CHOICE_STORE_WITHIN_PHOTO);
                break;
            case R.id.ll_real_licence://营业执照信息
                licenceShow = showInfo(licenceShow, llLicenceShow, ivRealLicence);
                break;
            case R.id.et_licence_shouchi:
                startActivityForResult(new Intent(this, ShouchiPhotoActivity.class), Constants.LICENCE_OPEN_SHOUCHI);
                break;
            case R.id.et_licence_menkou:
                startActivityForResult(new Intent(this, MenkouPhotoActivity.class), Constants.LICENCE_OPEN_MENKOU);
                break;
            case R.id.et_licence_license://营业执照照
                startActivityForResult(new Intent(this, BusinessLicenceActivity.class), Constants.LICENCE_YINGYE_ZHIZHAO);
                break;
            case R.id.et_licence_open://开户照
                startActivityForResult(new Intent(this, PermitLicenceActivity.class), Constants.LICENCE_OPEN_ZHIZHAO);
                break;
            case R.id.ll_real_account://收款账户信息
                accountShow = showInfo(accountShow, llAccountShow, ivRealAccount);
                break;
            case R.id.et_account_ali://支付宝绑定账户
                startActivityForResult(new Intent(this, BindingAliActivity.class), Constants.ATTESTATION_BINDING_ALI);
                break;
            case R.id.et_account_bank://银行账户
                // The field reads "已绑定" once a card is bound, so non-empty text leads to the
                // details screen with the loaded account record. Empty text leads to binding a new
                // card.
                if (!TextUtils.isEmpty(etAccountBank.getText().toString())) {
                    Intent intent1 = new Intent(this, BankInfoActivity.class);
                    intent1.putExtra("real_bank_info_f", account_info);
                    intent1.putExtra("bank_info_store_id_f", store_id);
                    startActivityForResult(intent1, Constants.BANK_INFO_REPLACE);
                } else {
                    Intent intent2 = new Intent(this, BindingBankActivity.class);
                    intent2.putExtra("bank_info_store_id_f", store_id);
                    startActivityForResult(intent2, Constants.ATTESTATION_BINDING_BANK);
                }
                break;
            case R.id.tv_mer_modify://修改
                setOnclickModify();
                break;
            case R.id.tv_mer_liji://审核
                // Status "3" opens the failure screen with the reason and time taken from the
                // intent. Both "1" and "2" open the same review screen. Any other status does
                // nothing here.
                if (status.equals("3")) {
                    Intent intent = new Intent(this, ExamineFailActivity.class);
                    intent.putExtra("bank_info_store_id_f", store_id);
                    intent.putExtra("bank_info_fail_reason_f", status_desc);
                    intent.putExtra("bank_info_fail_time_f", updated_at);
                    startActivityForResult(intent, Constants.MERCHANT_EXAMINE_FAIL);
                } else if (status.equals("2")) {
                    Intent intent = new Intent(this, ExamineMerchantActivity.class);
                    intent.putExtra("bank_info_store_id_f", store_id);
                    startActivityForResult(intent, Constants.MERCHANT_EXAMINE);
                } else if (status.equals("1")) {
                    Intent intent = new Intent(this, ExamineMerchantActivity.class);
                    intent.putExtra("bank_info_store_id_f", store_id);
                    startActivityForResult(intent, Constants.MERCHANT_EXAMINE);
                }

                break;
            case R.id.tv_real_hide: //自定义键盘隐藏
                // Hides the keypad and makes the ID field unfocusable again, so touching it no
                // longer gives it focus until it is clicked again.
                appIdKeyboard.setVisibility(View.GONE);
                etLogalID.setFocusable(false);
                etLogalID.setFocusableInTouchMode(false);
                break;
            // Each key appends one character to the buffer, and showAccount then trims the buffer
            // and rewrites the field from it.
            case R.id.ll_id_shu1: //1
                account.append("1");
                showAccount();
                break;
            case R.id.ll_id_shu2:
                account.append("2");
                showAccount();
                break;
            case R.id.ll_id_shu3:
                account.append("3");
                showAccount();
                break;
            case R.id.ll_id_shu4:
                account.append("4");
                showAccount();
                break;
            case R.id.ll_id_shu5:
                account.append("5");
                showAccount();
                break;
            case R.id.ll_id_shu6:
                account.append("6");
                showAccount();
                break;
            case R.id.ll_id_shu7:
                account.append("7");
                showAccount();
                break;
            case R.id.ll_id_shu8:
                account.append("8");
                showAccount();
                break;
            case R.id.ll_id_shu9:
                account.append("9");
                showAccount();
                break;
            case R.id.ll_id_x:
                account.append("X");
                showAccount();
                break;
            case R.id.ll_id_shu0:
                account.append("0");
                showAccount();
                break;
            case R.id.ll_id_delete:
                // Removes the last buffered character. On an empty buffer nothing happens.
                deleteAccount();
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.iv_bass_bill:
                // Opens the bill screen for this store with its id and name. No result is expected
                // back.
                Intent intent = new Intent(this, MerchantBillActivity.class);
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_store_name_f", store_name);
                startActivity(intent);
                break;
        }
    }

    /**
     * Nothing on this screen changes when a section submission is accepted, in this callback and
     * in the two that follow.
     */
    @Override
    public void onAttestationHeadSuccess() {//法人认证信息提交
    }

    @Override
    public void onAttestationStoreSuccess() { //门店认证信息提交
    }

    @Override
    public void onAttestationLicenceSuccess() {//营业执照信息提交
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.ATTESTATION_BINDING_BANK) {//绑定银行卡
            // A null intent means nothing was bound, so the field is emptied and shows the prompt
            // hint again.
            if (data != null) {
                etAccountBank.setText("已绑定");
                // Reloads the whole record, so that the details screen gets the new card.
                mPresenter.requestQueryAttestationInfo(store_id);
            } else {
                etAccountBank.getText().clear();
                etAccountBank.setHint("请绑定");
            }
        } else if (requestCode == Constants.ATTESTATION_BINDING_ALI) {//绑定支付宝
            // Only the account section is fetched again. The reply lands in
            // onAttestationInfoSuccess, which refreshes the Alipay field.
            mPresenter.requestAttestationInfo(store_id, "account_info");

        } else if (requestCode == Constants.UPLOAD_PHOTO_LOGAL) { //传入身份证照片
            // Both ID card sides are required. With either side missing, the field is emptied,
            // which keeps judgeLogal from submitting.
            if (TextUtils.isEmpty(Constants.LOGAL_PHOTO_ZHENG) || TextUtils.isEmpty(Constants.LOGAL_PHOTO_FAN)) {
                etLogalPhoto.getText().clear();
                etLogalPhoto.setHint("请上传");
            } else {
                if (!TextUtils.isEmpty(Constants.LOGAL_PHOTO_NAME)) {
                    etLogalName.setText(Constants.LOGAL_PHOTO_NAME);
                }
                if (!TextUtils.isEmpty(Constants.LOGAL_PHOTO_HAO)) {
                    etLogalID.setText(Constants.LOGAL_PHOTO_HAO);
                    // The ID read with the photo replaces the keypad buffer, so later key presses
                    // continue from that number and not from old input.
                    account.delete(0, account.length());
                    account.append(Constants.LOGAL_PHOTO_HAO);
                }

                etLogalPhoto.setText("已上传");
            }
            judgeLogal();
        } else if (requestCode == Constants.CHOICE_STORE_ADDRESS) { //门店地址
            // The address text is changed only when all three region codes and the detail text are
            // present, in the same "region detail" form that the query fill uses.
            if (!TextUtils.isEmpty(Constants.ADDRESS_SHENG_CODE) &&
                    !TextUtils.isEmpty(Constants.ADDRESS_SHI_CODE) &&
                    !TextUtils.isEmpty(Constants.ADDRESS_QU_CODE) &&
                    !TextUtils.isEmpty(Constants.ADDRESS_DETAILS_NAME)) {
                etStoreAddress.setText(Constants.ADDRESS_CODE_NAME + " " +
                        Constants.ADDRESS_DETAILS_NAME);
            }
            judgeStore();
        } else if (requestCode == Constants.CHOICE_STORE_TOP_PHOTO) { //门店收台照
            if (TextUtils.isEmpty(Constants.STORE_PHOTO_TOP)) {
                etStoreTop.getText().clear();
                etStoreTop.setHint("请上传");
            } else {
                etStoreTop.setText("已上传");
            }
            judgeStore();
        } else if (requestCode == Constants.CHOICE_STORE_WITHIN_PHOTO) { //门店内景照
            if (TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN1) ||
                    TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN2) ||
                    TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN3)) {
                etStoreWithin.getText().clear();
                etStoreWithin.setHint("请上传");
            } else {
                etStoreWithin.setText("已上传");
            }
            judgeStore();
        } else if (requestCode == Constants.LICENCE_YINGYE_ZHIZHAO) { //营业执照照片
            // When openTime is true, the licence validity time is not required, so the number and
            // photo are enough. Otherwise all three are required. The query fill sets openTime to
            // false once the record holds a time.
            if (Constants.openTime) {
                if (TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE) ||
                        TextUtils.isEmpty(Constants.LICENCE_ZHIZHAO_BIANHAO)) {
                    etLicenceLicense.getText().clear();
                    etLicenceLicense.setHint("请上传");
                } else {
                    etLicenceLicense.setText("已上传");
                }
                judgeLicence();
            } else {
                if (TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE) ||
                        TextUtils.isEmpty(Constants.LICENCE_ZHIZHAO_TIME) ||
                        TextUtils.isEmpty(Constants.LICENCE_ZHIZHAO_BIANHAO)) {
                    etLicenceLicense.getText().clear();
                    etLicenceLicense.setHint("请上传");
                } else {
                    etLicenceLicense.setText("已上传");
                }
                judgeLicence();
            }
        } else if (requestCode == Constants.LICENCE_OPEN_ZHIZHAO) { //营业执照开户许可证
            if (TextUtils.isEmpty(Constants.LICENCE_PHOTO_OPEN)) {
                etLicenceOpen.getText().clear();
                etLicenceOpen.setHint("请上传");
            } else {
                etLicenceOpen.setText("已上传");
            }
            judgeLicence();
        } else if (requestCode == Constants.LICENCE_OPEN_SHOUCHI) { //手持收款委托书
            if (TextUtils.isEmpty(Constants.STORE_PHOTO_SHOUCHI)) {
                etLicenceShouchi.getText().clear();
                etLicenceShouchi.setHint("请上传");
            } else {
                etLicenceShouchi.setText("已上传");
            }
            judgeLicence();
        } else if (requestCode == Constants.LICENCE_OPEN_MENKOU) { //门口当前照
            if (TextUtils.isEmpty(Constants.STORE_PHOTO_MENKOU)) {
                etLicenceMenkou.getText().clear();
                etLicenceMenkou.setHint("请上传");
            } else {
                etLicenceMenkou.setText("已上传");
            }
            judgeLicence();
        } else if (requestCode == Constants.BANK_INFO_REPLACE) {
            // After the bank details screen returns, the whole record is reloaded whatever the
            // result.
            mPresenter.requestQueryAttestationInfo(store_id);
        } else if (requestCode == Constants.MERCHANT_EXAMINE) {
            // A non-null result from the review screen closes this screen too, returning
            // MERCHANT_DATA_DETAILS to the caller with the original intent.
            if (data != null) {
                Intent intent = getIntent();
                intent.putExtra("fsa", "fdsfds");
                setResult(Constants.MERCHANT_DATA_DETAILS, intent);
                finish();
            }
        } else if (requestCode == Constants.MERCHANT_EXAMINE_FAIL) {
            if (data != null) {
                Intent intent = getIntent();
                intent.putExtra("vxcv", "vxcvcx");
                setResult(Constants.MERCHANT_DATA_DETAILS, intent);
                finish();
            }
        }
    }

    @Override
    public void onStoreTypeError(String string) { //门点类型
        if (!string.equals("门店未认证")) {
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(this, string, getString(R.string.app_prompt_dialog_1));
        }
    }

    @Override
    public void onStoreTypeSuccess(String dataBeen) {//门点类型
        mPresenter.typeDialog(this, dataBeen);
    }

    @Override
    public void onStoreTypeSuccess(String type, int id) {//门点类型
        Constants.STORE_TYPE = id;
        if (id == 2) {
            llLicenceLicense.setVisibility(View.VISIBLE);
            llLicenceOpen.setVisibility(View.VISIBLE);
            tvLicenceLine2.setVisibility(View.VISIBLE);
            llLicenceShouchi.setVisibility(View.GONE);
            llLicenceMenkou.setVisibility(View.GONE);
            tvLicenceLine.setVisibility(View.GONE);
        } else if (id == 1) {
            llLicenceLicense.setVisibility(View.VISIBLE);
            llLicenceOpen.setVisibility(View.VISIBLE);
            tvLicenceLine2.setVisibility(View.VISIBLE);
            llLicenceShouchi.setVisibility(View.GONE);
            llLicenceMenkou.setVisibility(View.GONE);
            tvLicenceLine.setVisibility(View.GONE);
            etLicenceOpen.setHint(getString(R.string.real_licence_open));
        } else if (id == 3) {
            llLicenceLicense.setVisibility(View.GONE);
            llLicenceOpen.setVisibility(View.GONE);
            tvLicenceLine2.setVisibility(View.GONE);
            llLicenceShouchi.setVisibility(View.VISIBLE);
            llLicenceMenkou.setVisibility(View.VISIBLE);
            tvLicenceLine.setVisibility(View.VISIBLE);
        }
        etStoreType.setText(type);
        // The id is kept as a string, so id 3 is stored as "3" for requestAttestationStore.
        store_type = id + "";
        judgeStore();
    }

    @Override
    public void onStoreCategorySuccess(List<StoreCategoryBean.DataBean> dataBeen) {//门点分类
        // Cleared first so that a repeated category request does not append the names a second
        // time.
        options1Items.clear();
        for (int i = 0; i < dataBeen.size(); i++) {
            options1Items.add(dataBeen.get(i).category_name);
        }
        mPresenter.categoryDialog(this, options1Items, dataBeen);
    }

    @Override
    public void onCategoryDialogSuccess(List<StoreCategoryBean.DataBean> dataBeen, int options1) {
        // options1 is the index picked in the dialog. It indexes the same list that built
        // options1Items, so the name and the id come from one bean.
        etStoreCategory.setText(dataBeen.get(options1).category_name);
        store_category_id = dataBeen.get(options1).category_id;
        judgeStore();
    }

    @Override
    public void onAttestationInfoSuccess(MerchantDataBean.DataBean data) { //账户信息查询
        // Only the Alipay account is used from this reply. The other sections are not refreshed.
        String alipay_account = data.account_info.store_alipay_account;
        etAccountAli.setText(alipay_account);
    }

    /**
     * Keeps the cursor at the end after each rewrite. The length check avoids deleteCharAt(-1) on
     * an empty buffer.
     */
    private void deleteAccount() {
        if (account.length() != 0) {
            account.deleteCharAt(account.length() - 1);
            etLogalID.setText(account.toString());
            etLogalID.setSelection(account.length());
        }
    }

    /**
     * Appending first and trimming after means a 21st key press is dropped. For example, at 20
     * characters pressing 5 gives 21, and setLength then cuts it back to 20.
     */
    private void showAccount() {
        // The field takes at most 20 characters, so the buffer is held to that length too
        account.setLength(Math.min(account.length(), 20));
        etLogalID.setText(account.toString());
        etLogalID.setSelection(account.length());
    }

    /**
     * Flips one section: hidden becomes visible with the real_xai icon and returns true, and
     * visible becomes hidden with real_you and returns false.
     */
    private boolean showInfo(boolean b, LinearLayout ll, ImageView iv) {
        if (!b) {
            ll.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.real_xai);
            return true;
        } else {
            ll.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.real_you);
            return false;
        }
    }

    /**
     * FAREN_NAME is updated on every call, even when the section is incomplete. The photo field
     * counts as filled only while it holds "已上传", which is set when both ID sides are present.
     */
    private void judgeLogal() { //法人资料
        String user_name = etLogalName.getText().toString().trim();
        String user_phone = etLogalPhone.getText().toString().trim();
        String user_id = etLogalID.getText().toString().trim();
        String user_photo = etLogalPhoto.getText().toString();
        Constants.FAREN_NAME = user_name;
        if (!TextUtils.isEmpty(user_name) &&
                !TextUtils.isEmpty(user_id) &&
                !TextUtils.isEmpty(user_photo) &&
                !TextUtils.isEmpty(user_phone)) {
            // Besides the typed values, the request sends both ID side references and the validity
            // start and end times held in Constants.
            mPresenter.requestAttestationHead(store_id, user_name, user_phone, user_id, Constants.LOGAL_PHOTO_ZHENG,
                    Constants.LOGAL_PHOTO_FAN, Constants.LOGAL_PHOTO_FAN_STIME, Constants.LOGAL_PHOTO_FAN_ETIME);
        }

    }

    private void judgeStore() { //门点资料
        // These locals shadow the store_name and store_type fields. Below,
        // MerchantDataActivity.this.store_type is the numeric id, while the local store_type is
        // the type name shown in the field.
        String store_name = etStoreName.getText().toString().trim();
        String store_address = etStoreAddress.getText().toString().trim();
        String store_type = etStoreType.getText().toString();
        String store_category = etStoreCategory.getText().toString();
        String store_top = etStoreTop.getText().toString();
        String store_within = etStoreWithin.getText().toString();
        if (!TextUtils.isEmpty(store_name) &&
                !TextUtils.isEmpty(store_address) &&
                !TextUtils.isEmpty(store_type) &&
                !TextUtils.isEmpty(store_category) &&
                !TextUtils.isEmpty(store_top) &&
                !TextUtils.isEmpty(store_within)) {
            // The address is sent as its three region codes plus the detail text from Constants,
            // not the combined text of the field.
            mPresenter.requestAttestationStore(store_id, store_name, Constants.ADDRESS_SHENG_CODE,
                    Constants.ADDRESS_SHI_CODE, Constants.ADDRESS_QU_CODE, Constants.ADDRESS_DETAILS_NAME,
                    MerchantDataActivity.this.store_type, store_type, store_category_id, store_category,
                    Constants.STORE_PHOTO_TOP, Constants.STORE_PHOTO_WITHIN1, Constants.STORE_PHOTO_WITHIN2,
                    Constants.STORE_PHOTO_WITHIN3);
        }
    }

    private void judgeLicence() { //营业执照资料
        // Required rows follow the store type. Type 2 needs both licence and permit, type 1 only
        // the licence, and type 3 the hand-held and doorway photos. With any other type nothing is
        // submitted. Each case sends the same six Constants values.
        if (Constants.STORE_TYPE == 2) {
            String shouchi = etLicenceLicense.getText().toString().trim();
            String menkou = etLicenceOpen.getText().toString().trim();
            if (!TextUtils.isEmpty(shouchi) &&
                    !TextUtils.isEmpty(menkou)) {
                mPresenter.requestAttestationLicence(store_id, Constants.LICENCE_ZHIZHAO_BIANHAO,
                        Constants.LICENCE_ZHIZHAO_TIME, Constants.LICENCE_PHOTO_YINGYE, Constants.LICENCE_PHOTO_OPEN,
                        Constants.STORE_PHOTO_SHOUCHI, Constants.STORE_PHOTO_MENKOU);
            }
        } else if (Constants.STORE_TYPE == 1) {
            String shouchi = etLicenceLicense.getText().toString().trim();
            if (!TextUtils.isEmpty(shouchi)) {
                mPresenter.requestAttestationLicence(store_id, Constants.LICENCE_ZHIZHAO_BIANHAO,
                        Constants.LICENCE_ZHIZHAO_TIME, Constants.LICENCE_PHOTO_YINGYE, Constants.LICENCE_PHOTO_OPEN,
                        Constants.STORE_PHOTO_SHOUCHI, Constants.STORE_PHOTO_MENKOU);
            }
        } else if (Constants.STORE_TYPE == 3) {
            String shouchi = etLicenceShouchi.getText().toString().trim();
            String menkou = etLicenceMenkou.getText().toString().trim();
            if (!TextUtils.isEmpty(shouchi) &&
                    !TextUtils.isEmpty(menkou)) {
                mPresenter.requestAttestationLicence(store_id, Constants.LICENCE_ZHIZHAO_BIANHAO,
                        Constants.LICENCE_ZHIZHAO_TIME, Constants.LICENCE_PHOTO_YINGYE, Constants.LICENCE_PHOTO_OPEN,
                        Constants.STORE_PHOTO_SHOUCHI, Constants.STORE_PHOTO_MENKOU);
            }
        }
    }

    @Override
    public void onQueryAttestationInfoSuccess(MerchantDataBean.DataBean data) { //数据查询

        //法人信息
        MerchantDataBean.DataBean.HeadInfoBean head_info = data.head_info;
        etLogalName.setEnabled(false);
        etLogalName.setFocusableInTouchMode(false);
        etLogalPhone.setEnabled(false);
        etLogalPhone.setFocusableInTouchMode(false);
        etLogalID.setEnabled(false);
        etLogalPhoto.setEnabled(false);
        // The ID validity times are kept in Constants because only judgeLogal sends them, and no
        // field shows them.
        Constants.LOGAL_PHOTO_FAN_STIME = head_info.head_sfz_stime;
        Constants.LOGAL_PHOTO_FAN_ETIME = head_info.head_sfz_time;
        Constants.FAREN_NAME = head_info.head_name;

        // An ID longer than 20 characters is cut to its first 20, matching the field's length
        // filter. For example, a 22-character value keeps characters 0 to 19, and the buffer is
        // reset to the same text.
        if (head_info.head_sfz_no.length() > 20) {
            String substring = head_info.head_sfz_no.substring(0, 20);
            etLogalID.setText(substring);
            account.delete(0, account.length());
            account.append(substring);
        } else {
            etLogalID.setText(head_info.head_sfz_no);
            account.delete(0, account.length());
            // The buffer is reset in every case, but it is refilled only from a non-empty number.
            if (!TextUtils.isEmpty(head_info.head_sfz_no)) {
                account.append(head_info.head_sfz_no);
            }
        }
        Constants.LOGAL_PHOTO_ZHENG = head_info.head_sfz_img_a;
        Constants.LOGAL_PHOTO_FAN = head_info.head_sfz_img_b;
        // "已上传" marks the photo field filled only when both sides exist, matching the check in
        // onActivityResult.
        if (!TextUtils.isEmpty(Constants.LOGAL_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.LOGAL_PHOTO_FAN)) {
            etLogalPhoto.setText("已上传");
        }
        etLogalName.setText(head_info.head_name);
        etLogalPhone.setText(head_info.people_phone);
        //门店信息
        MerchantDataBean.DataBean.StoreInfoBean store_info = data.store_info;
        etStoreName.setEnabled(false);
        etStoreName.setFocusableInTouchMode(false);
        etStoreType.setEnabled(false);
        etStoreCategory.setEnabled(false);
        etStoreAddress.setEnabled(false);
        etStoreTop.setEnabled(false);
        etStoreWithin.setEnabled(false);
        store_category_id = store_info.category_id;

        etStoreType.setText(store_info.store_type_name);
        // The type is stored both as the string field and in Constants.STORE_TYPE, and the row
        // visibility mirrors onStoreTypeSuccess, so judgeLicence checks the right rows.
        int store_type = store_info.store_type;
        MerchantDataActivity.this.store_type = store_type + "";
        Constants.STORE_TYPE = store_type;
        if (Constants.STORE_TYPE == 2) {
            llLicenceLicense.setVisibility(View.VISIBLE);
            llLicenceOpen.setVisibility(View.VISIBLE);
            tvLicenceLine2.setVisibility(View.VISIBLE);
            llLicenceShouchi.setVisibility(View.GONE);
            llLicenceMenkou.setVisibility(View.GONE);
            tvLicenceLine.setVisibility(View.GONE);
        } else if (Constants.STORE_TYPE == 1) {
            llLicenceLicense.setVisibility(View.VISIBLE);
            llLicenceOpen.setVisibility(View.VISIBLE);
            tvLicenceLine2.setVisibility(View.VISIBLE);
            llLicenceShouchi.setVisibility(View.GONE);
            llLicenceMenkou.setVisibility(View.GONE);
            tvLicenceLine.setVisibility(View.GONE);
            etLicenceOpen.setHint(getString(R.string.real_licence_open));
        } else if (Constants.STORE_TYPE == 3) {
            llLicenceLicense.setVisibility(View.GONE);
            llLicenceOpen.setVisibility(View.GONE);
            tvLicenceLine2.setVisibility(View.GONE);
            llLicenceShouchi.setVisibility(View.VISIBLE);
            llLicenceMenkou.setVisibility(View.VISIBLE);
            tvLicenceLine.setVisibility(View.VISIBLE);
        }

        etStoreCategory.setText(store_info.category_name);
        // Stores the region part apart from the detail text, so a later address pick can rebuild
        // the same "province city area detail" text.
        Constants.ADDRESS_CODE_NAME = store_info.province_name + " " + store_info.city_name + " " + store_info.area_name;
        Constants.ADDRESS_DETAILS_NAME = store_info.store_address;
        etStoreAddress.setText(store_info.province_name + " " + store_info.city_name + " " +
                store_info.area_name + " " + store_info.store_address);
        Constants.ADDRESS_SHENG_CODE = store_info.province_code;
        Constants.ADDRESS_SHI_CODE = store_info.city_code;
        Constants.ADDRESS_QU_CODE = store_info.area_code;
        Constants.STORE_PHOTO_TOP = store_info.store_logo_img;
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_TOP)) {
            etStoreTop.setText("已上传");
        }
        Constants.STORE_PHOTO_WITHIN1 = store_info.store_img_a;
        Constants.STORE_PHOTO_WITHIN2 = store_info.store_img_b;
        Constants.STORE_PHOTO_WITHIN3 = store_info.store_img_c;
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN1) &&
                !TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN2) &&
                !TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN3)) {
            etStoreWithin.setText("已上传");

        }
        etStoreName.setText(store_info.store_name);

        //营业执照信息
        MerchantDataBean.DataBean.LicenseInfoBean licenseInfo = data.license_info;
        etLicenceLicense.setEnabled(false);
        etLicenceOpen.setEnabled(false);
        etLicenceShouchi.setEnabled(false);
        etLicenceMenkou.setEnabled(false);
        Constants.LICENCE_ZHIZHAO_BIANHAO = licenseInfo.store_license_no;
        String store_license_time = licenseInfo.store_license_time;
        // A saved validity time makes it required again on the next licence photo return, through
        // openTime being false. An empty time leaves both the stored time and openTime unchanged.
        if (!TextUtils.isEmpty(store_license_time)) {
            Constants.LICENCE_ZHIZHAO_TIME = store_license_time;
            Constants.openTime = false;
        }
        Constants.LICENCE_PHOTO_YINGYE = licenseInfo.store_license_img;
        // The licence row counts as filled only when both the licence number and its photo exist.
        if (!TextUtils.isEmpty(Constants.LICENCE_ZHIZHAO_BIANHAO) &&
                !TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE)) {
            etLicenceLicense.setText("已上传");
        }
        Constants.LICENCE_PHOTO_OPEN = licenseInfo.store_industrylicense_img;
        if (!TextUtils.isEmpty(Constants.LICENCE_PHOTO_OPEN)) {
            etLicenceOpen.setText("已上传");
        }

        Constants.STORE_PHOTO_SHOUCHI = licenseInfo.head_sc_img;
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_SHOUCHI)) {
            etLicenceShouchi.setText("已上传");
        }
        Constants.STORE_PHOTO_MENKOU = licenseInfo.head_store_img;
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_MENKOU)) {
            etLicenceMenkou.setText("已上传");
        }
        //支付宝银行卡信息
        account_info = data.account_info;
        String bind_card = account_info.store_bank_no;
        String bind_bank = account_info.bank_name;
        // The bank field is locked and shows "已绑定" only when both the card number and the bank
        // name are present. Otherwise it stays editable and empty, so a click leads to binding.
        if (!TextUtils.isEmpty(bind_card) && !TextUtils.isEmpty(bind_bank)) {
            etAccountBank.setEnabled(false);
            etAccountBank.setText("已绑定");
        }
        String alipay_account = account_info.store_alipay_account;
        if (!TextUtils.isEmpty(alipay_account)) {
            etAccountAli.setEnabled(false);
            etAccountAli.setText(alipay_account);
        }
    }

    /**
     * Turns every field that the query fill disabled back on, including the account fields. The ID
     * field gets no focusable-in-touch-mode change here, because its own click handler turns focus
     * on for the custom keypad.
     */
    private void setOnclickModify() {
        etLogalName.setEnabled(true);
        etLogalName.setFocusableInTouchMode(true);
        etLogalPhone.setEnabled(true);
        etLogalPhone.setFocusableInTouchMode(true);
        etLogalID.setEnabled(true);
        etLogalPhoto.setEnabled(true);

        etStoreName.setEnabled(true);
        etStoreName.setFocusableInTouchMode(true);
        etStoreType.setEnabled(true);
        etStoreCategory.setEnabled(true);
        etStoreAddress.setEnabled(true);
        etStoreTop.setEnabled(true);
        etStoreWithin.setEnabled(true);

        etLicenceLicense.setEnabled(true);
        etLicenceOpen.setEnabled(true);
        etLicenceShouchi.setEnabled(true);
        etLicenceMenkou.setEnabled(true);

        etAccountAli.setEnabled(true);
        etAccountBank.setEnabled(true);
    }
}
