/*
 * Lets a merchant enter and submit the bank account used for settlement: holder or company name,
 * bank type, an account number typed on an in-page keypad, card photos, province, city and
 * district, branch, reserved phone and an SMS code. Saved account data passed in the starting
 * intent prefills the form. The bank type, branch and photo screens return through
 * onActivityResult, while the province-city-district popup drives the presenter one level at a
 * time through onAddressSuccess. Photo references live in static fields on Constants, which
 * setBankData seeds and this screen reads after a photo screen returns. After each relevant change
 * judgeOnclick recomputes whether submit is enabled, and bindingBank passes the form to the
 * presenter with a field set chosen by account type and store type.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.bank;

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
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.BankBranchActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.bankphoto.BankPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.bankphoto.ChikarenPhotoActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.bankphoto.JisuanshuPhotoActivity;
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
 * Acts as the IView for BindingBankContract: the presenter from createPresenter makes the requests
 * and answers through onAddressSuccess, onAddressError, onPhoneCodeSuccess and
 * onBindingBankSuccess.
 */
public class BindingBankActivity extends BaseAvtivity<BindingBankContract.IPresenter> implements BindingBankContract.IView {

    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_bank_hide)
    TextView tvBankHide;
    @BindView(R.id.et_bank_name)
    EditText etBankName;
    @BindView(R.id.iv_bank_private)
    ImageView ivBankPrivate;
    @BindView(R.id.iv_bank_qiye)
    ImageView ivBankQiye;
    @BindView(R.id.et_bank_type)
    EditText etBankType;
    @BindView(R.id.et_bank_account)
    EditText etBankAccount;
    @BindView(R.id.et_bank_photo)
    EditText etBankPhoto;
    @BindView(R.id.ll_bank_photo)
    LinearLayout llBankPhoto;
    @BindView(R.id.et_bank_address)
    EditText etBankAddress;
    @BindView(R.id.et_bank_branch)
    EditText etBankBranch;
    @BindView(R.id.et_bank_phone)
    EditText etBankPhone;
    @BindView(R.id.et_bank_code)
    EditText etBankCode;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_bank_line)
    TextView tvBankLine;
    @BindView(R.id.tv_bind_line1)
    TextView tvBindLine1;
    @BindView(R.id.ll_bind_shenfen)
    LinearLayout llBindShenfen;
    @BindView(R.id.tv_bind_line2)
    TextView tvBindLine2;
    @BindView(R.id.ll_bind_jiesuanshu)
    LinearLayout llBindJiesuanshu;
    @BindView(R.id.et_bank_shenfen_photo)
    EditText etBankShenfenPhoto;
    @BindView(R.id.et_bank_jiesuanshu)
    EditText etBankJiesuanshu;
    @BindView(R.id.app_bank_keyboard)
    LinearLayout appBankKeyboard;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_bind_type)
    LinearLayout llBindType;
    @BindView(R.id.but_bank_binding)
    Button butBankBinding;
    /**
     * Code of the chosen branch. It is set from the branch picker result or from saved data, is
     * cleared to null whenever a new district is picked, and is sent on submit next to the branch
     * name.
     */
    private String branchCode;
    /**
     * Digits typed on the in-page keypad. Each key press appends here and showAccount copies the
     * buffer into etBankAccount, so the buffer, not the editor, holds the typed number.
     */
    private StringBuffer account = new StringBuffer();
    private PopupWindow popWindow;
    /**
     * Names of the picked province, city and district. They build the address line and are passed
     * to the branch picker.
     */
    private String shengAddress;
    private String shiAddress;
    private String quAddress;
    /**
     * Area codes of the picked levels, sent on submit.
     */
    private String shengCode;
    private String shiCode;
    private String quCode;
    /**
     * Level the address popup is at: 1 province, 2 city, 3 district. Each pick advances it and
     * requests the next list.
     */
    private int addressType = 1;//默认从省开始
    /**
     * 1 for a card-holder account and 2 for a company account. bindingBank sends these as "01" and
     * "02".
     */
    private int accountType = 1;//默认是持卡人账户
    private ListView choice_listview;//popWindow里的listView
    private TextView tv_choice_address, tv_choice_sheng, tv_choice_shi;
    private TextView tv_choice_line1, tv_choice_line2;//popWindow里的line
    private LinearLayout ll_choice_qu;
    private String store_id;
    /**
     * Seconds left in the verification-code countdown. The handler takes one off per message.
     */
    private int recLen = 60;//秒
    /**
     * Runs the countdown on the main looper. Starting at 60, the first message a second later
     * makes it 59 and shows "剩余59秒", and each message schedules the next. When it reaches 0 the
     * label and its colours are restored and the code button is enabled again, about 60 seconds
     * after the start.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    recLen--;
                    tvBankCode.setText("剩余" + recLen + "秒");
                    // Reschedules only while time remains. At 0 no further message is sent, so the
                    // chain stops by itself.
                    if (recLen > 0) {
                        Message message = handler.obtainMessage(2);
                        handler.sendMessageDelayed(message, 1000);//每隔1000ms发送message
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
        // Drops any pending countdown message so no tick touches the views after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected BindingBankContract.IPresenter createPresenter(IBaseView view) {
        return new BindingBankPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_bank;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.real_name_binding_bank));
        // Store type 3 hides the account-type switch, so the user cannot change accountType here.
        // bindingBank also sends type "01" for that store type, whatever accountType holds.
        if (Constants.STORE_TYPE == 3) {
            llBindType.setVisibility(View.GONE);
        }
        // The account editor is capped at 20 characters, the same limit showAccount applies to the
        // keypad buffer.
        etBankAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
    }

    @Override
    public void initData() {
        //从上一页面获得的数据
        Intent intent = getIntent();
        // Saved account info and the store id come from the launching screen. With no saved info
        // the form starts empty with accountType 1.
        MerchantDataBean.DataBean.AccountInfoBean data = (MerchantDataBean.DataBean.AccountInfoBean) intent.getSerializableExtra("real_bank_info_f");
        store_id = intent.getStringExtra("bank_info_store_id_f");
        // setBankData runs before the listeners below are attached, so filling in the saved values
        // does not fire them.
        if (data != null) {
            setBankData(data);
        }
        //给姓名添加输入监听器
        etBankName.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only card-holder accounts switch the ID and settlement rows, and only once at
                // least two characters are entered; shorter text leaves the rows as they are. A
                // name equal to Constants.FAREN_NAME hides them, and any other name shows them.
                if (accountType == 1 && s.length() >= 2) {
                    if (Constants.FAREN_NAME.equals(s.toString())) {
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
                // Runs on every change, whatever the account type, so the submit state follows the
                // name.
                judgeOnclick();
            }
        });
        // Account, phone and code edits each re-run the submit check. The account editor changes
        // through the keypad's setText calls.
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

    @OnClick({R.id.ll_bank_private, R.id.ll_bank_qiye, R.id.et_bank_type, R.id.et_bank_account, R.id.et_bank_photo, R.id.et_bank_address, R.id.et_bank_branch, R.id.tv_bank_code, R.id.but_bank_binding, R.id.tv_bank_hide_key, R.id.ll_bank_shu1, R.id.ll_bank_shu2, R.id.ll_bank_shu3, R.id.ll_bank_shu4, R.id.ll_bank_shu5, R.id.ll_bank_shu6, R.id.ll_bank_shu7, R.id.ll_bank_shu8, R.id.ll_bank_shu9, R.id.ll_bank_shu0, R.id.ll_bank_delete, R.id.ll_bass_back, R.id.et_bank_shenfen_photo, R.id.et_bank_jiesuanshu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Switching to card holder shows the card photo row and recomputes the ID and
            // settlement rows from the current name. An empty name hides those rows.
            case R.id.ll_bank_private://选择持卡人账户
                accountType = 1;
                ivBankPrivate.setImageResource(R.drawable.bank_select2);
                ivBankQiye.setImageResource(R.drawable.bank_select1);
                tvBankName.setText("持  卡  人");
                etBankName.setHint(getString(R.string.binding_bank_name));
                tvBankHide.setVisibility(View.VISIBLE);
                llBankPhoto.setVisibility(View.VISIBLE);
                String name = etBankName.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    //如果账户名称是法人的话
                    if (Constants.FAREN_NAME.equals(name)) {
                        llBindShenfen.setVisibility(View.GONE);
                        llBindJiesuanshu.setVisibility(View.GONE);
                        tvBindLine1.setVisibility(View.GONE);
                        tvBindLine2.setVisibility(View.GONE);
                    } else {
                        //如果账户名称不是法人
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
            // Company accounts show no photo rows. The photo values in Constants are left in
            // place, but the company branches of judgeOnclick and bindingBank do not use them.
            case R.id.ll_bank_qiye://选择企业账户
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
            // Each photo screen is started for a result. onActivityResult then checks the matching
            // Constants fields rather than the returned intent.
            case R.id.et_bank_shenfen_photo://身份证照片
                startActivityForResult(new Intent(this, ChikarenPhotoActivity.class), Constants.CHIKAREN_BANK_PHOTO);
                break;
            case R.id.et_bank_jiesuanshu://结算函照片
                startActivityForResult(new Intent(this, JisuanshuPhotoActivity.class), Constants.JIESUANSHU_BANK_PHOTO);
                break;
            case R.id.et_bank_type://选择银行类型
                startActivityForResult(new Intent(this, BankType2Activity.class), Constants.BINDING_BANK_TYPE);
                break;
            // Focuses the account editor but hides the system keyboard and shows the in-page
            // keypad, whose keys feed the account buffer.
            case R.id.et_bank_account://打开键盘
                etBankAccount.setFocusable(true);
                etBankAccount.setFocusableInTouchMode(true);
                etBankAccount.requestFocus();
                etBankAccount.requestFocusFromTouch();
                CallKeyboardUtils.hideSoftKeyboard(etBankAccount, this);
                appBankKeyboard.setVisibility(View.VISIBLE);
                break;
            case R.id.et_bank_photo://持卡人账户照片
                startActivityForResult(new Intent(this, BankPhotoActivity.class), Constants.BINDING_BANK_PHOTO);
                break;
            case R.id.et_bank_address://选择银行地址
                // Reopening the picker restarts at the province level and clears the names and the
                // shown address. The area codes keep their old values until new levels are picked.
                addressType = 1;//从省开始
                shengAddress = "";//清空省地址数据
                shiAddress = "";//清空市地址数据
                quAddress = "";//清空区地址数据
                etBankAddress.setText("");
                showPopwindow();
                break;
            case R.id.et_bank_branch://选择支行
                bankBranch();
                break;
            // An empty phone stops here with a toast. Otherwise the presenter sends the code
            // request, and onPhoneCodeSuccess starts the countdown.
            case R.id.tv_bank_code://获取验证码
                String trim = etBankPhone.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtil.showToast(this, getString(R.string.binding_bank_phone));
                    return;
                }
                mPresenter.requestPhoneCode(trim, BindingBankActivity.this);
                break;
            case R.id.but_bank_binding://提交
                bindingBank();
                break;
            // Hides the keypad and makes the editor unfocusable again. The next tap on the editor
            // restores focus.
            case R.id.tv_bank_hide_key://收起键盘
                appBankKeyboard.setVisibility(View.GONE);
                etBankAccount.setFocusable(false);
                etBankAccount.setFocusableInTouchMode(false);
                break;
            // Each digit key appends one character and then refreshes the editor. showAccount
            // drops any digit beyond the twentieth.
            case R.id.ll_bank_shu1:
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
            case R.id.ll_bank_delete:
                deleteAccount();
                break;
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }


    /**
     * 提交
     */
    private void bindingBank() {
        // Values are trimmed except the bank type, which comes from the picker as is. The
        // presenter takes them in a fixed order: store id, account type code, name, account, bank
        // type, three area codes, branch code and name, phone, SMS code, the two card photos, then
        // the holder's two ID photos, the ID start and end time, and the settlement letter.
        String bankName = etBankName.getText().toString().trim();
        String bankAccount = etBankAccount.getText().toString().trim();
        String bankBranch = etBankBranch.getText().toString().trim();
        String bankPhone = etBankPhone.getText().toString().trim();
        String bankCode = etBankCode.getText().toString().trim();
        String bankType = etBankType.getText().toString();
        // Store type 3 always submits as a card-holder account, with the card photos and blanks
        // for the five holder document values.
        if (Constants.STORE_TYPE == 3) {
            mPresenter.requestBindingBank(store_id, "01", bankName, bankAccount, bankType, shengCode, shiCode, quCode, branchCode, bankBranch, bankPhone, bankCode, Constants.BINDING_BANK_ZHENG, Constants.BINDING_BANK_FAN, "", "", "", "", "");
        } else {
            // A holder account that matches the legal person sends blanks for the holder
            // documents. Any other holder name sends them from Constants. A company account sends
            // no photos at all.
            if (accountType == 1) {
                //银行类型是持卡人账户
                if (Constants.FAREN_NAME.equals(bankName)) {
                    //如果持卡人姓名跟法人一样的话，就不用上传身份证跟结算函；
                    mPresenter.requestBindingBank(store_id, "01", bankName, bankAccount, bankType, shengCode, shiCode, quCode, branchCode, bankBranch, bankPhone, bankCode, Constants.BINDING_BANK_ZHENG, Constants.BINDING_BANK_FAN, "", "", "", "", "");
                } else {
                    //如果持卡人姓名跟法人不一样的话，就要上传身份证跟结算函。
                    mPresenter.requestBindingBank(store_id, "01", bankName, bankAccount, bankType, shengCode, shiCode, quCode, branchCode, bankBranch, bankPhone, bankCode, Constants.BINDING_BANK_ZHENG, Constants.BINDING_BANK_FAN, Constants.CHIKAREN_PHOTO_ZHENG, Constants.CHIKAREN_PHOTO_FAN, Constants.CHIKAREN_PHOTO_FAN_STIME, Constants.CHIKAREN_PHOTO_FAN_ETIME, Constants.STORE_PHOTO_JIESUANSHU);
                }
            } else if (accountType == 2) {
                //银行类型是企业账户
                mPresenter.requestBindingBank(store_id, "02", bankName, bankAccount, bankType, shengCode, shiCode, quCode, branchCode, bankBranch, bankPhone, bankCode, "", "", "", "", "", "", "");
            }
        }
    }

    /**
     * Bank type and branch results read their values from the returned intent and are skipped when
     * it is null. The three photo results ignore resultCode and the intent and check the static
     * Constants fields instead. So a row shows "已上传" whenever its values are present after the
     * photo screen returns, even on a cancel if they were set earlier.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.BINDING_BANK_TYPE && data != null) {
            //银行类型选择完成
            String type_name = data.getStringExtra("binding_bank_type_name_f");//显示的itemName
            etBankType.setText(type_name);
        }
        if (requestCode == Constants.BINDING_BANK_BRANCK && data != null) {
            //银行支行选择完成
            String bank_branck_success = data.getStringExtra("bank_branck_success_f");
            // The branch code is kept for submission; the name is only shown.
            branchCode = data.getStringExtra("bank_branck_code_f");
            etBankBranch.setText(bank_branck_success);
            judgeOnclick();
        }
        if (requestCode == Constants.BINDING_BANK_PHOTO && !TextUtils.isEmpty(Constants.BINDING_BANK_ZHENG) && !TextUtils.isEmpty(Constants.BINDING_BANK_FAN)) {
            //银行照片上传完成
            etBankPhoto.setText("已上传");
            judgeOnclick();
        }
        if (requestCode == Constants.CHIKAREN_BANK_PHOTO && !TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_FAN)) {
            //身份证照片上传成功
            etBankShenfenPhoto.setText("已上传");
            judgeOnclick();
        }
        if (requestCode == Constants.JIESUANSHU_BANK_PHOTO && !TextUtils.isEmpty(Constants.STORE_PHOTO_JIESUANSHU)) {
            //结算函照片上传成功
            etBankJiesuanshu.setText("已上传");
            judgeOnclick();
        }
    }

    /**
     * 获取地址失败
     *
     * @param error
     */
    @Override
    public void onAddressError(String error) {
        // Shows the presenter's error text in a prompt dialog.
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(this, error, getString(R.string.app_prompt_dialog_1));
    }

    /**
     * 获取地址成功
     *
     * @param dataBeen
     */
    @Override
    public void onAddressSuccess(final List<StoreAddressBean.DataBean> dataBeen) {
        // Captures the level this list belongs to. Each response installs a new adapter and
        // listener on the same ListView, replacing the previous ones.
        final int level = addressType;
        StoreAddressAdapter addressAdapter = new StoreAddressAdapter(this, dataBeen);
        choice_listview.setAdapter(addressAdapter);
        choice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap before the next level has loaded is ignored.
                if (level != addressType) {
                    return;
                }
                // Example: a province picked while level is 1 stores its name and code, sets
                // addressType to 2 and requests its cities. Taps on the province list until the
                // cities arrive compare level 1 with 2 and are ignored. The city pick does the
                // same for districts, and the district pick completes the address.
                if (addressType == 1) {
                    // 从省开始
                    tv_choice_address.setText("选择市");
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String area_code = dataBean.area_code;
                    tv_choice_sheng.setText(dataBean.area_name);
                    shengAddress = dataBean.area_name;
                    shengCode = area_code;
                    tv_choice_sheng.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line1.setVisibility(View.GONE);
                    tv_choice_shi.setVisibility(View.VISIBLE);
                    tv_choice_line2.setVisibility(View.VISIBLE);
                    addressType = 2;
                    // The picked area's code is the parent for the next request.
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
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String area_code = dataBean.area_code;
                    quAddress = dataBean.area_name;
                    quCode = area_code;
                    // A branch belongs to its area, so a new area needs a new branch.
                    etBankBranch.setText("");
                    branchCode = null;
                    judgeOnclick();
                    // The popup closes only after the district pick, so the address text is always
                    // a full province, city and district triple.
                    etBankAddress.setText(shengAddress + " " + shiAddress + " " + quAddress);
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * 绑定银行成功
     */
    @Override
    public void onBindingBankSuccess() {
        // Returns the launching intent with result code ATTESTATION_BINDING_BANK and then closes
        // the screen.
        ToastUtil.showToast(this, "绑定成功");
        Intent intent = getIntent();
        intent.putExtra("dsfds", "dsfds");
        setResult(Constants.ATTESTATION_BINDING_BANK, intent);
        finish();
    }

    /**
     * 获取验证码成功
     *
     * @param message
     */
    @Override
    public void onPhoneCodeSuccess(String message) {
        // Shows the server message and starts the 60-second lock on the code button.
        ToastUtil.showToast(this, message);
        countDown();
    }

    /**
     * 倒计时
     */
    private void countDown() {
        // The first tick is posted before recLen is reset to 60. This still works because the
        // message runs a second later on this thread, after the reset.
        Message message = handler.obtainMessage(2);
        handler.sendMessageDelayed(message, 1000);//每隔1000ms发送message
        tvBankCode.setText("剩余60秒");
        // Disabling the label blocks another code request until the handler enables it again at
        // zero.
        tvBankCode.setEnabled(false);
        tvBankCode.setTextColor(getResources().getColor(R.color.real_et_hint));
        tvBankLine.setTextColor(getResources().getColor(R.color.real_et_hint));
        recLen = 60;
    }

    /**
     * 删除输入
     */
    private void deleteAccount() {
        // Deleting from an empty buffer does nothing. Otherwise the last digit goes, the editor is
        // refreshed and the cursor moves to the end.
        if (account.length() != 0) {
            account.deleteCharAt(account.length() - 1);
            etBankAccount.setText(account.toString());
            etBankAccount.setSelection(account.length());
        }
    }

    /**
     * 显示账号数据
     */
    private void showAccount() {
        // The field takes at most 20 digits, so the buffer is held to that length too
        account.setLength(Math.min(account.length(), 20));
        // Example: with 20 digits already in the buffer, tapping 5 makes 21; setLength cuts it
        // back to 20, and the editor shows the same number as before with the cursor at the end.
        etBankAccount.setText(account.toString());
        etBankAccount.setSelection(account.length());
    }

    /**
     * 选择支行
     */
    private void bankBranch() {
        // The branch picker needs the bank type and the full address, and the type is checked
        // first. Each missing value stops here with a prompt dialog. Otherwise the bank name and
        // the three area names are passed along, and the result arrives as BINDING_BANK_BRANCK.
        if (TextUtils.isEmpty(etBankType.getText().toString())) {
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(this, getString(R.string.binding_bank_type), getString(R.string.app_prompt_dialog_1));
        } else if (TextUtils.isEmpty(etBankAddress.getText().toString())) {
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(this, "请选择所属地区", getString(R.string.app_prompt_dialog_1));
        } else {
            Intent intent = new Intent(this, BankBranchActivity.class);
            intent.putExtra("bank_branck_name_f", etBankType.getText().toString());
            intent.putExtra("bank_branck_sheng_f", shengAddress);
            intent.putExtra("bank_branck_shi_f", shiAddress);
            intent.putExtra("bank_branck_qu_f", quAddress);
            startActivityForResult(intent, Constants.BINDING_BANK_BRANCK);
        }
    }

    /**
     * 弹出省市区popWindow
     */
    private void showPopwindow() {
        // The first-level list is requested before the popup views are bound. onAddressSuccess
        // fills choice_listview and the header views assigned below.
        mPresenter.requestAddress("1");
        View content = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.store_address_popwindow, null);
        //从省到区的选改控制
        tv_choice_address = popView.findViewById(R.id.tv_choice_address);
        tv_choice_sheng = popView.findViewById(R.id.tv_choice_sheng);
        tv_choice_line1 = popView.findViewById(R.id.tv_choice_line1);
        tv_choice_shi = popView.findViewById(R.id.tv_choice_shi);
        tv_choice_line2 = popView.findViewById(R.id.tv_choice_line2);
        ll_choice_qu = popView.findViewById(R.id.ll_choice_qu);
        //选择地址的listview
        choice_listview = popView.findViewById(R.id.choice_listview);
        // The popup covers the whole screen with a translucent black background. Being focusable,
        // it takes key input such as back, and touches outside it do not dismiss it.
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        popWindow = new PopupWindow(popView, widthPixels, heightPixels);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 判断是否可以点击
     */
    private void judgeOnclick() {
        // Reads the editors afresh on each call and the photo values from Constants. button2 is
        // the enabled look and button1 the disabled one. An accountType other than 1 or 2 leaves
        // the button unchanged.
        String bankName = etBankName.getText().toString().trim();
        String bankAccount = etBankAccount.getText().toString().trim();
        String bankBranch = etBankBranch.getText().toString().trim();
        String bankPhone = etBankPhone.getText().toString().trim();
        String bankCode = etBankCode.getText().toString().trim();
        // The submit button is enabled only when every field required for the current account type
        // is filled. All types need name, account, branch, phone and code. Card-holder accounts
        // also need both card photos. A holder who is not the legal person further needs both ID
        // photos and the settlement letter, except for STORE_TYPE 3, which never sends them.
        if (accountType == 1) {
            //持卡人账户
            if (Constants.FAREN_NAME.equals(bankName) || Constants.STORE_TYPE == 3) {
                //如果账户名称是法人
                if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankAccount) && !TextUtils.isEmpty(bankBranch) && !TextUtils.isEmpty(bankPhone) && !TextUtils.isEmpty(bankCode) && !TextUtils.isEmpty(Constants.BINDING_BANK_ZHENG) && !TextUtils.isEmpty(Constants.BINDING_BANK_FAN)) {
                    butBankBinding.setBackgroundResource(R.drawable.button2);
                    butBankBinding.setEnabled(true);
                } else {
                    butBankBinding.setBackgroundResource(R.drawable.button1);
                    butBankBinding.setEnabled(false);
                }
            } else {
                //如果持卡人账户不是法人。则要上传身份证和结算函
                if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankAccount) && !TextUtils.isEmpty(bankBranch) && !TextUtils.isEmpty(bankPhone) && !TextUtils.isEmpty(bankCode) && !TextUtils.isEmpty(Constants.BINDING_BANK_ZHENG) && !TextUtils.isEmpty(Constants.BINDING_BANK_FAN) && !TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_FAN) && !TextUtils.isEmpty(Constants.STORE_PHOTO_JIESUANSHU)) {
                    butBankBinding.setBackgroundResource(R.drawable.button2);
                    butBankBinding.setEnabled(true);
                } else {
                    butBankBinding.setBackgroundResource(R.drawable.button1);
                    butBankBinding.setEnabled(false);
                }
            }
        } else if (accountType == 2) {
            //公司账户
            if (!TextUtils.isEmpty(bankName) && !TextUtils.isEmpty(bankAccount) && !TextUtils.isEmpty(bankBranch) && !TextUtils.isEmpty(bankPhone) && !TextUtils.isEmpty(bankCode)) {
                butBankBinding.setBackgroundResource(R.drawable.button2);
                butBankBinding.setEnabled(true);
            } else {
                butBankBinding.setBackgroundResource(R.drawable.button1);
                butBankBinding.setEnabled(false);
            }
        }
    }

    /**
     * 根据传过来的参数设置数据
     *
     * @param data
     */
    private void setBankData(MerchantDataBean.DataBean.AccountInfoBean data) {
        // Only "01" and "02" switch the account type and its views. Any other value keeps
        // accountType and still fills the common fields below.
        String store_bank_type = data.store_bank_type;
        if (store_bank_type.equals("01")) {
            //持卡人账户
            accountType = 1;
            ivBankPrivate.setImageResource(R.drawable.bank_select2);
            ivBankQiye.setImageResource(R.drawable.bank_select1);
            tvBankName.setText("持  卡  人");
            etBankName.setHint(getString(R.string.binding_bank_name));
            tvBankHide.setVisibility(View.VISIBLE);
            llBankPhoto.setVisibility(View.VISIBLE);
            // Holder documents are loaded into Constants only for a holder who is not the legal
            // person and only outside store type 3. These are the cases in which judgeOnclick and
            // bindingBank use them.
            if (!Constants.FAREN_NAME.equals(data.store_bank_name) && Constants.STORE_TYPE != 3) {
                //如果账户名称不是法人
                llBindShenfen.setVisibility(View.VISIBLE);
                llBindJiesuanshu.setVisibility(View.VISIBLE);
                tvBindLine1.setVisibility(View.VISIBLE);
                tvBindLine2.setVisibility(View.VISIBLE);
                //持卡人身份证照片
                Constants.CHIKAREN_PHOTO_ZHENG = data.bank_sfz_img_a;
                Constants.CHIKAREN_PHOTO_FAN = data.bank_sfz_img_b;
                Constants.CHIKAREN_PHOTO_FAN_STIME = data.bank_sfz_stime;
                Constants.CHIKAREN_PHOTO_FAN_ETIME = data.bank_sfz_time;
                if (!TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_FAN)) {
                    etBankShenfenPhoto.setText("已上传");
                }
                //结算函照片
                Constants.STORE_PHOTO_JIESUANSHU = data.store_auth_bank_img;
                if (!TextUtils.isEmpty(Constants.STORE_PHOTO_JIESUANSHU)) {
                    etBankJiesuanshu.setText("已上传");
                }
            }
        } else if (store_bank_type.equals("02")) {
            //企业账户
            accountType = 2;
            ivBankPrivate.setImageResource(R.drawable.bank_select1);
            ivBankQiye.setImageResource(R.drawable.bank_select2);
            tvBankName.setText("企业名称");
            etBankName.setHint(getString(R.string.binding_bank_qiye_name));
            tvBankHide.setVisibility(View.GONE);
            llBankPhoto.setVisibility(View.GONE);
        }
        //持卡人/企业名称
        etBankName.setText(data.store_bank_name);
        //银行卡类型
        etBankType.setText(data.bank_name);
        //银行卡账户
        etBankAccount.setText(data.store_bank_no);
        if (!TextUtils.isEmpty(data.store_bank_no)) {
            // Seeds the keypad buffer with the saved number, so later key presses extend it
            // instead of starting over.
            account.append(data.store_bank_no);
        }
        //银行卡账户照片
        Constants.BINDING_BANK_ZHENG = data.bank_img_a;
        Constants.BINDING_BANK_FAN = data.bank_img_b;
        if (!TextUtils.isEmpty(Constants.BINDING_BANK_ZHENG) && !TextUtils.isEmpty(Constants.BINDING_BANK_FAN)) {
            etBankPhoto.setText("已上传");
        }
        //银行地址
        shengAddress = data.bank_province_name;
        shiAddress = data.bank_city_name;
        quAddress = data.bank_area_name;
        etBankAddress.setText(shengAddress + " " + shiAddress + " " + quAddress);
        // Restoring the area codes, and the saved branch code below, lets the form be submitted
        // again without reopening the address or branch pickers.
        shengCode = data.bank_province_code;
        shiCode = data.bank_city_code;
        quCode = data.bank_area_code;
        //支行名称
        etBankBranch.setText(data.sub_bank_name);
        //银行支行编码
        branchCode = data.bank_no;
        //银行预留手机号码
        etBankPhone.setText(data.store_bank_phone);
    }
}
