/*
 * Lets the user pick one store from a list that the presenter loads, and hands that choice back to
 * the screen that opened this one. initView reads the caller's extras: a previous row position, a
 * store id and an id. initData passes the store id and id to the presenter, and
 * onBranchSearchSuccess parses the returned JSON into StoreMoreBean and fills the list. Tapping a
 * row sends back that row's position, store_id and store_short_name with result code
 * Constants.ADD_EQU_STORE. Any error is shown in a prompt dialog.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.store;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.adapter.EquStoreAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.home.bean.StoreMoreBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 选择门店
 */
public class EquStoreActivity extends BaseAvtivity<EquStoreContract.IPresenter> implements EquStoreContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.ll_flow_nodata)
    LinearLayout llFlowNodata;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Row position chosen earlier, passed on to the adapter; it is 0 when the caller sent no
     * "add_equ_Store_position" extra.
     */
    private int positions;
    private String store_id;
    private String id;

    @Override
    protected EquStoreContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new EquStorePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equ_store;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText("选择门店");
        // Until an adapter with rows is set, including when the returned data list is empty, the
        // no-data layout is shown in place of the list.
        listview.setEmptyView(llFlowNodata);
        Intent intent = getIntent();
        positions = intent.getIntExtra("add_equ_Store_position", 0);
        store_id = intent.getStringExtra("bank_info_store_id_f");
        id = intent.getStringExtra("bank_info_id");

    }

    @Override
    public void initData() {
        // store_id and id are only filled in initView, so this request relies on initView having
        // run first.
        mPresenter.requestBankBranch(store_id, id);
    }

    @OnClick(R.id.ll_bass_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onAccountError(String errorMsg) {
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(this, errorMsg, getString(R.string.app_prompt_dialog_1));

    }


    @Override
    public void onBranchSearchSuccess(String result) {
        Gson gson = new Gson();
        // The presenter has already parsed this same string and checked that its status is 1; it
        // is parsed again here to reach the row data.
        final StoreMoreBean storeMoreBean = gson.fromJson(result, StoreMoreBean.class);
        EquStoreAdapter adapter = new EquStoreAdapter(EquStoreActivity.this, storeMoreBean.data, positions);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reuses the launching intent as the result, so every extra the caller sent goes
                // back along with the three added here.
                Intent intent = getIntent();
                intent.putExtra("add_equ_Store_position_return", position);
                // The position clicked indexes straight into storeMoreBean.data, which is the same
                // list the adapter was built from.
                intent.putExtra("add_equ_Store_id", storeMoreBean.data.get(position).store_id);
                intent.putExtra("add_equ_Store_name", storeMoreBean.data.get(position).store_short_name);
                setResult(Constants.ADD_EQU_STORE, intent);
                finish();
            }
        });
    }

}
