/*
 * Lets the user pick a province, city and district in three steps inside a full-screen popup and
 * type a street detail, then keeps the result in static fields of Constants. Tapping the region
 * field opens the popup and asks the presenter for the first list. Each onAddressSuccess installs
 * a fresh adapter and click listener, and each tap stores the chosen code, advances addressType
 * and requests the children of that code. The third tap writes all three codes and the joined name
 * to Constants, fills the field and closes the popup. Back and complete both save the trimmed
 * detail text and finish, and initView reads the saved names back on the next visit.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addresscode;

import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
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
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

import java.util.List;

public class AddStoreAddressActivity extends BaseAvtivity<AddStoreAddressContract.IPresenter> implements AddStoreAddressContract.IView {
    @BindView(R.id.et_address_details)
    EditText etAddressDetails;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.et_address_sheng)
    EditText etAddressSheng;

    //地址选择
    private TextView tv_choice_address;   //正在选择文字
    private TextView tv_choice_sheng;     //选择的省
    private TextView tv_choice_line1;
    private TextView tv_choice_shi;    //选择的市
    private TextView tv_choice_line2;
    private LinearLayout ll_choice_qu;    //选择的区
    private ListView choice_listview;
    /**
     * Reset to 1 each time the popup opens and advanced by onItemClick after each tap.
     */
    private int addressType = 1;        //当前选择的是什么 1是省  2是市  3是区
    private PopupWindow popWindow;
    /**
     * Joined region names, built step by step with single spaces: the province name, then " city",
     * then " district"; cleared each time the popup opens.
     */
    private String address;
    /**
     * Codes of the chosen province and city, held here until the district tap writes them to
     * Constants together with the district code.
     */
    private String shengCode;
    private String shiCode;

    @Override
    protected AddStoreAddressContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new AddStoreAddressPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_store_address;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.real_name_address_title));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // Restore text saved by an earlier visit from the static Constants fields; empty values
        // leave the fields as the layout has them.
        if (!TextUtils.isEmpty(Constants.ADD_ADDRESS_CODE_NAME)) {
            etAddressSheng.setText(Constants.ADD_ADDRESS_CODE_NAME);
        }
        if (!TextUtils.isEmpty(Constants.ADD_ADDRESS_DETAILS_NAME)) {
            etAddressDetails.setText(Constants.ADD_ADDRESS_DETAILS_NAME);
        }
    }

    @Override
    public void initData() {
        // Only edits to the detail field re-run the completion check here; the region field is
        // filled by the district tap, which calls the check itself.
        etAddressDetails.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgeWancheng();
            }
        });
    }

    // 返回、完成及地址选择的点击监听
    @OnClick({R.id.ll_bass_back,R.id.tv_base_complete, R.id.et_address_sheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                // Back and complete both save the trimmed detail text before finishing; the region
                // name and codes are saved only by the district tap.
                Constants.ADD_ADDRESS_DETAILS_NAME = etAddressDetails.getText().toString().trim();
                finish();
                break;
            case R.id.tv_base_complete:
                Constants.ADD_ADDRESS_DETAILS_NAME = etAddressDetails.getText().toString().trim();
                finish();
                break;
            case R.id.et_address_sheng:
                // Restart the picker at step one with an empty name, so a second pass does not
                // append to the names from the last one.
                addressType = 1;
                address = "";
                showPopwindow();
                break;
        }
    }

    //出现地址选择框
    private void showPopwindow() {
        // The reply is handled by onAddressSuccess while addressType is 1; a new popup view and
        // PopupWindow are built on each open.
        mPresenter.requestAddress("1");
        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View popView = View.inflate(this, R.layout.store_address_popwindow, null);
        tv_choice_address = popView.findViewById(R.id.tv_choice_address);
        tv_choice_sheng = popView.findViewById(R.id.tv_choice_sheng);
        tv_choice_line1 = popView.findViewById(R.id.tv_choice_line1);
        tv_choice_shi = popView.findViewById(R.id.tv_choice_shi);
        tv_choice_line2 = popView.findViewById(R.id.tv_choice_line2);
        ll_choice_qu = popView.findViewById(R.id.ll_choice_qu);
        choice_listview = popView.findViewById(R.id.choice_listview);
        //通过getResources获取到屏幕宽高
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The popup is sized to the full screen width and height in pixels.
        popWindow = new PopupWindow(popView, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);        //设置加载动画
        // 获取焦点，使返回键可以关闭PopupWindow
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false); // 不允许在外点击消失
        // 半透明背景
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        // 设置popWindow弹出窗体的位置
        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void onAddressError(String error) {
        // Shows the error text in a prompt dialog; the popup and addressType are left as they are.
        PublicDialog.getPublicDialog().show4Toast(this, error, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onAddressSuccess(final List<StoreAddressBean.DataBean> dataBeen) {
        // Capture the step this list belongs to. After a province tap, addressType is already 2
        // while the province list stays shown until the city list arrives, so a second tap on it
        // sees level 1 != 2 and is dropped instead of being read as a city.
        final int level = addressType;
        StoreAddressAdapter addressAdapter = new StoreAddressAdapter(this, dataBeen);
        choice_listview.setAdapter(addressAdapter);
        choice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String area_code;
                StoreAddressBean.DataBean bean;
                if (level != addressType) return;
                // Province tap: keep its code, start the name, show the city tab and request that
                // province's children.
                if (addressType == 1) {
                    tv_choice_address.setText("选择市");
                    bean = dataBeen.get(i);
                    area_code = bean.area_code;
                    shengCode = area_code;
                    tv_choice_sheng.setText(bean.area_name);
                    address =bean.area_name;
                    tv_choice_sheng.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line1.setVisibility(View.GONE);
                    tv_choice_shi.setVisibility(View.VISIBLE);
                    tv_choice_line2.setVisibility(View.VISIBLE);
                    addressType = 2;
                    mPresenter.requestAddress(area_code);
                } else if (addressType == 2) {
                    tv_choice_address.setText("选择区");
                    bean = dataBeen.get(i);
                    area_code = bean.area_code;
                    shiCode = area_code;
                    tv_choice_shi.setText(bean.area_name);
                    address+=" "+bean.area_name;
                    tv_choice_shi.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line2.setVisibility(View.GONE);
                    ll_choice_qu.setVisibility(View.VISIBLE);
                    addressType = 3;
                    mPresenter.requestAddress(area_code);
                }
                else if (addressType == 3) {
                    bean = dataBeen.get(i);
                    area_code = bean.area_code;
                    Constants.ADD_ADDRESS_SHENG_CODE = shengCode;
                    Constants.ADD_ADDRESS_SHI_CODE = shiCode;
                    Constants.ADD_ADDRESS_QU_CODE = area_code;
                    address+=" "+bean.area_name;
                    etAddressSheng.setText(address);
                    Constants.ADD_ADDRESS_CODE_NAME = address;
                    // The region field has just been filled, so recheck completion before closing
                    // the popup.
                    judgeWancheng();
                    popWindow.dismiss();
                }
            }
        });
    }

    //判断设置完成
    private void judgeWancheng(){
        // Complete is enabled only when the region text and the trimmed detail text are both
        // non-empty, so a detail made only of spaces counts as empty.
        String address = etAddressSheng.getText().toString();
        String details = etAddressDetails.getText().toString().trim();
        if(!TextUtils.isEmpty(address)&&!TextUtils.isEmpty(details)){
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }else{
            tvBaseComplete.setEnabled(false);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
        }
    }

}
