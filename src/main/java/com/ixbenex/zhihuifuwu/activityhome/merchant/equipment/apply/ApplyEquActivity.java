/*
 * Lets a store request a device by choosing its type, entering a consignee's name and phone,
 * picking a province, city and district, and adding a detailed address. The type comes from a
 * three-button dialog that sets equType together with the visible label. The region comes from a
 * full-screen popup that walks three levels: it calls the presenter for each level's list and
 * receives that list in onAddressSuccess. addressType is the state shared by the popup, the list
 * listener and those callbacks. On submit the fields are checked in order, then the presenter gets
 * the store id, type code, contact data, detailed address and three area codes.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.apply;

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

import com.wevey.selector.dialog.ApplyEquTypeDialog;
import com.wevey.selector.dialog.DialogInterface;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.agent.adapter.StoreAddressAdapter;
import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

import java.util.List;

public class ApplyEquActivity extends BaseAvtivity<ApplyEquContract.IPresenter> implements ApplyEquContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_app_type)
    EditText etAppType;
    @BindView(R.id.et_app_name)
    EditText etAppName;
    @BindView(R.id.et_app_phone)
    EditText etAppPhone;
    @BindView(R.id.et_app_address)
    EditText etAppAddress;
    @BindView(R.id.ed_app_details)
    EditText edAppDetails;
    /**
     * Type code sent to the server; it is set only by the type dialog, together with the text in
     * etAppType.
     */
    private String equType;
    /**
     * These belong to the popup and are looked up again each time it opens, so they point at the
     * views of the current popup.
     */
    private TextView tv_choice_address,tv_choice_sheng,tv_choice_line1,tv_choice_shi;
    private TextView tv_choice_line2;
    private LinearLayout ll_choice_qu;
    private ListView choice_listview;
    /**
     * Level the popup is working on: 1 for province, 2 for city, 3 for district. It is reset to 1
     * when the popup opens and after a district is picked.
     */
    private int addressType = 1;
    private PopupWindow popWindow;
    /**
     * store_id comes from the launching intent. The name and code fields hold the current pick at
     * each level, and applyCommit sends only the codes.
     */
    private String store_id,shengAddress , shengCode, shiAddress, shiCode,quAddress,quCode;

    @Override
    protected ApplyEquContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new ApplyEquPresenter(ApplyEquActivity.this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_equ;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.apply_equipment_title));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Null if the intent lacks this extra; the value is passed on to the presenter as it is.
        store_id = intent.getStringExtra("bank_info_store_id_f");
    }

    @OnClick({R.id.ll_bass_back,R.id.et_app_type, R.id.et_app_address,R.id.but_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_app_type:
                dialogType();
                break;
            case R.id.et_app_address:
                showPopwindow();
                break;
            case R.id.but_commit:
                applyCommit();
                break;
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }

    private void applyCommit() {

        String type = etAppType.getText().toString().trim();

        // Checks run top to bottom, and the first empty field shows its prompt and ends the
        // submit, so at most one prompt appears per tap.
        if(TextUtils.isEmpty(type)){
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(ApplyEquActivity.this,"请选择设备",getString(R.string.app_prompt_dialog_1));
            return;
        }
        String name = etAppName.getText().toString().trim();
        if(TextUtils.isEmpty(name)){
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(ApplyEquActivity.this,"请输入收货人姓名",getString(R.string.app_prompt_dialog_1));
            return;
        }

        String phone = etAppPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(ApplyEquActivity.this,"请输入收货人电话",getString(R.string.app_prompt_dialog_1));
            return;
        }
        String address = etAppAddress.getText().toString().trim();

        // The region text is only checked for presence, while the codes sent come from shengCode,
        // shiCode and quCode. The text is cleared whenever a new province is picked, so a
        // half-finished pick fails here.
        if(TextUtils.isEmpty(address)){
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(ApplyEquActivity.this,"请选择地区",getString(R.string.app_prompt_dialog_1));
            return;
        }

        String details = edAppDetails.getText().toString().trim();
        if(TextUtils.isEmpty(details)){
            PublicDialog.getPublicDialog();
            PublicDialog.show4Toast(ApplyEquActivity.this,"请补充详细收货地址",getString(R.string.app_prompt_dialog_1));
            return;
        }

        // details is sent as the address; the region is sent only as the three area codes.
        mPresenter.applyEquipment(store_id,equType,name,phone,details,shengCode,shiCode,quCode);
    }

    @Override
    public void onAddressError(String message) {
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(ApplyEquActivity.this,message,getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onApplyEquipmentSuccess(String message) {
        PublicDialog.getPublicDialog();
        PublicDialog.showStartToast(ApplyEquActivity.this,message,getString(R.string.app_prompt_dialog_1));
    }

    private void showPopwindow() {

        //每次打开都从省开始选择
        addressType = 1;
        // "1" asks for the top-level list. The reply arrives later through onAddressSuccess, which
        // fills whichever choice_listview is current at that time.
        mPresenter.requestAddress("1");

        View parent = ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        View popView = View.inflate(ApplyEquActivity.this, R.layout.store_address_popwindow, null);

        tv_choice_address = popView.findViewById(R.id.tv_choice_address);
        tv_choice_sheng = popView.findViewById(R.id.tv_choice_sheng);
        tv_choice_line1 = popView.findViewById(R.id.tv_choice_line1);
        tv_choice_shi = popView.findViewById(R.id.tv_choice_shi);
        tv_choice_line2 = popView.findViewById(R.id.tv_choice_line2);
        ll_choice_qu = popView.findViewById(R.id.ll_choice_qu);
        choice_listview = popView.findViewById(R.id.choice_listview);


        int widthPixels = ApplyEquActivity.this.getResources().getDisplayMetrics().widthPixels;
        int heightPixels = ApplyEquActivity.this.getResources().getDisplayMetrics().heightPixels;
        //创建与屏幕同样大小的PopupWindow
        popWindow = new PopupWindow(popView, widthPixels, heightPixels);

        //设置PopupWindow弹出窗体的动画效果
        popWindow.setAnimationStyle(R.style.AnimBottom);

        // Outside touches do not dismiss the popup; the code dismisses it once a district is
        // picked.
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(false);
        // ARGB colour with a low alpha, giving a translucent dark backdrop behind the list.
        ColorDrawable dw = new ColorDrawable(0x30000000);
        popWindow.setBackgroundDrawable(dw);

        popWindow.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    //返回的地区集合
    @Override
    public void onAddressSuccess(List<StoreAddressBean.DataBean> dataBeen) {
        //创建adapter
        StoreAddressAdapter addressAdapter = new StoreAddressAdapter(ApplyEquActivity.this, dataBeen);
        // Each level's list gets a new adapter and listener, which replace those of the previous
        // level.
        choice_listview.setAdapter(addressAdapter);

        // level records which step this list belongs to. After a province tap, addressType becomes
        // 2 at once, but the province list and this listener stay until the city list arrives. The
        // check below compares the two values, which drops taps made in that gap.
        final int level = addressType;
        choice_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // A tap before the next level has loaded is ignored.
                if (level != addressType) {
                    return;
                }
                if (addressType == 1) {//选择省
                    tv_choice_address.setText("选择市");
                    StoreAddressBean.DataBean dataBean = dataBeen.get(i);
                    String areaCode = dataBean.area_code;
                    tv_choice_sheng.setText(dataBean.area_name);
                    shengAddress = dataBean.area_name;
                    shengCode = areaCode;
                    // Clearing the field means the region shows again only after all three levels
                    // are picked.
                    etAppAddress.setText("");
                    tv_choice_sheng.setTextColor(getResources().getColor(R.color.login_name));
                    // Switches the header views from the province step to the city step.
                    tv_choice_line1.setVisibility(View.GONE);
                    tv_choice_shi.setVisibility(View.VISIBLE);
                    tv_choice_line2.setVisibility(View.VISIBLE);
                    // Advanced before the request is sent, so the level check rejects further taps
                    // on the province list.
                    addressType = 2;
                    mPresenter.requestAddress(areaCode);

                } else if(addressType == 2) {//选择市
                    tv_choice_address.setText("选择区");
                    StoreAddressBean.DataBean dataBean = dataBeen.get(i);
                    String areaCode = dataBean.area_code;
                    tv_choice_shi.setText(dataBean.area_name);
                    shiAddress = dataBean.area_name;
                    shiCode = areaCode;
                    tv_choice_shi.setTextColor(getResources().getColor(R.color.login_name));
                    tv_choice_line2.setVisibility(View.GONE);
                    ll_choice_qu.setVisibility(View.VISIBLE);
                    addressType = 3;
                    mPresenter.requestAddress(areaCode);

                } else if (addressType == 3) {//选择区

                    StoreAddressBean.DataBean dataBean = dataBeen.get(i);
                    String areaCode = dataBean.area_code;
                    quAddress = dataBean.area_name;
                    quCode = areaCode;
                    // The three names are joined with single spaces; for example, province A, city
                    // B and district C give "A B C".
                    etAppAddress.setText(shengAddress + " " + shiAddress+" "+quAddress);
                    // Returns to the province level; showPopwindow also resets it on the next
                    // open.
                    addressType  =1;
                    popWindow.dismiss();
                }
            }
        });


    }

    private void dialogType() {

        // The dialog fills the screen and ignores outside taps. Each type button sets equType and
        // the label, then dismisses the dialog.
        ApplyEquTypeDialog dialog = new ApplyEquTypeDialog.Builder(ApplyEquActivity.this)
                .setHeight(1f)
                .setWidth(1f)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnApplyEquTypeClickListener<ApplyEquTypeDialog>() {
                    @Override
                    public void clickPrintButton(ApplyEquTypeDialog dialog, View view) {
                        // The print button maps to code "p"; the scan and broadcast buttons below
                        // map to "s" and "v".
                        equType = "p";
                        etAppType.setText("打印设备");
                        dialog.dismiss();
                    }

                    @Override
                    public void clickScanButton(ApplyEquTypeDialog dialog, View view) {
                        equType = "s";
                        etAppType.setText("扫码设备");
                        dialog.dismiss();
                    }

                    @Override
                    public void clickBobaoButton(ApplyEquTypeDialog dialog, View view) {
                        equType = "v";
                        etAppType.setText("播报设备");
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }
}
