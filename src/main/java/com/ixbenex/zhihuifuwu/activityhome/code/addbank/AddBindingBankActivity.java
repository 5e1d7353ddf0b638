/*
 * Collects a store's settlement bank account and submits it through the presenter, in either a
 * personal case or an enterprise case. Optional prefill data from the launching intent fills the
 * form first. Text watchers, results from the picker and photo screens, and a custom digit keypad
 * all end in judgeOnclick, which enables the bind button once the current case's required fields
 * are set. Photo state lives in static Constants fields that this class reads and writes. Area
 * names and codes, the branch code and the account digit buffer are instance state, and the area
 * must be chosen before the branch. A verification code request starts a 60-second countdown
 * driven by a Handler.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addbank;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.adapter.StoreAddressAdapter;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddBankPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddChikarenPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.AddJisuanshuPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.BankBranchActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.banktype.BankType2Activity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.bean.MerchantDataBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.CallKeyboardUtils;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;

import java.util.List;

/**
 * Serves as the view for AddBindingBankContract: the presenter built in createPresenter does the
 * requests and reports back through the overridden callbacks onAddressSuccess, onAddressError,
 * onPhoneCodeSuccess and onBindingBankSuccess.
 */
public class AddBindingBankActivity extends BaseAvtivity<AddBindingBankContract.IPresenter> implements AddBindingBankContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_bank_private)
    ImageView ivBankPrivate;
    @BindView(R.id.iv_bank_qiye)
    ImageView ivBankQiye;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_bank_shenfen_photo)
    EditText etBankShenfenPhoto;
    @BindView(R.id.et_bank_jiesuanshu)
    EditText etBankJiesuanshu;
    @BindView(R.id.et_bank_photo)
    EditText etBankPhoto;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;
    @BindView(R.id.et_bank_branch)
    EditText etBankBranch;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    @BindView(R.id.but_bank_binding)
    Button butBankBinding;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    /**
     * Digit keypad panel that replaces the system keyboard for the account field; its keys feed
     * the account buffer.
     */
    @BindView(R.id.app_bank_keyboard)
    LinearLayout appBankKeyboard;
    @BindView(R.id.tv_bank_hide)
    TextView tvBankHide;
    @BindView(R.id.ll_bank_photo)
    LinearLayout llBankPhoto;
    @BindView(R.id.tv_bank_line)
    TextView tvBankLine;
    @BindView(R.id.ll_bind_shenfen)
    LinearLayout llBindShenfen;
    @BindView(R.id.tv_bind_line1)
    TextView tvBindLine1;
    @BindView(R.id.ll_bind_jiesuanshu)
    LinearLayout llBindJiesuanshu;
    @BindView(R.id.tv_bind_line2)
    TextView tvBindLine2;
    /**
     * Row hidden in initView when ADD_STORE_TYPE is 3; in that case bindingBank sends the "01"
     * request whatever accountType holds.
     */
    @BindView(R.id.ll_bind_type)
    LinearLayout llBindType;

    /**
     * Area picker popup, built anew each time the area field is tapped; the tv_choice_* views and
     * choice_listview below always belong to the latest one.
     */
    private PopupWindow popWindow;
    private TextView tv_choice_address;
    private TextView tv_choice_sheng;
    private TextView tv_choice_line1;
    private TextView tv_choice_shi;
    private TextView tv_choice_line2;
    private LinearLayout ll_choice_qu;
    private ListView choice_listview;
    /**
     * Level of the list the area picker is showing: 1 for sheng, 2 for shi, 3 for qu.
     * showPopwindow's caller resets it to 1, and each tap in onAddressSuccess advances it before
     * the next level is requested.
     */
    private int addressType = 1;

    /**
     * Area names shown in etBankAddress and passed to the branch screen; the matching codes below
     * are what the binding request sends.
     */
    private String shengAddress;
    private String shiAddress;
    private String quAddress;

    private String shengCode;
    private String shiCode;
    private String quCode;
    /**
     * Code of the chosen branch, taken from the branch screen's result or from prefill, and set to
     * null whenever a new qu level is picked.
     */
    private String branchCode;

    /**
     * 1 for the personal case, sent as "01"; 2 for the enterprise case, sent as "02". Only these
     * two values are ever assigned.
     */
    private int accountType = 1;
    /**
     * Seconds left on the verification-code countdown; countDown sets it back to 60 and each
     * handler tick takes one off.
     */
    private int recLen = 60;
    private String store_id;

    @Override
    protected AddBindingBankContract.IPresenter createPresenter(IBaseView view) {
        return new AddBindingBankPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_binding_bank;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.real_name_binding_bank));

        if (Constants.ADD_STORE_TYPE == 3) {
            llBindType.setVisibility(View.GONE);
        }

        // Caps typed or pasted input at 20 characters, the same limit showAccount applies to
        // keypad input.
        etBankAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras are optional; with no account info the form starts blank in the personal
        // case, and store_id may be null when passed to the presenter.
        MerchantDataBean.DataBean.AccountInfoBean dataBean = (MerchantDataBean.DataBean.AccountInfoBean) intent.getSerializableExtra("real_bank_info_f");
        store_id = intent.getStringExtra("bank_info_store_id_f");
        if (dataBean != null) {
            setBankData(dataBean);
        }

        // In the personal case, once the name has at least two characters, the ID-photo and
        // settlement-photo rows are hidden when it equals ADD_FAREN_NAME and shown otherwise. A
        // single character leaves the rows as they were, and the enterprise case never touches
        // them here.
        etBankName.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                if (accountType == 1 && s.length() >= 2) {
                    if (Constants.ADD_FAREN_NAME.equals(s.toString())) {
                        llBindShenfen.setVisibility(View.GONE);
                        llBindJiesuanshu.setVisibility(View.GONE);
                        tvBindLine1.setVisibility(View.GONE);
                        tvBindLine2.setVisibility(View.GONE);
                    } else {
                        llBindShenfen.setVisibility(View.VISIBLE);
                        llBindJiesuanshu.setVisibility(View.VISIBLE);
                        tvBindLine1.setVisibility(View.VISIBLE);
                        tvBindLine2.setVisibility(View.VISIBLE);
                    }
                }

                judgeOnclick();
            }
        });
        etBankAccount.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgeOnclick();
            }
        });
        etBankPhone.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgeOnclick();
            }
        });
        etBankCode.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgeOnclick();
            }
        });
    }

    /**
     * Holds the digits entered through the keypad and is the source for etBankAccount's text;
     * setBankData seeds it with the prefilled account number so that deleting continues from that
     * value.
     */
    private StringBuffer account = new StringBuffer();

    @OnClick({R.id.ll_bass_back, R.id.ll_bank_private, R.id.ll_bank_qiye, R.id.et_bank_shenfen_photo,
            R.id.et_bank_jiesuanshu, R.id.et_bank_photo, R.id.et_bank_type, R.id.et_bank_account, R.id.et_bank_address,
            R.id.et_bank_branch, R.id.tv_bank_code, R.id.tv_bank_hide_key, R.id.ll_bank_shu1, R.id.ll_bank_shu2, R.id.ll_bank_shu3,
            R.id.ll_bank_shu4, R.id.ll_bank_shu5, R.id.ll_bank_shu6, R.id.ll_bank_shu7, R.id.ll_bank_shu8, R.id.ll_bank_shu9,
            R.id.ll_bank_shu0, R.id.ll_bank_delete, R.id.but_bank_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:   //返回键
                finish();
                break;
            case R.id.ll_bank_private:  //个人账户类型
                accountType = 1;
                ivBankPrivate.setImageResource(R.drawable.bank_select2);
                ivBankQiye.setImageResource(R.drawable.bank_select1);
                tvBankName.setText("持  卡  人");
                etBankName.setHint(getString(R.string.binding_bank_name));
                tvBankHide.setVisibility(View.VISIBLE);
                llBankPhoto.setVisibility(View.VISIBLE);

                // Switching back to personal recomputes row visibility from the current name: an
                // empty name hides the extra photo rows, the same as the legal-person name does.
                String s = etBankName.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    if (Constants.ADD_FAREN_NAME.equals(s)) {
                        llBindShenfen.setVisibility(View.GONE);
                        llBindJiesuanshu.setVisibility(View.GONE);
                        tvBindLine1.setVisibility(View.GONE);
                        tvBindLine2.setVisibility(View.GONE);
                    } else {
                        llBindShenfen.setVisibility(View.VISIBLE);
                        llBindJiesuanshu.setVisibility(View.VISIBLE);
                        tvBindLine1.setVisibility(View.VISIBLE);
                        tvBindLine2.setVisibility(View.VISIBLE);
                    }
                } else {
                    llBindShenfen.setVisibility(View.GONE);
                    llBindJiesuanshu.setVisibility(View.GONE);
                    tvBindLine1.setVisibility(View.GONE);
                    tvBindLine2.setVisibility(View.GONE);
                }
                judgeOnclick();
                break;
            case R.id.ll_bank_qiye:  //企业账户类型
                // The enterprise case needs no photos, so every photo row and its divider is
                // hidden.
                accountType = 2;
                ivBankPrivate.setImageResource(R.drawable.bank_select1);
                ivBankQiye.setImageResource(R.drawable.bank_select2);
                tvBankName.setText("企业名称");
                etBankName.setHint(getString(R.string.binding_bank_qiye_name));
                tvBankHide.setVisibility(View.GONE);
                llBankPhoto.setVisibility(View.GONE);
                llBindShenfen.setVisibility(View.GONE);
                llBindJiesuanshu.setVisibility(View.GONE);
                tvBindLine1.setVisibility(View.GONE);
                tvBindLine2.setVisibility(View.GONE);
                judgeOnclick();
                break;
            case R.id.et_bank_shenfen_photo:  //上传持卡人身份证照片
                // Each photo screen is started for a result; its outcome is read in
                // onActivityResult from the static Constants photo fields, not from the returned
                // intent.
                Intent photoIntent = new Intent(this, AddChikarenPhotoActivity.class);
                startActivityForResult(photoIntent, Constants.ADD_CHIKAREN_BANK_PHOTO);
                break;
            case R.id.et_bank_jiesuanshu:   //上传结算凭证
                Intent photoIntent1 = new Intent(this, AddJisuanshuPhotoActivity.class);
                startActivityForResult(photoIntent1, Constants.ADD_JIESUANSHU_BANK_PHOTO);
                break;
            case R.id.et_bank_type:   //选择结算银行
                Intent typeIntent = new Intent(AddBindingBankActivity.this, BankType2Activity.class);
                startActivityForResult(typeIntent, Constants.BINDING_BANK_TYPE);
                break;
            case R.id.et_bank_account:   //显示银行卡账户编辑框
                // Making the field focusable shows the cursor while the soft keyboard is hidden,
                // so only the keypad panel edits it.
                etBankAccount.setFocusable(true);
                etBankAccount.setFocusableInTouchMode(true);
                etBankAccount.requestFocus();
                etBankAccount.requestFocusFromTouch();
                CallKeyboardUtils.hideSoftKeyboard(etBankAccount, this);
                appBankKeyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.et_bank_photo:  //上传银行卡照片
                Intent photoIntent2 = new Intent(this, AddBankPhotoActivity.class);
                startActivityForResult(photoIntent2, Constants.ADD_BINDING_BANK_PHOTO);
                break;
            case R.id.et_bank_address:  //选择省、市、区
                // Clearing etBankAddress means bankBranch refuses to open until a full three-level
                // area is picked again; the old codes stay until the new picks overwrite them.
                addressType = 1;
                shengAddress = "";
                shiAddress = "";
                quAddress = "";
                etBankAddress.setText("");
                showPopwindow();
                break;
            case R.id.et_bank_branch:  //选择支行
                bankBranch();
                break;
            case R.id.tv_bank_code:   //获取验证码
                String phone = etBankPhone.getText().toString().trim();
                // An empty phone stops here with a toast; otherwise the presenter sends the code
                // and onPhoneCodeSuccess starts the countdown.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast(AddBindingBankActivity.this, getString(R.string.binding_bank_phone));
                    return;
                }
                mPresenter.requestPhoneCode(phone, this);
                break;
            case R.id.tv_bank_hide_key:  //隐藏账户键盘
                // Hides the keypad and makes the field non-focusable again until it is tapped.
                appBankKeyboard.setVisibility(View.GONE);
                etBankAccount.setFocusable(false);
                etBankAccount.setFocusableInTouchMode(false);
                break;
            case R.id.ll_bank_shu1:
                // Every digit key appends to the buffer first; showAccount then applies the
                // 20-digit cap and refreshes the field.
                account.append("1");
                showAccount();
                break;
            case R.id.ll_bank_shu2:
                account.append("2");
                showAccount();
                break;
            case R.id.ll_bank_shu3:
                account.append("3");
                showAccount();
                break;
            case R.id.ll_bank_shu4:
                account.append("4");
                showAccount();
                break;
            case R.id.ll_bank_shu5:
                account.append("5");
                showAccount();
                break;
            case R.id.ll_bank_shu6:
                account.append("6");
                showAccount();
                break;
            case R.id.ll_bank_shu7:
                account.append("7");
                showAccount();
                break;
            case R.id.ll_bank_shu8:
                account.append("8");
                showAccount();
                break;
            case R.id.ll_bank_shu9:
                account.append("9");
                showAccount();
                break;
            case R.id.ll_bank_shu0:
                account.append("0");
                showAccount();
                break;
            case R.id.ll_bank_delete:  //删除一位账号
                deleteAccount();
                break;
            case R.id.but_bank_binding:  //点击绑定银行卡
                bindingBank();
                break;
        }
    }

    /**
     * Sends one binding request built from the trimmed fields, the area and branch codes, and
     * whichever photo values the case requires. The case order matches judgeOnclick: store type 3
     * first, then the account type.
     */
    private void bindingBank() {
        String bankname = etBankName.getText().toString().trim();
        String bankaccount = etBankAccount.getText().toString().trim();
        String bankbranch = etBankBranch.getText().toString().trim();
        String bankphone = etBankPhone.getText().toString().trim();
        String bankcode = etBankCode.getText().toString().trim();
        String banktype = etBankType.getText().toString();

        // Store type 3 always binds as "01" with only the two bank card photos, sending empty
        // strings for the five cardholder and settlement values.
        if (Constants.ADD_STORE_TYPE == 3) {
            mPresenter.requestBindingBank(store_id, "01", bankname, bankaccount, banktype, shengCode, shiCode,
                    quCode, branchCode, bankbranch, bankphone, bankcode, Constants.ADD_BINDING_BANK_ZHENG,
                    Constants.ADD_BINDING_BANK_FAN, "", "",
                    "", "", "");
            return;
        }

        if (accountType == 1) {
            // The legal-person name sends the same request as store type 3. Any other personal
            // name adds both cardholder ID faces, the two values stored beside them, and the
            // settlement photo.
            if (Constants.ADD_FAREN_NAME.equals(bankname)) {
                mPresenter.requestBindingBank(store_id, "01", bankname, bankaccount, banktype, shengCode, shiCode,
                        quCode, branchCode, bankbranch, bankphone, bankcode, Constants.ADD_BINDING_BANK_ZHENG,
                        Constants.ADD_BINDING_BANK_FAN, "", "",
                        "", "", "");
            } else {
                mPresenter.requestBindingBank(store_id, "01", bankname, bankaccount, banktype, shengCode, shiCode,
                        quCode, branchCode, bankbranch, bankphone, bankcode, Constants.ADD_BINDING_BANK_ZHENG,
                        Constants.ADD_BINDING_BANK_FAN, Constants.ADD_CHIKAREN_PHOTO_ZHENG, Constants.ADD_CHIKAREN_PHOTO_FAN,
                        Constants.ADD_CHIKAREN_PHOTO_FAN_STIME, Constants.ADD_CHIKAREN_PHOTO_FAN_ETIME, Constants.ADD_STORE_PHOTO_JIESUANSHU);
            }
        } else if (accountType == 2) {
            // The enterprise request carries no photo data at all: all seven photo-related
            // arguments are empty strings.
            mPresenter.requestBindingBank(store_id, "02", bankname, bankaccount, banktype, shengCode, shiCode,
                    quCode, branchCode, bankbranch, bankphone, bankcode, "", "", "", "", "", "", "");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each block checks only the request code, not resultCode; the two picker blocks also need
        // a non-null intent, so backing out of a picker leaves the field unchanged.
        if (requestCode == Constants.BINDING_BANK_TYPE && data != null) {
            String type = data.getStringExtra("binding_bank_type_name_f");
            etBankType.setText(type);
        }
        if (requestCode == Constants.BINDING_BANK_BRANCK && data != null) {
            String branck = data.getStringExtra("bank_branck_success_f");
            // The branch code is kept separately from the displayed branch name because the
            // binding request sends both.
            branchCode = data.getStringExtra("bank_branck_code_f");
            etBankBranch.setText(branck);
            judgeOnclick();
        }
        // The photo blocks look at the static Constants fields rather than the result. For
        // example, if both bank card values were already set by prefill, returning from the photo
        // screen without uploading still marks the row as uploaded.
        if (requestCode == Constants.ADD_BINDING_BANK_PHOTO && (!TextUtils.isEmpty(Constants.ADD_BINDING_BANK_ZHENG))
                && !TextUtils.isEmpty(Constants.ADD_BINDING_BANK_FAN)) {
            etBankPhoto.setText("已上传");
            judgeOnclick();
        }
        if (requestCode == Constants.ADD_CHIKAREN_BANK_PHOTO && (!TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_ZHENG))
                && !TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_FAN)) {
            etBankShenfenPhoto.setText("已上传");
            judgeOnclick();
        }
        if (requestCode == Constants.ADD_JIESUANSHU_BANK_PHOTO && (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_JIESUANSHU))) {
            etBankJiesuanshu.setText("已上传");
            judgeOnclick();
        }
    }

    @Override
    public void onAddressError(String msg) {
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(this, msg, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onAddressSuccess(final List<StoreAddressBean.DataBean> dataBeen) {
        // Captures the level this list was loaded for. After a province tap, addressType becomes 2
        // while the province list is still on screen, so further taps on it are dropped until the
        // city list replaces it.
        final int level = addressType;
        StoreAddressAdapter adapter = new StoreAddressAdapter(this, dataBeen);
        choice_listview.setAdapter(adapter);
        choice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap before the next level has loaded is ignored.
                if (level != addressType) {
                    return;
                }
                // Each tap records the name and code for its level, updates the breadcrumb views,
                // advances addressType and requests the children of the tapped code; the response
                // arrives back in this method and rebinds the list.
                if (addressType == 1) {
                    tv_choice_address.setText("选择市");
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String area_code = dataBean.area_code; // 省 ID
                    tv_choice_sheng.setText(dataBean.area_name);
                    shengAddress = dataBean.area_name;
                    shengCode = area_code;
                    tv_choice_sheng.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line1.setVisibility(View.GONE);
                    tv_choice_shi.setVisibility(View.VISIBLE);
                    tv_choice_line2.setVisibility(View.VISIBLE);
                    addressType = 2;
                    mPresenter.requestAddress(area_code);
                } else if (addressType == 2) {
                    tv_choice_address.setText("选择区");
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String area_code = dataBean.area_code;
                    tv_choice_shi.setText(dataBean.area_name);
                    shiAddress = dataBean.area_name;
                    shiCode = area_code;
                    tv_choice_shi.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line2.setVisibility(View.GONE);
                    ll_choice_qu.setVisibility(View.VISIBLE);
                    addressType = 3;
                    mPresenter.requestAddress(area_code);
                } else if (addressType == 3) {
                    // The third level ends the pick: it stores the qu values, updates the address
                    // field and closes the popup without another request.
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String area_code = dataBean.area_code;
                    quAddress = dataBean.area_name; //区
                    quCode = area_code;
                    // A branch belongs to its area, so a new area needs a new branch.
                    etBankBranch.setText("");
                    branchCode = null;
                    judgeOnclick();
                    // The address text joins the three names with single spaces, for example "A B
                    // C" for sheng A, shi B and qu C; bankBranch only checks that this text is
                    // non-empty.
                    etBankAddress.setText(shengAddress + " " + shiAddress + " " + quAddress);
                    popWindow.dismiss();
                }
            }
        });
    }


    @Override
    public void onBindingBankSuccess() {
        ToastUtil.showToast(this, "绑定成功");
        Intent intent = getIntent();
        intent.putExtra("dsfds", "dsfds");
        setResult(Constants.ADD_BINDING_BANK, intent);
        finish();
    }

    @Override
    public void onPhoneCodeSuccess(String msg) {
        ToastUtil.showToast(this, msg);
        countDown();
    }

    /**
     * Schedules the first tick one second ahead and disables the code button so that a second
     * countdown cannot start while one is running.
     */
    private void countDown() {
        Message message = handler.obtainMessage(2);  // 消息
        handler.sendMessageDelayed(message, 1000);   // 1000毫秒后发送
        tvBankCode.setText("剩余60秒");
        tvBankCode.setEnabled(false);
        tvBankCode.setTextColor(getResources().getColor(R.color.real_et_hint));
        tvBankLine.setTextColor(getResources().getColor(R.color.real_et_hint));
        recLen = 60;
    }

    /**
     * Each tick takes one off recLen and reschedules itself while recLen stays above zero.
     * Starting from 60, the label reads 59 after one second and reaches 0 after sixty ticks, when
     * the button text, colors and enabled state are restored.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    recLen--;
                    tvBankCode.setText("剩余" + recLen + "秒");
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(2);  // 消息
                        handler.sendMessageDelayed(message, 1000);   // 1000毫秒后发送
                    } else {
                        tvBankCode.setText("获取验证码");
                        tvBankCode.setEnabled(true);
                        tvBankCode.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                        tvBankLine.setTextColor(getResources().getColor(R.color.common_APP_bottom));
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Removing every pending message stops the countdown chain from touching this screen's
        // views after it is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Does nothing on an empty buffer; otherwise it drops the last digit and puts the cursor at
     * the end of the shortened text.
     */
    private void deleteAccount() {
        if (account.length() != 0) {
            account.deleteCharAt(account.length() - 1);
            etBankAccount.setText(account.toString());
            etBankAccount.setSelection(account.length());
        }

    }

    /**
     * Rewriting the whole text fires the account watcher, so every keypad press also re-runs
     * judgeOnclick.
     */
    private void showAccount() {
        // The field takes at most 20 digits, so the buffer is held to that length too
        account.setLength(Math.min(account.length(), 20));
        etBankAccount.setText(account.toString());
        etBankAccount.setSelection(account.length());
    }

    /**
     * The branch screen needs the bank type name and the three area names, so both fields must be
     * filled first. Each missing field gets its own dialog and stops the method before the screen
     * is started.
     */
    private void bankBranch() {//银行支行选择
        if (TextUtils.isEmpty(etBankType.getText().toString())) {
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(AddBindingBankActivity.this, getString(R.string.binding_bank_type), getString(R.string.app_prompt_dialog_1));
            return;
        }
        if (TextUtils.isEmpty(etBankAddress.getText().toString())) {
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(AddBindingBankActivity.this, "请选择所属地区", getString(R.string.app_prompt_dialog_1));
            return;
        }
        Intent intent = new Intent(AddBindingBankActivity.this, BankBranchActivity.class);
        intent.putExtra("bank_branck_name_f", etBankType.getText().toString());
        intent.putExtra("bank_branck_sheng_f", shengAddress);
        intent.putExtra("bank_branck_shi_f", shiAddress);
        intent.putExtra("bank_branck_qu_f", quAddress);
        startActivityForResult(intent, Constants.BINDING_BANK_BRANCK);
    }

    private void showPopwindow() {//选择省，市，区
        // Requests the top level with parent code "1"; the list it returns is bound in
        // onAddressSuccess while addressType is 1.
        mPresenter.requestAddress("1");
        // The first child of the content view serves as the anchor that showAtLocation needs.
        final View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(AddBindingBankActivity.this, R.layout.store_address_popwindow, null);
        tv_choice_address = popView.findViewById(R.id.tv_choice_address);
        tv_choice_sheng = popView.findViewById(R.id.tv_choice_sheng);
        tv_choice_line1 = popView.findViewById(R.id.tv_choice_line1);
        tv_choice_shi = popView.findViewById(R.id.tv_choice_shi);
        tv_choice_line2 = popView.findViewById(R.id.tv_choice_line2);
        ll_choice_qu = popView.findViewById(R.id.ll_choice_qu);
        choice_listview = popView.findViewById(R.id.choice_listview);
        int width = AddBindingBankActivity.this.getResources().getDisplayMetrics().widthPixels;
        int height = AddBindingBankActivity.this.getResources().getDisplayMetrics().heightPixels;
        // The popup covers the whole display, and outside touches are off, so it closes only when
        // the third level is picked.
        popWindow = new PopupWindow(popView, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        // 不允许点击外部消失
        popWindow.setOutsideTouchable(false);
        // 设置背景
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Enables the bind button only when every field the current case needs is non-empty. Personal
     * with the legal-person name needs name, account, branch, phone, code and both bank card
     * photos, as does store type 3. Other personal names also need both cardholder ID faces and
     * the settlement photo.
     * Enterprise needs only the five text fields. Bank type and area are not checked here; the
     * branch can only be picked after both are set.
     */
    private void judgeOnclick() {
        String bankname = etBankName.getText().toString().trim();
        String bankaccount = etBankAccount.getText().toString().trim();
        String bankbranch = etBankBranch.getText().toString().trim();
        String bankphone = etBankPhone.getText().toString().trim();
        String bankcode = etBankCode.getText().toString().trim();

        // The same order of cases as bindingBank is used, so the button is enabled exactly when
        // the request that bindingBank would send has its photo values set.
        if (accountType == 1) {
            if (Constants.ADD_FAREN_NAME.equals(bankname) || Constants.ADD_STORE_TYPE == 3) {
                if (!TextUtils.isEmpty(bankname) && !TextUtils.isEmpty(bankaccount)
                        && !TextUtils.isEmpty(bankbranch) && !TextUtils.isEmpty(bankphone)
                        && !TextUtils.isEmpty(bankcode) && !TextUtils.isEmpty(Constants.ADD_BINDING_BANK_ZHENG)
                        && !TextUtils.isEmpty(Constants.ADD_BINDING_BANK_FAN)) {
                    butBankBinding.setBackgroundResource(R.drawable.button2);
                    butBankBinding.setEnabled(true);
                } else {
                    butBankBinding.setBackgroundResource(R.drawable.button1);
                    butBankBinding.setEnabled(false);
                }
            } else {
                if (!TextUtils.isEmpty(bankname) && !TextUtils.isEmpty(bankaccount)
                        && !TextUtils.isEmpty(bankbranch) && !TextUtils.isEmpty(bankphone)
                        && !TextUtils.isEmpty(bankcode) && !TextUtils.isEmpty(Constants.ADD_BINDING_BANK_ZHENG)
                        && !TextUtils.isEmpty(Constants.ADD_BINDING_BANK_FAN) && !TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_FAN)
                        && !TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_JIESUANSHU)) {
                    butBankBinding.setBackgroundResource(R.drawable.button2);
                    butBankBinding.setEnabled(true);
                } else {
                    butBankBinding.setBackgroundResource(R.drawable.button1);
                    butBankBinding.setEnabled(false);
                }
            }
        } else if (accountType == 2) {
            if (!TextUtils.isEmpty(bankname) && !TextUtils.isEmpty(bankaccount)
                    && !TextUtils.isEmpty(bankbranch) && !TextUtils.isEmpty(bankphone)
                    && !TextUtils.isEmpty(bankcode)) {
                butBankBinding.setBackgroundResource(R.drawable.button2);
                butBankBinding.setEnabled(true);
            } else {
                butBankBinding.setBackgroundResource(R.drawable.button1);
                butBankBinding.setEnabled(false);
            }
        }
    }

    /**
     * Fills the form from an existing account. The account type and its labels are set first; the
     * text fields, bank card photo values, area names and codes, branch and phone follow for
     * either type.
     */
    private void setBankData(MerchantDataBean.DataBean.AccountInfoBean dataBean) {
        String store_bank_type = dataBean.store_bank_type;
        if (store_bank_type.equals("01")) {
            accountType = 1;
            ivBankPrivate.setImageResource(R.drawable.bank_select2);
            ivBankQiye.setImageResource(R.drawable.bank_select1);
            tvBankName.setText("持  卡  人");
            etBankName.setHint(getString(R.string.binding_bank_name));
            tvBankHide.setVisibility(View.VISIBLE);
            llBankPhoto.setVisibility(View.VISIBLE);
            // Cardholder ID and settlement photo values are loaded into Constants only for a
            // personal account whose name is not the legal-person name and whose store type is not
            // 3; in the other cases those fields keep whatever values they already had.
            if (!Constants.ADD_FAREN_NAME.equals(dataBean.store_bank_name) && Constants.ADD_STORE_TYPE != 3) {
                llBindShenfen.setVisibility(View.VISIBLE);
                llBindJiesuanshu.setVisibility(View.VISIBLE);
                tvBindLine1.setVisibility(View.VISIBLE);
                tvBindLine2.setVisibility(View.VISIBLE);

                Constants.ADD_CHIKAREN_PHOTO_ZHENG = dataBean.bank_sfz_img_a;
                Constants.ADD_CHIKAREN_PHOTO_FAN = dataBean.bank_sfz_img_b;
                Constants.ADD_CHIKAREN_PHOTO_FAN_STIME = dataBean.bank_sfz_stime;
                Constants.ADD_CHIKAREN_PHOTO_FAN_ETIME = dataBean.bank_sfz_time;
                // The uploaded marker appears only when both ID faces are present; one face alone
                // leaves the field blank.
                if (!TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_FAN)) {
                    etBankShenfenPhoto.setText("已上传");
                }

                Constants.ADD_STORE_PHOTO_JIESUANSHU = dataBean.store_auth_bank_img;
                if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_JIESUANSHU)) {
                    etBankJiesuanshu.setText("已上传");
                }
            }
        } else if (store_bank_type.equals("02")) {
            accountType = 2;
            ivBankPrivate.setImageResource(R.drawable.bank_select1);
            ivBankQiye.setImageResource(R.drawable.bank_select2);
            tvBankName.setText("企业名称");
            etBankName.setHint(getString(R.string.binding_bank_qiye_name));
            tvBankHide.setVisibility(View.GONE);
            llBankPhoto.setVisibility(View.GONE);
        }
        etBankName.setText(dataBean.store_bank_name);
        etBankType.setText(dataBean.bank_name);
        etBankAccount.setText(dataBean.store_bank_no);
        // The buffer gets the same number the field shows, so that keypad edits continue from the
        // prefilled value instead of an empty buffer.
        if (!TextUtils.isEmpty(dataBean.store_bank_no)) {
            account.append(dataBean.store_bank_no);
        }
        // The bank card photo values are replaced from the prefill data for every account type,
        // even when they are empty.
        Constants.ADD_BINDING_BANK_ZHENG = dataBean.bank_img_a;
        Constants.ADD_BINDING_BANK_FAN = dataBean.bank_img_b;
        if (!TextUtils.isEmpty(Constants.ADD_BINDING_BANK_ZHENG) && !TextUtils.isEmpty(Constants.ADD_BINDING_BANK_FAN)) {
            etBankPhoto.setText("已上传");
        }

        shengAddress = dataBean.bank_province_name;
        shiAddress = dataBean.bank_city_name;
        quAddress = dataBean.bank_area_name;
        etBankAddress.setText(shengAddress + " " + shiAddress + " " + quAddress);

        // The prefilled codes let the request be sent without opening the area picker; opening it
        // again overwrites them level by level.
        shengCode = dataBean.bank_province_code;
        shiCode = dataBean.bank_city_code;
        quCode = dataBean.bank_area_code;
        etBankBranch.setText(dataBean.sub_bank_name);
        // The branch code comes from bank_no, matching what the branch screen's result would
        // otherwise provide.
        branchCode = dataBean.bank_no;
        etBankPhone.setText(dataBean.store_bank_phone);
    }
}
