/*
 * Drives a merchant-profile form that is split into four collapsible sections: legal person,
 * store, licences and settlement account. Most fields are not typed. Tapping one opens a
 * sub-screen for a result, and that screen leaves its data in static fields on Constants.
 * onActivityResult then reads those fields to mark the entry as uploaded or to reset it. Store
 * type and category lists come from the presenter, which shows a picker dialog and reports the
 * choice back through the view callbacks. The ID number is typed on an in-layout keypad and
 * buffered in account. attestationCommit passes the form text, the picked type and category, and
 * the Constants values to the presenter.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.add;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.addbank.AddBankInfoActivity;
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
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.StoreCategoryBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.CallKeyboardUtils;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.utils.ObtainTime;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

import java.util.ArrayList;
import java.util.List;

/***
 * 完善商户资料界面
 */

public class AddMerchantDataActivity extends BaseAvtivity<AddMerchantDataContract.IPresenter> implements
        AddMerchantDataContract.IView {

    @BindView(R.id.app_id_keyboard)
    LinearLayout appIdKeyboard;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_legal_show)
    LinearLayout llLegalShow;
    @BindView(R.id.et_logal_name)
    EditText etLogalName;
    @BindView(R.id.et_logal_ID)
    EditText etLogalID;
    @BindView(R.id.et_logal_phone)
    EditText etLogalPhone;
    @BindView(R.id.ll_store_show)
    LinearLayout llStoreShow;
    @BindView(R.id.et_store_name)
    EditText etStoreName;
    @BindView(R.id.et_store_type)
    EditText etStoreType;
    @BindView(R.id.et_store_category)
    EditText etStoreCategory;
    @BindView(R.id.ll_licence_show)
    LinearLayout llLicenceShow;
    @BindView(R.id.ll_licence_license)
    LinearLayout llLicenceLicense;
    @BindView(R.id.ll_licence_open)
    LinearLayout llLicenceOpen;
    @BindView(R.id.ll_licence_shouchi)
    LinearLayout llLicenceShouchi;
    @BindView(R.id.ll_licence_menkou)
    LinearLayout llLicenceMenkou;
    @BindView(R.id.et_licence_shouchi)
    EditText etLicenceShouchi;
    @BindView(R.id.et_licence_menkou)
    EditText etLicenceMenkou;
    @BindView(R.id.tv_licence_line)
    TextView tvLicenceLine;
    @BindView(R.id.ll_account_show)
    LinearLayout llAccountShow;
    @BindView(R.id.et_account_ali)
    EditText etAccountAli;
    @BindView(R.id.et_account_bank)
    EditText etAccountBank;
    @BindView(R.id.but_submission)
    Button butSubmission;
    @BindView(R.id.iv_real_licence)
    ImageView ivRealLicence;
    @BindView(R.id.et_store_address)
    EditText etStoreAddress;
    @BindView(R.id.iv_real_store)
    ImageView ivRealStore;
    @BindView(R.id.iv_real_account)
    ImageView ivRealAccount;
    @BindView(R.id.iv_real_legal)
    ImageView ivRealLegal;
    /**
     * These flags record whether each section body is currently expanded; showInfo flips them, and
     * each starts collapsed.
     */
    private boolean legalShow = false;
    private boolean storeShow = false;
    private boolean licenceShow = false;
    private boolean accountShow = false;
    /**
     * Store type code as text, set when a type is picked from the dialog; it stays null until then
     * and is sent as is on submission.
     */
    private String storeType;
    @BindView(R.id.et_store_top)
    EditText etStoreTop;
    @BindView(R.id.et_store_within)
    EditText etStoreWithin;
    @BindView(R.id.et_licence_license)
    EditText etLicenceLicense;
    @BindView(R.id.et_licence_open)
    EditText etLicenceOpen;
    @BindView(R.id.tv_licence_line2)
    TextView tvLicenceLine2;
    @BindView(R.id.et_logal_photo)
    EditText etLogalPhoto;
    /**
     * Category names shown in the picker; same order and index as the bean list they were built
     * from.
     */
    private ArrayList<String> options1Items = new ArrayList<>();
    /**
     * Id of the picked category, null until onCategoryDialogSuccess runs.
     */
    private String storeCategoryId;
    /**
     * Buffer behind the ID-number field for the custom keypad; every key press edits this buffer
     * and then rewrites the field from it.
     */
    private StringBuffer account = new StringBuffer();
    private boolean legalInfo = false;
    private boolean storeInfo = false;
    private boolean licenceInfo = false;
    private boolean accountInfo = false;
    /**
     * Store identifier created in initView and sent with every presenter request and bank
     * sub-screen, so all of them refer to the same store.
     */
    private String storeID;

    @Override
    protected AddMerchantDataContract.IPresenter createPresenter(IBaseView view) {
        return new AddMerchantDataPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_merchant_data;
    }

    @Override
    public void initView() {
        fullScreen();//全屏显示
        setStatusBarMode(this);//将状态栏设置成白底黑字
        tvBaseTitle.setText(getString(R.string.add_merchant_data_title));
        //获取相机权限
        FullScreen.obtainCamera(this);
        //判断读写权限
        FullScreen.verifyStoragePermissions(this);
        // Math.random() lies in [0,1), so (r*9+1) lies in [1,10) and the cast gives a six-digit
        // int from 100000 to 999999; for example r=0.5 gives 5.5*100000 = 550000.
        int code = (int) ((Math.random() * 9 + 1) * 100000);//生成随机数
        // The six-digit code is appended as text to whatever ObtainTime.dataTime() returns, giving
        // one id per initView run.
        storeID = ObtainTime.dataTime() + code;//生成门店ID=时间+随机数
        // Caps the ID field at 20 characters, matching the limit showAccount keeps on the keypad
        // buffer.
        etLogalID.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    public void initData() {
        // legalShow starts false, so this call expands the legal-person section on entry and sets
        // the flag to true.
        legalShow = showInfo(legalShow, llLegalShow, ivRealLegal);
        // Resizes the window for the soft keyboard and keeps it hidden on entry, since the ID
        // field uses the in-layout keypad instead.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // Each edit to the legal-person name is copied, trimmed, into the static
        // Constants.ADD_FAREN_NAME, where other screens can read it.
        etLogalName.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                Constants.ADD_FAREN_NAME = etLogalName.getText().toString().trim();
            }
        });
    }

    /**
     * One handler for every tappable view. Section headers toggle their bodies. Upload and address
     * fields open sub-screens, each with its own request code. Type, category and bank fields go
     * through the presenter. Keypad keys edit the ID buffer.
     */
    @OnClick({R.id.ll_real_legal, R.id.et_logal_photo, R.id.et_logal_ID, R.id.ll_real_store, R.id.et_store_address, R.id
            .et_store_type, R.id.et_store_category, R.id.et_store_top, R.id.et_store_within, R.id.ll_real_licence,
            R.id.et_licence_shouchi, R.id.et_licence_menkou, R.id.et_licence_license, R.id.et_licence_open, R.id
            .ll_real_account, R.id.et_account_ali, R.id.et_account_bank, R.id.but_submission, R.id.tv_real_hide, R
            .id.ll_id_shu1, R.id.ll_id_shu2, R.id.ll_id_shu3, R.id.ll_id_shu4, R.id.ll_id_shu5, R.id.ll_id_shu6, R
            .id.ll_id_shu7, R.id.ll_id_shu8, R.id.ll_id_shu9, R.id.ll_id_x, R.id.ll_id_shu0, R.id.ll_id_delete, R
            .id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_real_legal:
                legalShow = showInfo(legalShow, llLegalShow, ivRealLegal);
                break;
            case R.id.et_logal_photo:
                startActivityForResult(new Intent(this, AddPhotoIDActivity.class), Constants.ADD_UPLOAD_PHOTO_LOGAL);
                break;
            // Gives the ID field focus so the caret shows, hides the system keyboard and shows the
            // custom keypad; tv_real_hide undoes this.
            case R.id.et_logal_ID:
                etLogalID.setFocusable(true);
                etLogalID.setFocusableInTouchMode(true);
                etLogalID.requestFocus();
                etLogalID.requestFocusFromTouch();
                CallKeyboardUtils.hideSoftKeyboard(etLogalID, this);//隐藏手机自带键盘
                appIdKeyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_real_store:
                storeShow = showInfo(storeShow, llStoreShow, ivRealStore);
                break;
            case R.id.et_store_address:
                startActivityForResult(new Intent(this, AddStoreAddressActivity.class), Constants.ADD_CHOICE_STORE_ADDRESS);
                break;
            case R.id.et_store_type:
                // The list arrives through onStoreTypeSuccess(String) or onStoreTypeError.
                mPresenter.requestStoreType();
                break;
            case R.id.et_store_category:
                // The list arrives through onStoreCategorySuccess.
                mPresenter.requestStoreCategory();
                break;
            case R.id.et_store_top:
                startActivityForResult(new Intent(this, AddTopPhotoActivity.class), Constants.ADD_CHOICE_STORE_TOP_PHOTO);
                break;
            case R.id.et_store_within:
                startActivityForResult(new Intent(this, AddWithinPhotoActivity.class), Constants.ADD_CHOICE_STORE_WITHIN_PHOTO);
                break;
            case R.id.ll_real_licence:
                licenceShow = showInfo(licenceShow, llLicenceShow, ivRealLicence);
                break;
            case R.id.et_licence_shouchi:
                startActivityForResult(new Intent(this, AddShouchiPhotoActivity.class), Constants.ADD_LICENCE_OPEN_SHOUCHI);
                break;
            case R.id.et_licence_menkou:
                startActivityForResult(new Intent(this, AddMenkouPhotoActivity.class), Constants.ADD_LICENCE_OPEN_MENKOU);
                break;
            case R.id.et_licence_license:
                startActivityForResult(new Intent(this, AddBusinessLicenceActivity.class), Constants.ADD_LICENCE_YINGYE_ZHIZHAO);
                break;
            case R.id.et_licence_open:
                startActivityForResult(new Intent(this, AddPermitLicenceActivity.class), Constants.ADD_LICENCE_OPEN_ZHIZHAO);
                break;
            case R.id.ll_real_account:
                accountShow = showInfo(accountShow, llAccountShow, ivRealAccount);
                break;
            case R.id.et_account_ali:
                startActivityForResult(new Intent(this, BindingAliActivity.class), Constants.ATTESTATION_BINDING_ALI);
                break;
            // This does not open a screen directly: the query result in
            // onQueryAttestationInfoSuccess decides between the bank details screen and the
            // binding screen.
            case R.id.et_account_bank:
                mPresenter.requestQueryAttestationInfo(storeID);
                break;
            case R.id.but_submission:
                attestationCommit();
                break;
            case R.id.tv_real_hide:
                appIdKeyboard.setVisibility(View.GONE);
                etLogalID.setFocusable(false);
                etLogalID.setFocusableInTouchMode(false);
                break;
            // Each digit key and the X key append one character, then showAccount trims the buffer
            // to 20 and redraws the field.
            case R.id.ll_id_shu1:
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
                deleteAccount();
                break;
        }
    }

    /***
     * 对认证进行提交
     */
    private void attestationCommit() {
        //商户名称
        String loaglnName = etLogalName.getText().toString().trim();
        //商户身份证号码
        String loaglnId = etLogalID.getText().toString().trim();
        //商户手机号码
        String phone = etLogalPhone.getText().toString().trim();
        //门店名称
        String toreName = etStoreName.getText().toString().trim();
        //门店类型名称
        String typeName = etStoreType.getText().toString().trim();
        //门店类目名称
        String category = etStoreCategory.getText().toString();
        // Text comes from the edit fields, and photos, address codes and licence data come from
        // static Constants set by the sub-screens. This method does no checks of its own, so empty
        // fields go out as empty strings, and storeType or storeCategoryId is null if nothing was
        // picked.
        mPresenter.requestAttestation(storeID, phone, loaglnName, loaglnId, Constants.ADD_LOGAL_PHOTO_ZHENG,
                Constants.ADD_LOGAL_PHOTO_FAN, Constants.ADD_LOGAL_PHOTO_FAN_STIME, Constants
                        .ADD_LOGAL_PHOTO_FAN_ETIME, toreName, Constants.ADD_ADDRESS_SHENG_CODE, Constants
                        .ADD_ADDRESS_SHI_CODE, Constants.ADD_ADDRESS_QU_CODE, Constants.ADD_ADDRESS_DETAILS_NAME,
                storeType, typeName, storeCategoryId, category, Constants.ADD_STORE_PHOTO_TOP, Constants
                        .ADD_STORE_PHOTO_WITHIN1, Constants.ADD_STORE_PHOTO_WITHIN2, Constants
                        .ADD_STORE_PHOTO_WITHIN3, Constants.ADD_LICENCE_ZHIZHAO_BIANHAO, Constants
                        .ADD_LICENCE_ZHIZHAO_TIME, Constants.ADD_LICENCE_PHOTO_YINGYE, Constants
                        .ADD_LICENCE_PHOTO_OPEN, Constants.ADD_STORE_PHOTO_SHOUCHI, Constants.ADD_STORE_PHOTO_MENKOU);

    }

    /**
     * Most branches ignore the returned Intent and check the static Constants fields instead. If
     * the required values are non-empty, the field shows "已上传". If not, the text is cleared so the
     * "请上传" hint shows again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the bank binding screen, a non-null result Intent counts as bound and no Intent
        // counts as not bound.
        if (requestCode == Constants.ADD_BINDING_BANK) {//结算账户解绑后回来，改变文本的状态
            if (data != null) {
                etAccountBank.setText("已绑定");
            } else {
                etAccountBank.getText().clear();
                etAccountBank.setHint("请绑定");
            }
        } else if (requestCode == Constants.ATTESTATION_BINDING_ALI) {//绑定好支付宝后回来重新请求接口
            // Reloads the account_info part for this storeID; onAttestationInfoSuccess then fills
            // the Alipay field.
            mPresenter.requestAttestationInfo(storeID, "account_info");
        } else if (requestCode == Constants.ADD_UPLOAD_PHOTO_LOGAL) {//法人照片上传成功后回来之后
            // Both ID photo sides must be present. The name and number fields are only filled when
            // the matching value is non-empty, so an empty value keeps what the user typed.
            if (!TextUtils.isEmpty(Constants.ADD_LOGAL_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants
                    .ADD_LOGAL_PHOTO_FAN)) {
                if (!TextUtils.isEmpty(Constants.ADD_LOGAL_PHOTO_NAME)) {
                    etLogalName.setText(Constants.ADD_LOGAL_PHOTO_NAME);
                }
                if (!TextUtils.isEmpty(Constants.ADD_LOGAL_PHOTO_HAO)) {
                    etLogalID.setText(Constants.ADD_LOGAL_PHOTO_HAO);
                    // Resets the keypad buffer to the filled number, so later key presses and
                    // deletes continue from it rather than from older input.
                    account.delete(0, account.length());
                    account.append(Constants.ADD_LOGAL_PHOTO_HAO);
                }
                etLogalPhoto.setText("已上传");
            } else {
                etLogalPhoto.getText().clear();
                etLogalPhoto.setHint("请上传");
            }
        } else if (requestCode == Constants.ADD_CHOICE_STORE_ADDRESS) {//地址上传成功后回来之后
            // All four address parts are needed; the field shows the region name, one space, then
            // the detail text.
            if (!TextUtils.isEmpty(Constants.ADD_ADDRESS_SHENG_CODE) && !TextUtils.isEmpty(Constants
                    .ADD_ADDRESS_SHI_CODE) && !TextUtils.isEmpty(Constants.ADD_ADDRESS_QU_CODE)
                    && !TextUtils.isEmpty(Constants.ADD_ADDRESS_DETAILS_NAME)) {
                etStoreAddress.setText(Constants.ADD_ADDRESS_CODE_NAME + " " + Constants.ADD_ADDRESS_DETAILS_NAME);
            }
        } else if (requestCode == Constants.ADD_CHOICE_STORE_TOP_PHOTO) {//门店门头照上传成功后回来之后
            if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_TOP)) {
                etStoreTop.setText("已上传");
            } else {
                etStoreTop.getText().clear();
                etStoreTop.setHint("请上传");
            }
        } else if (requestCode == Constants.ADD_CHOICE_STORE_WITHIN_PHOTO) {//门店内景照上传成功后回来之后
            // The interior entry counts as uploaded only when all three interior photos are set.
            if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_WITHIN1) && !TextUtils.isEmpty(Constants
                    .ADD_STORE_PHOTO_WITHIN2) && !TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_WITHIN3)) {
                etStoreWithin.setText("已上传");
            } else {
                etStoreWithin.getText().clear();
                etStoreWithin.setHint("请上传");
            }
        } else if (requestCode == Constants.ADD_LICENCE_YINGYE_ZHIZHAO) {//营业执照照上传成功后回来之后
            // When Constants.ADD_openTime is true, the licence photo and number are enough;
            // otherwise the licence time must be set too.
            if (Constants.ADD_openTime) {
                if (!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE) && !TextUtils.isEmpty(Constants
                        .ADD_LICENCE_ZHIZHAO_BIANHAO)) {
                    etLicenceLicense.setText("已上传");
                } else {
                    etLicenceLicense.getText().clear();
                    etLicenceLicense.setHint("请上传");
                }
            } else {
                if (!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE) && !TextUtils.isEmpty(Constants
                        .ADD_LICENCE_ZHIZHAO_TIME) && !TextUtils.isEmpty(Constants.ADD_LICENCE_ZHIZHAO_BIANHAO)) {
                    etLicenceLicense.setText("已上传");
                } else {
                    etLicenceLicense.getText().clear();
                    etLicenceLicense.setHint("请上传");
                }
            }
        } else if (requestCode == Constants.ADD_LICENCE_OPEN_ZHIZHAO) {//开户许可证上传成功后回来之后
            if (!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_OPEN)) {
                etLicenceOpen.setText("已上传");
            } else {
                etLicenceOpen.getText().clear();
                etLicenceOpen.setHint("请上传");
            }
        } else if (requestCode == Constants.ADD_LICENCE_OPEN_SHOUCHI) {//手持照上传成功后回来之后
            if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_SHOUCHI)) {
                etLicenceShouchi.setText("已上传");
            } else {
                etLicenceShouchi.getText().clear();
                etLicenceShouchi.setHint("请上传");
            }
        } else if (requestCode == Constants.ADD_LICENCE_OPEN_MENKOU) {//门口防盗照上传成功后回来之后
            if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_MENKOU)) {
                etLicenceMenkou.setText("已上传");
            } else {
                etLicenceMenkou.getText().clear();
                etLicenceMenkou.setHint("请上传");
            }
        } else if (requestCode == Constants.MERCHANT_EXAMINE) {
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
    public void onAttestationSuccess() {
        //信息完善成功跳转成功界面
        startActivity(new Intent(this, AddMerchantSuccessActivity.class));
        // Finishing removes the form, so Back from the success screen does not return to it.
        finish();
    }

    @Override
    public void onQueryAttestationInfoSuccess(MerchantDataBean dataBean) {
        // Status 1 means account info came back. Status 2 goes straight to bank binding. Any other
        // status does nothing.
        switch (dataBean.status) {
            case 1:
                MerchantDataBean.DataBean dataBean1 = dataBean.data;
                MerchantDataBean.DataBean.AccountInfoBean accountInfoBean1 = dataBean1.account_info;
                //对公银行账号
                String store_bank_no = accountInfoBean1.store_bank_no;
                //银行名称
                String bank_name = accountInfoBean1.bank_name;
                // Keeps the server's store type in the static Constants for the bank screens
                // opened below.
                Constants.ADD_STORE_TYPE = dataBean1.store_info.store_type;
                // Only when both the account number and the bank name are non-empty does the user
                // see the existing details; this screen expects no result from it.
                if (!TextUtils.isEmpty(store_bank_no) && !TextUtils.isEmpty(bank_name)) {//有银行卡账号
                    Intent intent = new Intent(this, AddBankInfoActivity.class);
                    intent.putExtra("real_bank_info_f", accountInfoBean1);
                    intent.putExtra("bank_info_store_id_f", storeID);
                    startActivity(intent);
                } else {//没有银行卡账号就进入绑定银行卡界面进行绑定
                    Intent intent = new Intent(this, AddBindingBankActivity.class);
                    intent.putExtra("bank_info_store_id_f", storeID);
                    // Launched for a result so the ADD_BINDING_BANK branch in onActivityResult can
                    // update the bank field.
                    startActivityForResult(intent, Constants.ADD_BINDING_BANK);
                }
                break;
            case 2:
                Intent intent = new Intent(this, AddBindingBankActivity.class);
                intent.putExtra("bank_info_store_id_f", storeID);
                startActivityForResult(intent, Constants.ADD_BINDING_BANK);
                break;
        }
    }

    @Override
    public void onStoreTypeError(String message) {
        // The message "门店未认证" is suppressed; any other message is shown in a prompt dialog.
        if (!message.equals("门店未认证")) {
            PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
        }
    }

    /**
     * Hands the raw server text back to the presenter, which builds the type dialog; the pick
     * returns through the two-argument overload.
     */
    @Override
    public void onStoreTypeSuccess(String dataBeen) {
        //门店类型
        mPresenter.typeDialog(this, dataBeen);
    }

    @Override
    public void onStoreTypeSuccess(String text, int store_type) {
        // Static copy of the picked type, readable by other screens; storeType below keeps the
        // same value as text, for example 3 becomes "3".
        Constants.ADD_STORE_TYPE = store_type;
        // Types 1 and 2 show the business licence and opening permit rows and hide the handheld
        // and door photo rows; type 1 also changes the permit hint. Type 3 does the opposite. Any
        // other value leaves row visibility unchanged but still sets the text and storeType.
        if (store_type == 2) {
            llLicenceLicense.setVisibility(View.VISIBLE);
            llLicenceOpen.setVisibility(View.VISIBLE);
            tvLicenceLine2.setVisibility(View.VISIBLE);
            llLicenceShouchi.setVisibility(View.GONE);
            llLicenceMenkou.setVisibility(View.GONE);
            tvLicenceLine.setVisibility(View.GONE);
        } else if (store_type == 1) {
            llLicenceLicense.setVisibility(View.VISIBLE);
            llLicenceOpen.setVisibility(View.VISIBLE);
            tvLicenceLine2.setVisibility(View.VISIBLE);
            llLicenceShouchi.setVisibility(View.GONE);
            llLicenceMenkou.setVisibility(View.GONE);
            tvLicenceLine.setVisibility(View.GONE);
            etLicenceOpen.setHint(getString(R.string.real_licence_open));
        } else if (store_type == 3) {//隐藏营业执照和开户许可证，显示手持照和门口照
            llLicenceLicense.setVisibility(View.GONE);
            llLicenceOpen.setVisibility(View.GONE);
            tvLicenceLine2.setVisibility(View.GONE);
            llLicenceShouchi.setVisibility(View.VISIBLE);
            llLicenceMenkou.setVisibility(View.VISIBLE);
            tvLicenceLine.setVisibility(View.VISIBLE);
        }
        etStoreType.setText(text);
        storeType = store_type + "";
    }

    @Override
    public void onStoreCategorySuccess(List<StoreCategoryBean.DataBean> dataBeen) {
        // Clearing first stops names from piling up when the category field is tapped more than
        // once.
        options1Items.clear();
        for (int i = 0; i < dataBeen.size(); i++) {
            options1Items.add(dataBeen.get(i).category_name);
        }
        mPresenter.categoryDialog(this, options1Items, dataBeen);
    }

    /**
     * options1 is the picked row in the dialog, and it indexes dataBeen directly because
     * options1Items was built in the same order.
     */
    @Override
    public void onCategoryDialogSuccess(List<StoreCategoryBean.DataBean> dataBeen, int options1) {
        etStoreCategory.setText(dataBeen.get(options1).category_name);
        storeCategoryId = dataBeen.get(options1).category_id;
    }

    @Override
    public void onAttestationInfoSuccess(MerchantDataBean.DataBean dataBean) {
        // Only the Alipay account is read from the reloaded data.
        String store_alipay_account = dataBean.account_info.store_alipay_account;//支付宝账号
        etAccountAli.setText(store_alipay_account);
    }

    /***
     * 对数字进行删除操作
     */
    private void deleteAccount() {
        // With an empty buffer, Delete does nothing; otherwise it removes the last character, so
        // "12X" becomes "12".
        if (account.length() != 0) {
            account.deleteCharAt(account.length() - 1);
            etLogalID.setText(account.toString());
            //输入框有长度限制，光标按实际文本长度放置
            etLogalID.setSelection(etLogalID.getText().length());
        }
    }

    /***
     * 显示数字
     */
    private void showAccount() {
        // The field takes at most 20 characters, so the buffer is held to that length too
        account.setLength(Math.min(account.length(), 20));
        // Because the buffer was trimmed first, a key press at 20 characters leaves the text
        // unchanged; moving the caret to the end keeps it after the last character.
        etLogalID.setText(account.toString());
        etLogalID.setSelection(etLogalID.getText().length());
    }

    /**
     * Flips one section between shown and hidden and swaps the arrow icon: real_xai when expanded,
     * real_you when collapsed. Java passes the boolean by value, so the caller must assign the
     * returned state back to its own flag, or the next toggle will repeat instead of reverse.
     */
    private boolean showInfo(boolean b, LinearLayout ll, ImageView iv) {
        if (!b) {
            b = true;
            ll.setVisibility(View.VISIBLE);
            iv.setImageResource(R.drawable.real_xai);
        } else {
            b = false;
            ll.setVisibility(View.GONE);
            iv.setImageResource(R.drawable.real_you);
        }
        return b;
    }
}
