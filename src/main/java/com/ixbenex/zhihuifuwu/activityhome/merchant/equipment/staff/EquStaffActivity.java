/*
 * Lets the user pick one staff member of a store, or all of them, and returns the choice to the
 * caller. initView reads the earlier selection and the store id, and initData asks the presenter
 * for the staff list. The list arrives as raw JSON and is parsed here into rows. Tapping a row or
 * the all option puts the position, id and name on the launching intent and finishes with result
 * code ADD_EQU_STAFF.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.staff;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.adapter.EquStaffAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.CodeStoreStaffBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

public class EquStaffActivity extends BaseAvtivity<EquStaffContract.IPresenter> implements EquStaffContract.IView {


    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.iv_staff_select)
    ImageView ivStaffSelect;
    private String store_id;
    /**
     * This is the position chosen on an earlier visit. A value of -1, which is also the default
     * when the caller passes none, means "all" was chosen.
     */
    private int positions;

    @Override
    protected EquStaffContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new EquStaffPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equ_staff;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);

        tvBaseTitle.setText("选择员工");

        Intent intent = getIntent();
        positions = intent.getIntExtra("add_equ_Staff_position", -1);
        store_id = intent.getStringExtra("add_equ_Staff_store_id");

        // The tick on the "all" row shows only when no single staff row is the current choice.
        if (positions == -1){
            ivStaffSelect.setVisibility(View.VISIBLE);
        }else{
            ivStaffSelect.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {
        mPresenter.requestStoreStaff(store_id );


    }


    @OnClick({R.id.ll_bass_back, R.id.ll_staff_quanbu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_staff_quanbu:

                Intent intent = getIntent();
                // Reusing the launching intent sends its original extras back as well. The "all"
                // choice returns position -1 and an empty id, and that -1 marks it again on the
                // next visit.
                intent.putExtra("add_equ_Staff_position_return", -1);
                intent.putExtra("add_equ_Staff_id", "");
                intent.putExtra("add_equ_Staff_name", "全部");
                setResult(Constants.ADD_EQU_STAFF, intent);
                finish();
                break;
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }

    @Override
    public void onAccountError(String message) {
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));

    }

    @Override
    public void onBranchSearchSuccess(String json) {

        Gson gson = new Gson();
        // The presenter has already parsed this same JSON to check its status, so here it is
        // parsed a second time to get the row data.
        final CodeStoreStaffBean storeMoreBean = gson.fromJson(json, CodeStoreStaffBean.class);


        EquStaffAdapter adapter = new EquStaffAdapter(this, storeMoreBean.data, positions);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = getIntent();
                intent.putExtra("add_equ_Staff_position_return", position);
                // Concatenating with an empty string turns merchant_id into text whatever its
                // type. This matches the empty-string id used for the "all" choice.
                intent.putExtra("add_equ_Staff_id", "" + storeMoreBean.data.get(position).merchant_id);
                intent.putExtra("add_equ_Staff_name",  storeMoreBean.data.get(position).name);
                setResult(Constants.ADD_EQU_STAFF, intent);
                finish();
            }
        });
    }
}
