/*
 * Lets the user pick a three-level address from a bottom popup and type a detail line, keeping
 * both in static fields on Constants. Tapping the address field opens the popup and asks the
 * presenter for the top-level list. Each onAddressSuccess rebinds the list, and each tap stores
 * the picked code, moves addressType on and requests that code's children. The third tap writes
 * all codes and the joined name to Constants and closes the popup, while judgeWancheng keeps the
 * complete button in step with both fields.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.address;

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

public class StoreAddressActivity extends BaseAvtivity<StoreAddressContract.IPresenter> implements StoreAddressContract.IView {


    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.et_address_sheng)
    EditText etAddressSheng;
    @BindView(R.id.et_address_details)
    EditText etAddressDetails;
    /**
     * Current picker level: 1 top level, 2 city, 3 district; reset to 1 whenever the popup opens.
     */
    private int addressType = 1;
    /**
     * Rebuilt by every showPopwindow call and dismissed after the third-level pick.
     */
    private PopupWindow popWindow;

    @Override
    protected StoreAddressContract.IPresenter createPresenter(IBaseView view) {
        return new StoreAddressPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_address;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.real_name_address_title));
        tvBaseComplete.setVisibility(View.VISIBLE);

        // Restore earlier input from the static Constants fields, so reopening the screen shows
        // the previous address and detail text.
        if(!TextUtils.isEmpty(Constants.ADDRESS_CODE_NAME)){
            etAddressSheng.setText(Constants.ADDRESS_CODE_NAME);
        }
        if(!TextUtils.isEmpty(Constants.ADDRESS_DETAILS_NAME)){
            etAddressDetails.setText(Constants.ADDRESS_DETAILS_NAME);
        }
    }

    @Override
    public void initData() {
        // The address field is only set in code, so just the detail field needs a listener; the
        // final pick calls judgeWancheng itself.
        etAddressDetails.addTextChangedListener(new OnInputChangeListener(){

            @Override
            public void afterTextChanged(Editable s) {
            judgeWancheng();
            }
        });
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.et_address_sheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                // Back saves the trimmed detail text just as complete does; the picked address was
                // already saved at the third pick.
                Constants.ADDRESS_DETAILS_NAME = etAddressDetails.getText().toString().trim();
                finish();
                break;
            case R.id.et_address_sheng:
                // Start again at the top level with an empty joined name, so a new pick never
                // appends to the previous one.
                addressType = 1;
                address="";
                showPopwindow();
                break;
                case R.id.tv_base_complete:
                    Constants.ADDRESS_DETAILS_NAME = etAddressDetails.getText().toString().trim();
                    finish();
                break;
        }
    }


    /**
     * Inflates a fresh full-screen popup and stores its views in the fields that onAddressSuccess
     * binds into, so it must run before any address result is handled.
     */
    private void showPopwindow() {
        mPresenter.requestAddress("1");
        View rootview = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);
        View mPop = View.inflate(this, R.layout.store_address_popwindow, null);

        tv_choice_address = mPop.findViewById(R.id.tv_choice_address);
        tv_choice_sheng = mPop.findViewById(R.id.tv_choice_sheng);
        tv_choice_line1 = mPop.findViewById(R.id.tv_choice_line1);
        tv_choice_shi = mPop.findViewById(R.id.tv_choice_shi);
        tv_choice_line2 = mPop.findViewById(R.id.tv_choice_line2);
        ll_choice_qu = mPop.findViewById(R.id.ll_choice_qu);
        choice_listview = mPop.findViewById(R.id.choice_listview);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The popup covers the whole display, is anchored at the bottom of the content root, takes
        // focus and is not dismissed by outside touches.
        popWindow = new PopupWindow(mPop, width, height);
        popWindow.setAnimationStyle(R.style.AnimBottom);
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);
        popWindow.showAtLocation(rootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    private TextView tv_choice_address, tv_choice_sheng, tv_choice_line1, tv_choice_shi, tv_choice_line2;
    private LinearLayout ll_choice_qu;
    private ListView choice_listview;
    /**
     * 拼接三级地址
     */
    private String address;
    /**
     * Codes of the first two picks, held until the third pick copies them into Constants together
     * with the district code.
     */
    private String shengCode, shiCode;
    @Override
    public void onAddressError(String errorMsg) {
        PublicDialog.getPublicDialog().show4Toast(this, errorMsg, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onAddressSuccess(final List<StoreAddressBean.DataBean> dataBeen) {
        StoreAddressAdapter addressAdapter = new StoreAddressAdapter(StoreAddressActivity.this, dataBeen);
        choice_listview.setAdapter(addressAdapter);

        // Remember which level this list was loaded for. After a pick moves addressType on, the
        // old list stays visible until the next result arrives, and a second tap on it meets
        // listType != addressType and returns, so no duplicate request is sent and no code is
        // stored at the wrong level.
        final int listType = addressType;
        choice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listType != addressType) {
                    return;
                }

                // Each of the first two picks keeps its code, moves to the next
                // level and requests that code's children.
                if (addressType == 1) {
                    tv_choice_address.setText("选择市");
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String code = dataBean.area_code;
                    shengCode = code;
                    tv_choice_sheng.setText(dataBean.area_name);
                    address = dataBean.area_name;
                    tv_choice_sheng.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line1.setVisibility(View.GONE);
                    tv_choice_shi .setVisibility(View.VISIBLE);
                    tv_choice_line2.setVisibility(View.VISIBLE);
                    addressType = 2;
                    //请求市的数据
                    mPresenter.requestAddress(code);
                } else if (addressType == 2) {
                    tv_choice_address.setText("选择区");
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String code = dataBean.area_code;
                    shiCode = code;
                    tv_choice_shi.setText(dataBean.area_name);
                    address = address + " " + dataBean.area_name;
                    tv_choice_shi.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line2.setVisibility(View.GONE);
                    ll_choice_qu.setVisibility(View.VISIBLE);
                    addressType = 3;
                    //请求区的数据
                    mPresenter.requestAddress(code);
                } else if (addressType == 3) {
                    StoreAddressBean.DataBean dataBean = dataBeen.get(position);
                    String code = dataBean.area_code;
                    Constants.ADDRESS_SHENG_CODE = shengCode;
                    Constants.ADDRESS_SHI_CODE = shiCode;
                    Constants.ADDRESS_QU_CODE = code;
                    // The joined name grows one space-separated part per pick, e.g. picks A, B and
                    // C give "A B C".
                    address = address + " " + dataBean.area_name;
                    etAddressSheng.setText(address);
                    Constants.ADDRESS_CODE_NAME = address;
                    // Setting the address text does not pass through the detail listener, so the
                    // button state is rechecked here.
                    judgeWancheng();
                    popWindow.dismiss();

                }

            }
        });

    }

    /**
     * Enables complete only when the address text is non-empty and the trimmed detail text is
     * non-empty; a detail of only spaces trims to "" and keeps the button disabled.
     */
    private void judgeWancheng() {
        String s = etAddressSheng.getText().toString();
        String trim = etAddressDetails.getText().toString().trim();
        if (!TextUtils.isEmpty(s)&&!TextUtils.isEmpty(trim)){
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }else {
            tvBaseComplete.setEnabled(false);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
        }
    }
}
