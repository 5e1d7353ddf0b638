/*
 * Collects the fields for adding a device and submits them through the presenter. The device
 * category, store id, bank id and store name arrive in the intent. Store and device type are
 * picked in separate screens that report back through onActivityResult, while staff are fetched by
 * the presenter and chosen in a dialog opened from onBranchSearchSuccess. Picking a different
 * store clears the chosen staff, and a successful save sets a result code for the caller.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.add;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wevey.selector.dialog.AddEquipmentDialog;
import com.wevey.selector.dialog.DialogInterface;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.equtype.EquTypeActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.store.EquStoreActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加设备
 */

public class AddEquipmentActivity extends BaseAvtivity<AddEquipmentContract.IPresenter> implements AddEquipmentContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_conserve)
    TextView tvBaseConserve;
    @BindView(R.id.et_equ_store)
    EditText etEquStore;
    @BindView(R.id.et_equ_staff)
    EditText etEquStaff;
    @BindView(R.id.et_equ_type)
    EditText etEquType;
    @BindView(R.id.et_equ_xinghao)
    EditText etEquXinghao;
    @BindView(R.id.et_equ_miyao)
    EditText etEquMiyao;

    private String storeid;
    private String id;
    private String store_name;
    private String type_equ;
    /**
     * Row index of the chosen store; it starts at 0 and is sent to EquStoreActivity so that screen
     * can mark the current choice.
     */
    private int store_positions = 0;

    //员工ID
    private String merchant_id = "";
    private int merchant_positions = -1;

    /**
     * Stays -1 until a type is picked, then holds the index returned by EquTypeActivity, which is
     * sent back to that screen when it is next opened.
     */
    private int type_positions = -1;

    //设备类型ID
    private String type_id = "";
    //门店ID
    private String store_id;
    //员工选择对话框返回的列表
    private List<String> alists = new ArrayList<>();

    @Override
    protected AddEquipmentContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new AddEquipmentPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_equipment;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);

        tvBaseTitle.setText(getString(R.string.add_equipment_title));
        Intent intent = getIntent();
        //设备分类（p 打印、s 扫码、v 播报）
        type_equ = intent.getStringExtra("add_print_equ_type");
        // The caller must supply add_print_equ_type; any value other than p, s or v keeps the
        // default title set just above.
        if (type_equ.equals("p")) {
            tvBaseTitle.setText(getString(R.string.add_equipment_title));
        } else if (type_equ.equals("s")) {
            tvBaseTitle.setText(getString(R.string.add_scan_equ_title));
        } else if (type_equ.equals("v")) {
            tvBaseTitle.setText(getString(R.string.add_bobao_equ_title));
        }

        //门店ID
        storeid = intent.getStringExtra("bank_info_store_id_f");
        //选中开户银行ID
        id = intent.getStringExtra("bank_info_id");
        //门店名字
        store_name = intent.getStringExtra("bank_info_store_name_f");

        tvBaseConserve.setVisibility(View.VISIBLE);

        etEquStore.setText(store_name);
        // storeid keeps the caller's store and is what the store picker receives, while store_id
        // tracks the current selection and is what gets submitted.
        store_id = storeid;
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_conserve, R.id.et_equ_store, R.id.et_equ_staff, R.id.et_equ_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;

            case R.id.et_equ_store:

                Intent intent = new Intent(this, EquStoreActivity.class);
                intent.putExtra("add_equ_Store_position", store_positions);
                intent.putExtra("bank_info_store_id_f", storeid);
                intent.putExtra("bank_info_id", id);
                startActivityForResult(intent, Constants.ADD_EQU_STORE);

                break;

            case R.id.et_equ_staff:
                       // Requests staff for the currently selected store; the reply comes back
                       // through onBranchSearchSuccess, which opens the picker dialog.
                       mPresenter.requestStoreStaff(store_id);

                break;
            case R.id.et_equ_type:
                Intent intent3 = new Intent(this, EquTypeActivity.class);
                intent3.putExtra("add_equ_type_position", type_positions);
                intent3.putExtra("add_type_equ_ment", type_equ);
                startActivityForResult(intent3, Constants.ADD_EQU_TYPE);
                break;

            // Only the type, model and key fields are required, checked in that order; the store
            // and staff text may be empty, and merchant_id stays "" if no staff was picked.
            case R.id.tv_base_conserve:

                String typeEqu = etEquType.getText().toString().trim();
                if (TextUtils.isEmpty(typeEqu)) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(this, "请选择设备类型", getString(R.string.app_prompt_dialog_1));
                    return;
                }
                String xinghao = etEquXinghao.getText().toString().trim();
                if (TextUtils.isEmpty(xinghao)) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(this, "请输入设备型号", getString(R.string.app_prompt_dialog_1));
                    return;
                }
                String miyao = etEquMiyao.getText().toString().trim();
                if (TextUtils.isEmpty(miyao)) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(this, "请输入设备秘钥", getString(R.string.app_prompt_dialog_1));
                    return;
                }
                String store_name = etEquStore.getText().toString().trim();
                String staff_name = etEquStaff.getText().toString().trim();
                // The type field's text goes in as the device-name argument, and the store and
                // staff names are read from the text fields rather than from stored fields.
                mPresenter.addEquipment(type_equ, type_id, typeEqu, store_id, merchant_id, xinghao, miyao, store_name, staff_name);

                break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is null when the picker closes without a result, and in that case the current
        // selection is kept.
        if (Constants.ADD_EQU_STORE == requestCode && data != null) {
            String new_store_id = data.getStringExtra("add_equ_Store_id");
            // Staff belong to a store, so switching from store A to store B clears the staff id,
            // its text and the dialog's selection list, while reselecting A keeps them;
            // TextUtils.equals also treats two nulls as equal.
            if (!TextUtils.equals(new_store_id, store_id)) {
                merchant_id = "";
                etEquStaff.setText("");
                alists = new ArrayList<>();
            }
            store_id = new_store_id;
            String store_name = data.getStringExtra("add_equ_Store_name");
            // Falls back to row 0 if the picker did not return an index.
            store_positions = data.getIntExtra("add_equ_Store_position_return", 0);
            etEquStore.setText(store_name);
        }

        if (Constants.ADD_EQU_TYPE == requestCode && data != null) {
            type_id = data.getStringExtra("add_equ_type_id");
            String type_name = data.getStringExtra("add_equ_type_name");
            type_positions = data.getIntExtra("add_equ_type_position_return", 0);
            etEquType.setText(type_name);
        }
    }

    @Override
    public void onAddEquipmentError(String msg) {
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(this, msg, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onAddEquipmentSuccess(String msg) {

        // Reuses the launching intent as result data so the caller gets Constants.ADD_PRINT_EQU as
        // its result code; this method does not call finish itself.
        Intent intent = getIntent();
        intent.putExtra("sasd", "FDsafa");
        setResult(Constants.ADD_PRINT_EQU, intent);

        PublicDialog.getPublicDialog();
        PublicDialog.show12Toast(this, msg, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onBranchSearchSuccess(String data) {

        // The dialog receives the raw staff response string and the current selection list; its
        // callback replaces the list, the staff id and the staff text, then dismisses the dialog.
        AddEquipmentDialog.Builder builder = new AddEquipmentDialog.Builder(this)
                .setHeight(1f)
                .setWidth(1f)
                .setList(data)
                .setAList(alists)
                .setCanceledOnTouchOutside(false)
                .setOnclickListener(new DialogInterface.OnXuanZhongClickListener<AddEquipmentDialog>() {
                    @Override
                    public void clickSingleButton(AddEquipmentDialog dialog, View view, String userID, String staffname, List<String> alist) {
                        alists = alist;
                        merchant_id = userID;
                        etEquStaff.setText(staffname);
                        dialog.dismiss();
                    }
                });

        builder.build().show();
    }
}
