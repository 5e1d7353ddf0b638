/*
 * Screen for adding a lower-level agent: five text fields gate the confirm button, and a
 * full-screen popup walks the user through province, city and district lists before the chosen
 * names fill the region field. Tapping the region field clears earlier picks and opens the popup,
 * which asks the presenter for the top level. Each response arrives in onAddressSuccess, and
 * addressType decides whether a tap picks a province, a city or a district. Confirm sends the
 * field values and the three picked names to the presenter, and onAddAgentSuccess hands a result
 * back to the caller and closes.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.add;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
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
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;

import java.util.List;

/**
 * 类说明：添加代理
 */

public class AddAgentActivity extends BaseAvtivity<AddAgentContract.IPresenter> implements AddAgentContract.IView{
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @BindView(R.id.et_add_region)
    EditText etAddRegion;

    @BindView(R.id.et_add_region_details)
    EditText etAddRegionDetails;
    @BindView(R.id.et_add_agent_name)
    EditText etAddAgentName;
    @BindView(R.id.et_add_login_phone)
    EditText etAddLoginPhone;
    @BindView(R.id.et_add_login_pwd)
    EditText etAddLoginPwd;
    @BindView(R.id.but_add_sure)
    Button butAddSure;

    /**
     * Views inside the popup, looked up again each time showPopwindow inflates a new popup, so
     * they point at the latest one.
     */
    private TextView tv_choice_address, tv_choice_sheng, tv_choice_line1, tv_choice_shi, tv_choice_line2;
    private LinearLayout ll_choice_qu;
    private ListView choice_listview;
    private PopupWindow popWindow;
    /**
     * Picked province, city and district names; they are sent with the add request and joined for
     * the region field.
     */
    private String shengAddress;
    private String shiAddress;
    private String quAddress;

    /**
     * Area codes of the picks, stored next to the names; the confirm request sends only the names.
     */
    private String shengCode;
    private String shiCode;
    private String quCode;

    @Override
    protected AddAgentContract.IPresenter createPresenter(IBaseView view) {
        return new AddAgentPresneter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_agent;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);

        tvBaseTitle.setText(getString(R.string.add_agent_title));

    }

    @Override
    public void initData() {
        // One listener per field; each listener re-checks all five fields, so editing any one of
        // them updates the button.
        etAddRegion.addTextChangedListener(new MyOnInput());
        etAddRegionDetails.addTextChangedListener(new MyOnInput());
        etAddAgentName.addTextChangedListener(new MyOnInput());
        etAddLoginPhone.addTextChangedListener(new MyOnInput());
        etAddLoginPwd.addTextChangedListener(new MyOnInput());
    }

    class MyOnInput extends OnInputChangeListener {

        @Override
        public void afterTextChanged(Editable s) {
            String region = etAddRegion.getText().toString().trim();
            String regionDetails = etAddRegionDetails.getText().toString().trim();
            String name = etAddAgentName.getText().toString().trim();
            String phone = etAddLoginPhone.getText().toString().trim();
            String pwd = etAddLoginPwd.getText().toString().trim();
            // All five trimmed values must be non-empty to enable confirm; for example, a password
            // of only spaces trims to empty and keeps the button disabled.
            if (!TextUtils.isEmpty(region) && !TextUtils.isEmpty(regionDetails) && !TextUtils.isEmpty(name) &&
                    !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd)) {
                butAddSure.setEnabled(true);
                butAddSure.setBackgroundResource(R.drawable.button2);
            } else {
                butAddSure.setEnabled(false);
                butAddSure.setBackgroundResource(R.drawable.button1);
            }
        }
    }

    /**
     * Level that the next list tap picks: 1 province, 2 city, 3 district. Reset to 1 each time the
     * popup opens.
     */
    private int addressType = 1;

    @OnClick({R.id.et_add_region, R.id.but_add_sure,R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.et_add_region:
                //地址
                addressType = 1;
                // Clearing the old picks and the field text makes afterTextChanged disable confirm
                // until a new district is chosen.
                shengAddress = "";
                shiAddress = "";
                quAddress = "";
                etAddRegion.setText("");
                showPopwindow();

                break;
            // The region field's text itself is not sent; the three picked names go instead,
            // together with the details field.
            case R.id.but_add_sure:
                //确定
                String regionDetails = etAddRegionDetails.getText().toString().trim();
                String name = etAddAgentName.getText().toString().trim();
                String phone = etAddLoginPhone.getText().toString().trim();
                String pwd = etAddLoginPwd.getText().toString().trim();
                //请求网络数据
                mPresenter.requestAddAgent(name, phone, pwd, shengAddress, shiAddress, quAddress, regionDetails);

                break;
        }
    }

    @Override
    public void onAddressError(String message) {
        // Shows the failure message in the shared prompt dialog; addressType and the popup are
        // left unchanged.
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(this, message,
                getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onAddAgentSuccess() {
        ToastUtil.showToast(this,"添加成功");
        // Reuses the launching intent to carry the result, so the caller receives result code
        // Constants.ADD_LOWER_AGENT rather than RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("gfd", "gdfdfd");
        setResult(Constants.ADD_LOWER_AGENT, intent);
        finish();
    }

    /**
     * 显示地址列表，并按省、市、区逐级处理点击
     *
     * @param dataBeen
     */

    @Override
    public void onAddressSuccess(final List<StoreAddressBean.DataBean> dataBeen) {
        // Each response installs a fresh adapter and listener, so a position indexes the list just
        // loaded. The listener reads addressType at click time; a province or city tap removes it
        // until the next level has loaded.
        StoreAddressAdapter addressAdapter = new StoreAddressAdapter(this, dataBeen);
        choice_listview.setAdapter(addressAdapter);

        choice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Province tap: record the name and code, switch the header to the city step, and
                // request that province's cities.
                if (addressType == 1) {
                    tv_choice_address.setText("选择市");
                    //点击省
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String area_code = dataBean.area_code;
                    // Written to a static in Constants, so other code that reads it sees the last
                    // province picked here.
                    Constants.ADDRESS_SHENG_CODE = area_code;
                    tv_choice_sheng.setText(dataBean.area_name);
                    shengAddress = dataBean.area_name;
                    shengCode = dataBean.area_code;
                    tv_choice_sheng.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line1.setVisibility(View.GONE);
                    tv_choice_shi.setVisibility(View.VISIBLE);
                    tv_choice_line2.setVisibility(View.VISIBLE);
                    addressType = 2;
                    // Detached so a second tap on the old province list cannot count as a city
                    // pick before the city list arrives.
                    choice_listview.setOnItemClickListener(null);
                    //请求该省下的市
                    mPresenter.requestAddress(area_code);
                } else if (addressType == 2) {
                    tv_choice_address.setText("选择区");
                    //点击市
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String area_code = dataBean.area_code;
                    // Stored in a static in Constants, like the province code, so it holds the
                    // last city picked.
                    Constants.ADDRESS_SHI_CODE = area_code;
                    tv_choice_shi.setText(dataBean.area_name);
                    shiAddress = dataBean.area_name;
                    shiCode = dataBean.area_code;
                    tv_choice_shi.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line2.setVisibility(View.GONE);
                    ll_choice_qu.setVisibility(View.VISIBLE);
                    addressType = 3;
                    choice_listview.setOnItemClickListener(null);
                    //请求该市下的区
                    mPresenter.requestAddress(area_code);
                } else if (addressType == 3) {
                    //点击区
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String area_code = dataBean.area_code;
                    // The district code also goes to a static in Constants; the name is what the
                    // region field and the request use.
                    Constants.ADDRESS_QU_CODE = area_code;
                    quAddress = dataBean.area_name;
                    quCode = dataBean.area_code;
                    // Joins the three names with single spaces, so A, B and C give "A B C"; the
                    // non-empty text lets afterTextChanged enable confirm once the other fields
                    // are filled.
                    etAddRegion.setText(shengAddress + " " + shiAddress + " " + quAddress);
                    // Ends the walk; addressType stays 3 until the region field is tapped again,
                    // which resets it to 1.
                    popWindow.dismiss();
                }
            }
        });
    }

    /**
     * Sends the top-level request first, then builds and shows the popup; onAddressSuccess uses
     * choice_listview, so that field must be set by the time the response is handled.
     */
    private void showPopwindow() {
        //请求省的网络数据
        mPresenter.requestAddress("1");   //最上一层 是省

        // The first child of the content frame is used as the anchor view for showAtLocation.
        View parent = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.store_address_popwindow, null);
        tv_choice_address = popView.findViewById(R.id.tv_choice_address);
        tv_choice_sheng = popView.findViewById(R.id.tv_choice_sheng);
        tv_choice_line1 = popView.findViewById(R.id.tv_choice_line1);
        tv_choice_shi = popView.findViewById(R.id.tv_choice_shi);
        tv_choice_line2 = popView.findViewById(R.id.tv_choice_line2);
        ll_choice_qu = popView.findViewById(R.id.ll_choice_qu);
        choice_listview = popView.findViewById(R.id.choice_listview);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // Sized to the full display, so the popup and its tinted backdrop cover the whole screen.
        popWindow = new PopupWindow(popView, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        // Focusable so the popup's list takes input ahead of the activity behind it.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);

        // A partly transparent fill drawn behind the popup content.
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }
}
