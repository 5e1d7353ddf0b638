/*
 * Lists one store's equipment of type "p" and lets the user add a device or open one for editing.
 * initData reads the store extras and requests the list, and the presenter reports back through
 * onPrintSuccess or onPrintError. Adding or opening a device starts a child screen for a result,
 * and onActivityResult reloads the list when that screen returns data. The store id, store name
 * and info id read at startup are forwarded to the child screens.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.print;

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

/**
 * 功能描述：打印机设备
 **/
public class PrintActivity extends BaseAvtivity<PrintContract.IPresenter> implements PrintContract.IView{
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.print_listview)
    ListView printListview;
    @BindView(R.id.ll_equ_nodata)
    LinearLayout llEquNodata;
    /**
     * Set in initData from the launching intent; null if the extra is missing, and reused for
     * every reload and child launch.
     */
    private String store_id;
    private String ids;
    private String store_name;

    @Override
    protected PrintContract.IPresenter createPresenter(IBaseView view) {
        return new PrintPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_print;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(PrintActivity.this);
        tvBaseTitle.setText(getString(R.string.equipment_print_title));
        //设置listview暂无数据的时候显示的布局
        printListview.setEmptyView(llEquNodata);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        store_id = intent.getStringExtra("bank_info_store_id_f");
        ids = intent.getStringExtra("bank_info_id");
        store_name = intent.getStringExtra("bank_info_store_name_f");
        // The type code "p" is sent here and is also passed to both child screens, so all three
        // use the same value.
        mPresenter.requestPrint("p", store_id);
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_print_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_print_add:
                Intent intent = new Intent(PrintActivity.this, AddEquipmentActivity.class);
                intent.putExtra("add_print_equ_type", "p");
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_store_name_f", store_name);
                intent.putExtra("bank_info_id", ids);
                startActivityForResult(intent,Constants.ADD_PRINT_EQU);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: any child that returns a non-null intent triggers a
        // reload. Backing out without setResult delivers null data and leaves the list as it is.
        if (Constants.ADD_PRINT_EQU ==requestCode && data !=null){
            mPresenter.requestPrint("p", store_id);
        }
        if (Constants.DETAILS_EQU_MODIFY == requestCode && data !=null){
            mPresenter.requestPrint("p", store_id);
        }
    }

    @Override
    public void onPrintError(String message) {
        // After a failure the list keeps whatever adapter it had. Before the first success, the
        // empty view set in initView stays visible because the ListView has no adapter yet.
        PublicDialog.getPublicDialog().show4Toast(this,message,getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onPrintSuccess(final List<PrintBean.DataBean> beanList) {
        // Each load replaces both the adapter and the listener, so the beanList the listener
        // indexes always matches the rows shown.
        PrintAdapter adapter = new PrintAdapter(PrintActivity.this, beanList);
        printListview.setAdapter(adapter);
        printListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                PrintBean.DataBean dataBean = beanList.get(i);
                Intent intent = new Intent(PrintActivity.this, EquDetailsActivity.class);
                // The bean is passed as an extra, so PrintBean.DataBean must be Serializable or
                // Parcelable for this putExtra overload to compile.
                intent.putExtra("details_equ_list", dataBean);
                intent.putExtra("add_print_equ_type", "p");
                intent.putExtra("bank_info_store_id_f", store_id);
                intent.putExtra("bank_info_id", ids);
                startActivityForResult(intent,Constants.DETAILS_EQU_MODIFY);
            }
        });
    }
}
