/*
 * Shows the signed-in agent's profile passed in by the caller and lets the user switch into edit
 * mode to change the display name, the detailed address and the province/city/district. Changes
 * are sent through MeInfoPresenter. The area is picked in a bottom popup that walks three levels:
 * each tap stores the chosen name and code, advances addressType and asks the presenter for the
 * next level, whose reply arrives in onAddressSuccess and rebinds the list. The save button
 * submits the province, city and district names held at that moment. On success the activity
 * returns a result to its caller and closes; it also opens the activation-code and extension-code
 * screens with data taken from the profile.
 */
package com.ixbenex.zhihuifuwu.activityme;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.adapter.StoreAddressAdapter;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.activityhome.agent.code.ExtensionCodeActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.ActivationCodeActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.fragment.me.bean.MeDataBean;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;

import java.util.List;

public class MeInfoActivity extends BaseAvtivity<MeInfoContract.IPresenter> implements MeInfoContract.IView {

    @BindView(R.id.et_info_address)
    EditText etInfoAddress;
    @BindView(R.id.et_info_details)
    EditText etInfoDetails;
    @BindView(R.id.et_info_name)
    EditText etInfoName;
    @BindView(R.id.et_info_phone)
    EditText etInfoPhone;
    @BindView(R.id.et_info_role)
    EditText etInfoRole;
    @BindView(R.id.et_info_user_name)
    EditText etInfoUserName;
    @BindView(R.id.tv_base_modify)
    TextView tvBaseModify;
    @BindView(R.id.tv_base_conserve)
    TextView tvBaseConserve;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    private PopupWindow popWindow;
    private TextView tv_choice_address;
    private LinearLayout ll_choice_qu;
    private TextView tv_choice_sheng;
    private TextView tv_choice_line1;
    private TextView tv_choice_shi;
    private TextView tv_choice_line2;
    private ListView choice_listview;

    /**
     * Current picker level. It is read by the list click handler, advanced only there, and reset
     * to 1 each time the picker opens.
     */
    private int addressType = 1;//1省2市3区

    /**
     * These are the names submitted on save. They are seeded from the profile in setInfoData and
     * overwritten as the user picks each level.
     */
    private String shengAddress, shiAddress, quAddress;//地址选择
    /**
     * Copied from the profile in setInfoData and forwarded unchanged as extras to the activation
     * and extension screens.
     */
    private String name, logo, s_code, s_code_url, sub_code_url;//下级激活码跳转信息

    /**
     * Area codes of the current pick. They are set alongside the names, but only the names are
     * sent on save.
     */
    private String shengCode, shiCode, quCode;
    @Override
    protected MeInfoContract.IPresenter createPresenter(IBaseView view) {
        return new MeInfoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_me_info;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.me_info_title));
        // The save button stays hidden until the modify button is tapped, so nothing can be
        // submitted before edit mode is entered.
        tvBaseModify.setVisibility(View.VISIBLE);

    }

    @Override
    public void initData() {
        // The profile must be passed as a Serializable extra under this key. setInfoData reads its
        // fields directly, so a missing extra fails there.
        MeDataBean.DataBean dataBeans = (MeDataBean.DataBean) getIntent().getSerializableExtra("me_info_data_f");
        setInfoData(dataBeans);
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_modify, R.id.tv_base_conserve, R.id.et_info_address, R.id.ll_info_jihuo, R.id.ll_info_tuozhan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the activation-code screen for this agent with the profile's logo, code, URL
            // and name; the "2" flag asks that screen to hide its lower text.
            case R.id.ll_info_jihuo:
                Intent intent1 = new Intent(this, ActivationCodeActivity.class);
                intent1.putExtra("lower_jihuo_logo_f", logo);
                intent1.putExtra("lower_jihuo_s_code_f", s_code);
                intent1.putExtra("lower_jihuo_s_code_url_f", s_code_url);
                intent1.putExtra("lower_daili_name_f", name);
                intent1.putExtra("show_hide_more_f", "2");//不显示下面文字
                startActivity(intent1);
                break;
            case R.id.ll_info_tuozhan:

                // Passes the same logo, code and name as the activation case, but sends
                // sub_code_url instead of s_code_url and sets no display flag.
                Intent intent2 = new Intent(this, ExtensionCodeActivity.class);
                intent2.putExtra("lower_jihuo_logo_f", logo);
                intent2.putExtra("lower_jihuo_s_code_f", s_code);
                intent2.putExtra("lower_jihuo_sub_code_url_f", sub_code_url);
                intent2.putExtra("lower_daili_name_f", name);
                startActivity(intent2);
                break;

            case R.id.et_info_address:
                // Reopening the picker restarts at the province step and clears the previous
                // choice. If the window closes before a district is picked, the previous names
                // are restored.
                final String oldSheng = shengAddress, oldShi = shiAddress, oldQu = quAddress;
                addressType = 1;
                shengAddress = "";
                shiAddress = "";
                quAddress = "";
                showPopwindow();
                popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        if (TextUtils.isEmpty(quAddress)) {
                            shengAddress = oldSheng;
                            shiAddress = oldShi;
                            quAddress = oldQu;
                        }
                    }
                });
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            // Enters edit mode by swapping the modify button for save and unlocking the editable
            // fields.
            case R.id.tv_base_modify:
                tvBaseModify.setVisibility(View.GONE);
                tvBaseConserve.setVisibility(View.VISIBLE);
                setOnclickModify();
                break;
            case R.id.tv_base_conserve:
                // Checks the detailed address first, then the name. Each empty case shows a prompt
                // dialog and returns before any request is made. Area names go as currently held,
                // so if the picker was never reopened they are the profile values.
                String details = etInfoDetails.getText().toString().trim();
                if (TextUtils.isEmpty(details)) {
                    PublicDialog.getPublicDialog().show4Toast(this, "请输入详细地址", getString(R.string.app_prompt_dialog_1));
                    return;
                }
                String info_name = etInfoName.getText().toString().trim();
                if (TextUtils.isEmpty(info_name)) {
                    PublicDialog.getPublicDialog().show4Toast(this, "请输入代理名称", getString(R.string.app_prompt_dialog_1));
                    return;
                }
                mPresenter.requestModifyInfo(info_name, details, shengAddress, shiAddress, quAddress);
                break;
        }
    }

    @Override
    public void onModifyInfoError(String message) {
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onModifyInfoSuccess() {
        ToastUtil.showToast(this, "修改成功");
        Intent intent = getIntent();
        intent.putExtra("sdasasa", "sasa");
        // Hands the launching intent back with result code Constants.ME_INFO_MODIFY so the caller
        // can tell the profile changed.
        setResult(Constants.ME_INFO_MODIFY, intent);
        finish();
    }

    @Override
    public void onAddressSuccess(final List<StoreAddressBean.DataBean> dataBeen) {
        // Captures the level this list belongs to. Example: the province list arrives with level
        // 1, and a tap sets addressType to 2 and requests cities. Until the city list replaces the
        // adapter, further taps compare 1 with 2 and return.
        final int level = addressType;
        StoreAddressAdapter addressAdapter = new StoreAddressAdapter(this, dataBeen);
        choice_listview.setAdapter(addressAdapter);
        choice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A tap before the next level has loaded is ignored.
                if (level != addressType) {
                    return;
                }
                if (addressType == 1) {
                    tv_choice_address.setText("选择市");
                    // position indexes dataBeen directly, so the adapter has to show the entries
                    // in the list's order.
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String areaCode = dataBean.area_code;
                    // The chosen code is also written to a shared static on Constants, where it is
                    // visible outside this screen.
                    Constants.ADDRESS_SHENG_CODE = areaCode;
                    tv_choice_sheng.setText(dataBean.area_name);
                    shengAddress = dataBean.area_name;
                    shengCode = dataBean.area_code;//省市区的code
                    tv_choice_sheng.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line1.setVisibility(View.GONE);
                    tv_choice_shi.setVisibility(View.VISIBLE);
                    tv_choice_line2.setVisibility(View.VISIBLE);
                    addressType = 2;//1省2市3区
                    // The next level is fetched by the chosen area code. Its reply calls
                    // onAddressSuccess again, this time capturing level 2.
                    mPresenter.requestAddress(areaCode);
                } else if (addressType == 2) {
                    tv_choice_address.setText("选择区");
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String areaCode = dataBean.area_code;
                    Constants.ADDRESS_SHI_CODE = areaCode;
                    tv_choice_shi.setText(dataBean.area_name);
                    shiAddress = dataBean.area_name;
                    shiCode = dataBean.area_code;//省市区的code
                    tv_choice_shi.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line2.setVisibility(View.GONE);
                    ll_choice_qu.setVisibility(View.VISIBLE);
                    addressType = 3;//1省2市3区
                    mPresenter.requestAddress(areaCode);
                } else if (addressType == 3) {
                    // Last level, so no further request is made. The method builds the displayed
                    // address with spaces between the three names and closes the window. Closing
                    // runs the dismiss listener set when the picker opened; since quAddress is now
                    // non-empty, nothing is restored.
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String areaCode = dataBean.area_code;
                    Constants.ADDRESS_QU_CODE = areaCode;
                    quAddress = dataBean.area_name;
                    quCode = dataBean.area_code;//省市区的code
                    etInfoAddress.setText(shengAddress + " " + shiAddress + " " + quAddress);
                    popWindow.dismiss();
                }
            }
        });

    }

    /**
     * 选择地址弹窗
     */
    private void showPopwindow() {
        // Starts loading the top level with "1" as the parent code; the reply fills
        // choice_listview through onAddressSuccess.
        mPresenter.requestAddress("1");
        // Anchors the popup to the activity's root content view.
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        final View popView = View.inflate(this, R.layout.store_address_popwindow, null);
        // The picker fields are rebound to the newly inflated window on every call, so later
        // handlers work on the newest window's views.
        tv_choice_address = popView.findViewById(R.id.tv_choice_address);
        tv_choice_sheng = popView.findViewById(R.id.tv_choice_sheng);
        tv_choice_line1 = popView.findViewById(R.id.tv_choice_line1);
        tv_choice_shi = popView.findViewById(R.id.tv_choice_shi);
        tv_choice_line2 = popView.findViewById(R.id.tv_choice_line2);
        ll_choice_qu = popView.findViewById(R.id.ll_choice_qu);
        choice_listview = popView.findViewById(R.id.choice_listview);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The window covers the full screen size with a translucent dark backdrop, and touches
        // outside it do not dismiss it.
        popWindow = new PopupWindow(popView, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Called only from the modify button. The phone, role and pid_name fields are left as they
     * were.
     */
    private void setOnclickModify() {
        // The two text fields become focusable for typing. The address field is only enabled,
        // because it opens the picker on click rather than being typed into.
        etInfoDetails.setFocusableInTouchMode(true);
        etInfoName.setFocusableInTouchMode(true);
        etInfoAddress.setEnabled(true);
    }

    /**
     * Fills the screen from the profile. The address text here joins the three names with no
     * separator, while the picker result separates them with spaces. The area codes are not set
     * here, only the names.
     */
    public void setInfoData(MeDataBean.DataBean dataBean) {
        shengAddress = dataBean.province_name;
        shiAddress = dataBean.city_name;
        quAddress = dataBean.area_name;
        etInfoAddress.setText(shengAddress + shiAddress + quAddress);
        etInfoDetails.setText(dataBean.address);
        name = dataBean.name;
        etInfoName.setText(name);
        etInfoPhone.setText(dataBean.phone);
        etInfoRole.setText(dataBean.level_name);
        etInfoUserName.setText(dataBean.pid_name);
        logo = dataBean.logo;
        s_code = dataBean.s_code;
        s_code_url = dataBean.s_code_url;
        sub_code_url = dataBean.sub_code_url;
    }

}
