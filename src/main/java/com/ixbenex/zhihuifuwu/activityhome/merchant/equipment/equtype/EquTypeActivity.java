/*
 * Shows a list of equipment types fetched for the type string the caller passes in, and returns
 * the tapped entry to that caller. initView reads the incoming extras, initData asks the presenter
 * to load, and the presenter answers through onTypeSuccess or onTypeError. On success the adapter
 * is bound, and a click handler is set that ends the screen with a result.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.equtype;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.adapter.EquTypeAdapter;
import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean.EquTypeBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.List;

/**
 * 功能描述：设备类型列表
 **/
public class EquTypeActivity extends BaseAvtivity<EquTypeContract.IPresenter> implements EquTypeContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.listview)
    ListView listview;
    /**
     * Index received from the caller, 0 when the extra is absent, handed to the adapter unchanged.
     */
    private int positions;
    /**
     * Type filter sent with the request; it stays null if the caller did not supply the extra, and
     * null is then put into the request map.
     */
    private String type_equ;

    @Override
    protected EquTypeContract.IPresenter createPresenter(IBaseView view) {
        return new EquTypePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_equ_type;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(EquTypeActivity.this);
        tvBaseTitle.setText("选择类型");
        Intent intent = getIntent();
        positions = intent.getIntExtra("add_equ_type_position", 0);
        type_equ  = intent.getStringExtra("add_type_equ_ment");
    }

    @Override
    public void initData() {
        mPresenter.requestType(type_equ);
    }

    @OnClick(R.id.ll_bass_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onTypeError(String message) {
        PublicDialog.getPublicDialog().show4Toast(this,message,getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onTypeSuccess(final List<EquTypeBean.DataBean> beanList) {
        EquTypeAdapter adapter = new EquTypeAdapter(EquTypeActivity.this,beanList,positions);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The incoming intent is reused as the result, so the caller gets back every extra
                // it sent plus the three added here.
                Intent intent = getIntent();
                intent.putExtra("add_equ_type_position_return",i);
                intent.putExtra("add_equ_type_id",beanList.get(i).device_type);
                intent.putExtra("add_equ_type_name",beanList.get(i).device_name);
                // The result code is Constants.ADD_EQU_TYPE rather than RESULT_OK, so the caller
                // must compare against that constant to read the chosen type.
                setResult(Constants.ADD_EQU_TYPE,intent);
                finish();
            }
        });
    }
}
