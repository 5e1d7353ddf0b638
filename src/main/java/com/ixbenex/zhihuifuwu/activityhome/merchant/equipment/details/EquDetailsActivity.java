/*
 * Shows one equipment record passed in by the launching intent, lets the user unlock and edit it,
 * and sends save or delete requests through the presenter. initData fills the fields and the
 * store, staff, type and record ids from that record. The store, staff and type fields open picker
 * screens, and their results in onActivityResult replace the matching id, shown name and
 * remembered list position. The modify button only unlocks editing and reveals the save button.
 * Save checks the two typed fields and passes the current ids and texts on; the presenter then
 * answers through the onModify and onDelete callbacks.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.details;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.equtype.EquTypeActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.staff.EquStaffActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.store.EquStoreActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PhotoZoom;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

public  class EquDetailsActivity extends BaseAvtivity<EquDetailsContract.IPresenter> implements EquDetailsContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_modify)
    TextView tvBaseModify;
    @BindView(R.id.tv_base_conserve)
    TextView tvBaseConserve;

    @BindView(R.id.et_equ_det_store)
    EditText etEquDetStore;
    @BindView(R.id.et_equ_det_staff)
    EditText etEquDetStaff;
    @BindView(R.id.et_equ_det_type)
    EditText etEquDetType;
    @BindView(R.id.et_equ_det_xinghao)
    EditText etEquDetXinghao;
    @BindView(R.id.et_equ_det_miyao)
    EditText etEquDetMiyao;
    /**
     * Last chosen row in each picker. Each value is sent to its picker when it opens and replaced
     * by the position the picker returns; the store position starts at 0, the staff and type
     * positions at -1.
     */
    private int store_positions = 0;
    private int merchant_positions = -1;
    private int type_positions = -1;
    /**
     * Store currently chosen: first taken from the record, then replaced by the store picker. It
     * is sent to the staff picker and on save.
     */
    private String store_id;
    /**
     * An empty string means no staff is chosen. The model then leaves out both merchant fields
     * from the modify request.
     */
    private String merchant_id = "";
    private String type_id = "";
    /**
     * Store id from the intent, forwarded unchanged to the store picker. It is kept apart from
     * store_id, which changes when a store is picked.
     */
    private String storeid; //初始传过来的门店id
    private String id;
    /**
     * Record id as a string, set in setData and used by both delete and save.
     */
    private String equ_id;
    /**
     * Intent value forwarded to the type picker and sent as the "type" parameter on save.
     */
    private String type_equ;

    @Override
    protected EquDetailsContract.IPresenter createPresenter(IBaseView view) {
        return new EquDetailsPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equ_details;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.details_equipment_title));
        // The modify button is shown from the start; the save button appears only after modify is
        // tapped.
        tvBaseModify.setVisibility(View.VISIBLE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        storeid = intent.getStringExtra("bank_info_store_id_f");
        id = intent.getStringExtra("bank_info_id");
        // setData reads this record's fields without a null check, so the caller must supply this
        // extra.
        PrintBean.DataBean equ_list = (PrintBean.DataBean) intent.getSerializableExtra("details_equ_list");
        type_equ = intent.getStringExtra("add_print_equ_type");
        setData(equ_list);
    }

    @OnClick({R.id.et_equ_det_store, R.id.et_equ_det_staff, R.id.et_equ_det_type, R.id.tv_equ_det_detele,
            R.id.ll_bass_back, R.id.tv_base_modify, R.id.tv_base_conserve,
            R.id.et_equ_det_xinghao, R.id.et_equ_det_miyao
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_equ_det_xinghao:
                // Tapping this field or the next one offers to copy its trimmed text through
                // PhotoZoom.copyDialog.
                String equ_xinghao = etEquDetXinghao.getText().toString().trim();
                PhotoZoom.copyDialog("是否复制设备型号？", equ_xinghao, this);
                break;
            case R.id.et_equ_det_miyao:
                String miyao = etEquDetMiyao.getText().toString().trim();
                PhotoZoom.copyDialog("是否复制设备秘钥？", miyao, this);
                break;
            case R.id.tv_equ_det_detele: //删除
                // The delete request is sent straight away with the current equ_id.
                mPresenter.deleteEquipment(equ_id);
                break;
            case R.id.et_equ_det_store:
                Intent intent = new Intent(this, EquStoreActivity.class);
                // The store picker gets the last store position plus the store and bank ids from
                // the intent.
                intent.putExtra("add_equ_Store_position", store_positions);
                intent.putExtra("bank_info_store_id_f", storeid);
                intent.putExtra("bank_info_id", id);
                startActivityForResult(intent, Constants.ADD_EQU_STORE); //门店列表
                break;
            case R.id.et_equ_det_staff:
                Intent intent1 = new Intent(this, EquStaffActivity.class);
                intent1.putExtra("add_equ_Staff_position", merchant_positions);
                // Passes the current store_id, so the staff picker gets any store chosen earlier
                // on this screen.
                intent1.putExtra("add_equ_Staff_store_id", store_id);
                startActivityForResult(intent1, Constants.ADD_EQU_STAFF); //员工列表
                break;
            case R.id.et_equ_det_type: //设备类型
                Intent intent2 = new Intent(this, EquTypeActivity.class);
                intent2.putExtra("add_equ_type_position", type_positions);
                intent2.putExtra("add_type_equ_ment", type_equ);
                startActivityForResult(intent2, Constants.ADD_EQU_TYPE); //设备类型列表
                break;
            case R.id.ll_bass_back: //返回
                finish();
                break;
            case R.id.tv_base_modify: //修改
                tvBaseModify.setVisibility(View.GONE);
                tvBaseConserve.setVisibility(View.VISIBLE);
                // Unlocking makes the two text fields focusable by touch and enables the three
                // picker fields. Nothing here locks them again after a save.
                etEquDetXinghao.setFocusableInTouchMode(true);
                etEquDetMiyao.setFocusableInTouchMode(true);
                etEquDetStore.setEnabled(true);
                etEquDetStaff.setEnabled(true);
                etEquDetType.setEnabled(true);
                break;
            case R.id.tv_base_conserve: //保存
                // Only the two typed fields are checked. The store, staff and type texts are sent
                // as shown, so "全部" can go out as staff_name with an empty merchant_id.
                String type_eq_xh = etEquDetXinghao.getText().toString().trim();
                if (TextUtils.isEmpty(type_eq_xh)) {
                    PublicDialog.getPublicDialog().show4Toast(this, "请输入设备型号", getString(R.string.app_prompt_dialog_1));
                    return;
                }
                String type_eq_mi = etEquDetMiyao.getText().toString().trim();
                if (TextUtils.isEmpty(type_eq_mi)) {
                    PublicDialog.getPublicDialog().show4Toast(this, "请输入设备秘钥", getString(R.string.app_prompt_dialog_1));
                    return;
                }
                String store_name = etEquDetStore.getText().toString().trim();
                String staff_name = etEquDetStaff.getText().toString().trim();
                String type_name = etEquDetType.getText().toString().trim();
                // type_equ is sent as the "type" parameter and type_id as device_type.
                mPresenter.modifyquipment(equ_id, type_equ, type_id, type_name, store_id, merchant_id, type_eq_xh, type_eq_mi, store_name, staff_name); //修改
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any return that carries data counts as a pick. Missing
        // position extras default to 0 for store and type and to -1 for staff.
        super.onActivityResult(requestCode, resultCode, data);
        if (Constants.ADD_EQU_STORE == requestCode) { //选择门店
            if (data != null) {
                store_id = data.getStringExtra("add_equ_Store_id");
                String store_name = data.getStringExtra("add_equ_Store_name");
                store_positions = data.getIntExtra("add_equ_Store_position_return", 0);
                etEquDetStore.setText(store_name);
            }
        }
        if (Constants.ADD_EQU_STAFF == requestCode) { //选择员工
            if (data != null) {
                merchant_id = data.getStringExtra("add_equ_Staff_id");
                String staff_name = data.getStringExtra("add_equ_Staff_name");
                merchant_positions = data.getIntExtra("add_equ_Staff_position_return", -1);
                etEquDetStaff.setText(staff_name);
            }
        }
        if (Constants.ADD_EQU_TYPE == requestCode) { //选择设备
            if (data != null) {
                type_id = data.getStringExtra("add_equ_type_id");
                String type_name = data.getStringExtra("add_equ_type_name");
                type_positions = data.getIntExtra("add_equ_type_position_return", 0);
                etEquDetType.setText(type_name);
            }
        }
    }

    /**
     * Copies the record into the fields; store_id and type_id come from it, so saving without
     * picking keeps them. Example: an empty merchant_id gives merchant_id "" and staff text "全部";
     * a merchant_id of "12" is kept, and its merchant_name is shown.
     */
    private void setData(PrintBean.DataBean equ_list) {
        etEquDetStore.setText(equ_list.store_name);
        etEquDetType.setText(equ_list.device_name);
        etEquDetXinghao.setText(equ_list.device_no);
        etEquDetMiyao.setText(equ_list.device_key);
        store_id = equ_list.store_id;
        if (TextUtils.isEmpty(equ_list.merchant_id)) {
            merchant_id = "";
            etEquDetStaff.setText("全部");
        } else {
            merchant_id = equ_list.merchant_id;
            etEquDetStaff.setText(equ_list.merchant_name);
        }
        type_id = equ_list.device_type;
        // Concatenating with "" turns the id into a string whatever its declared type is.
        equ_id = equ_list.id + "";
    }

    @Override
    public void onModifyEquipmentError(String data) {
        PublicDialog.getPublicDialog().show4Toast(this, data, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onModifyEquipmentSuccess(String data) {
        // Reuses the launching intent as the result data, with result code DETAILS_EQU_MODIFY.
        // This method does not call finish itself.
        Intent intent = getIntent();
        intent.putExtra("sasd", "FDsafa");
        setResult(Constants.DETAILS_EQU_MODIFY, intent);
        PublicDialog.getPublicDialog().show12Toast(this, data, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onDeleteEquipmentSuccess(String data) {
        // Delete sets the same result code as modify, so the caller can handle both the same way.
        Intent intent = getIntent();
        intent.putExtra("dsas", "sadad");
        setResult(Constants.DETAILS_EQU_MODIFY, intent);
        PublicDialog.getPublicDialog().show12Toast(this, data, getString(R.string.app_prompt_dialog_1));

    }
}
