/*
 * Lists a store's devices, fetched with the type value "v", and lets the user add a device or open
 * one for details. initData reads the store id, the store name and an id string from the launching
 * Intent, then asks BaobaoPresenter for the list. onPrintSuccess fills the ListView and
 * onPrintError shows a dialog. The add screen and the details screen are both started for a
 * result. A returned Intent makes onActivityResult fetch the list again with the store id that
 * initData saved.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bobao;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.adapter.PrintAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.add.AddEquipmentActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.PrintBean;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.details.EquDetailsActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.List;

public class BaobaoActivity extends BaseAvtivity<BaobaoContract.IPresenter> implements BaobaoContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.bo_listview)
    ListView boListview;
    @BindView(R.id.ll_bo_nodata)
    LinearLayout llBoNodata;
    private String store_id;
    private String store_name;
    /**
     * Only passed on to child screens under bank_info_id; nothing else in this class reads it.
     */
    private String ids;

    @Override
    protected BaobaoContract.IPresenter createPresenter(IBaseView iView) {
        return new BaobaoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baobao;
    }

    @Override
    public void initView() {
        fullScreen();
            setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.equipment_bobao_title));
        // When the adapter holds no rows, the ListView shows the no-data layout in its place.
        boListview.setEmptyView(llBoNodata);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The keys must match the ones the launching screen wrote. A missing extra leaves the
        // field null, and that null goes on to the presenter and to the child screens.
        store_id = intent.getStringExtra("bank_info_store_id_f");
        ids = intent.getStringExtra("bank_info_id");
        store_name = intent.getStringExtra("bank_info_store_name_f");
        mPresenter.requestPrint("v",store_id);
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_bo_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_bo_add:
                // Sends the same "v" type and store fields so the add screen works on this store.
                // Its result returns under ADD_PRINT_EQU.
                Intent intent = new Intent(this, AddEquipmentActivity.class);
                intent.putExtra("add_print_equ_type", "v");
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_store_name_f", store_name);
                intent.putExtra("bank_info_id", ids);
                startActivityForResult(intent, Constants.ADD_PRINT_EQU);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The reload depends only on a non-null result Intent, not on resultCode. A child that
        // finishes without setting a result returns a null Intent and skips the reload.
        if (Constants.ADD_PRINT_EQU == requestCode) {
            if (data == null) {
                return;
            }
            mPresenter.requestPrint("v",store_id);
        }

        // The same null check applies to returns from the details screen.
        if (Constants.DETAILS_EQU_MODIFY == requestCode) {
            if (data == null) {
                return;
            }
            mPresenter.requestPrint("v",store_id);
        }
    }

    @Override
    public void onPrintError(String message) {
        PublicDialog.getPublicDialog().show4Toast(this,message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onPrintSuccess(final List<PrintBean.DataBean> data) {
        // Each successful load builds a new adapter and listener instead of updating the old ones.
        PrintAdapter printAdapter = new PrintAdapter(this, data);
        boListview.setAdapter(printAdapter);
        boListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same data list the adapter was built from, so the entry
                // passed on is the row that was tapped.
                PrintBean.DataBean dataBean = data.get(position);//实例化类
                Intent intent = new Intent(BaobaoActivity.this, EquDetailsActivity.class);
                intent.putExtra("details_equ_list", dataBean);
                intent.putExtra("add_print_equ_type", "v");
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_id", ids);
                // The details screen gets the same "v" type and store fields as the add screen,
                // plus the chosen entry, and reports back under DETAILS_EQU_MODIFY.
                startActivityForResult(intent, Constants.DETAILS_EQU_MODIFY);
            }
        });
    }
}
