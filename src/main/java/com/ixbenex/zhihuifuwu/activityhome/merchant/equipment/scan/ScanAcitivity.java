/*
 * Lists a store's devices of type "s" and leads on to adding one or opening one. initData reads
 * the store id, store name and bank-info id from the launching intent, then asks ScanPresenter for
 * the list. The presenter answers through onPrintSuccess or onPrintError. The add button and each
 * row start further screens for a result, and onActivityResult reloads the list when one of them
 * returns data.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.scan;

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

public class ScanAcitivity extends BaseAvtivity<ScanContract.IPresenter> implements ScanContract.IView {


    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_scan_nodata)
    LinearLayout llScanNodata;
    @BindView(R.id.scan_listview)
    ListView scanListview;
    /**
     * These three are copied from the launching intent in initData and passed on unchanged to the
     * add and detail screens. Each may be null if the caller left that extra out.
     */
    private String store_id;
    private String ids;
    private String store_name;

    @Override
    protected ScanContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new ScanPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_acitivity;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);

        tvBaseTitle.setText(getString(R.string.equipment_scan_title));

        // The no-data layout shows while the list has no adapter or an empty one. It stays visible
        // until the first successful response, and it shows again when the server returns no
        // devices.
        scanListview.setEmptyView(llScanNodata);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        store_id = intent.getStringExtra("bank_info_store_id_f");
        ids = intent.getStringExtra("bank_info_id");
        store_name = intent.getStringExtra("bank_info_store_name_f");
        // The type "s" here matches the type sent to both follow-up screens and used by the
        // reloads, so the list and any device added from it share one kind.
        mPresenter.requestPrint("s", store_id);
    }


    @OnClick({R.id.ll_scan_add, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_scan_add:

                Intent add_intent = new Intent(this, AddEquipmentActivity.class);
                add_intent.putExtra("add_print_equ_type", "s");
                add_intent.putExtra("bank_info_store_id_f", store_id);
                add_intent.putExtra("bank_info_store_name_f",  store_name);
                add_intent.putExtra("bank_info_id", ids );
                // The screen starts under ADD_PRINT_EQU so that onActivityResult can tell this
                // return apart from a detail screen's return.
                startActivityForResult(add_intent, Constants.ADD_PRINT_EQU);
                break;
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches reload the same list, and the request code only shows which screen
        // returned. A screen that finishes without setting result data, as with a plain back
        // press, leaves data null and causes no reload.
        if (Constants.ADD_PRINT_EQU == requestCode && data != null) {
            mPresenter.requestPrint("s", store_id);
        }
        if (Constants.DETAILS_EQU_MODIFY == requestCode && data != null) {
            mPresenter.requestPrint("s", store_id);
        }
    }

    @Override
    public void onPrintError(String message) {
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }


    @Override
    public void onPrintSuccess(final List<PrintBean.DataBean>  beanList) {
        // Each success replaces any earlier adapter with a fresh one. The click listener captures
        // this same beanList, so a row's position indexes the item that row shows.
        PrintAdapter adapter = new PrintAdapter(this, beanList);
        scanListview.setAdapter(adapter);
        scanListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                PrintBean.DataBean dataBean = beanList.get(position);

                Intent intent = new Intent(ScanAcitivity.this, EquDetailsActivity.class);
                intent.putExtra("details_equ_list", dataBean);
                intent.putExtra("add_print_equ_type", "s");
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_id", ids );
                startActivityForResult(intent, Constants.DETAILS_EQU_MODIFY);
            }
        });
    }
}
