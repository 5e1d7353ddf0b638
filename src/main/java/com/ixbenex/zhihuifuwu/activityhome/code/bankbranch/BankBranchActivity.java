/*
 * Shows the bank branches that a SearchBranchPresenter fetches and returns the chosen one to the
 * caller. initData passes the bank and region extras of the starting intent, plus an empty fifth
 * argument, to requestBankBranch. The presenter answers through onBranchSearchSuccess or
 * onBranchSearchError, and a pick ends this screen with result Constants.BINDING_BANK_BRANCK.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.bankbranch;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.bean.BankBranchBean;
import com.ixbenex.zhihuifuwu.activityhome.code.search.SearchBranchActivity;
import com.ixbenex.zhihuifuwu.activityhome.code.search.SearchBranchContract;
import com.ixbenex.zhihuifuwu.activityhome.code.search.SearchBranchPresenter;
import com.ixbenex.zhihuifuwu.activityhome.code.search.adapter.BranchSearchAdapter;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;

import java.util.List;

/**
 * Lists the branches of the bank named in bank_branck_name_f within the region named in
 * bank_branck_sheng_f/_shi_f/_qu_f (api/basequery/sub_bank) and hands the picked one back with
 * result 2032: bank_branck_success_f the branch name, bank_branck_code_f its code. The search row
 * opens SearchBranchActivity with the same extras (2031), whose pick is handed back the same way.
 */
public class BankBranchActivity extends BaseAvtivity<SearchBranchContract.IPresenter> implements SearchBranchContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.lv_bank_branch)
    ListView lvBankBranch;

    @Override
    protected SearchBranchContract.IPresenter createPresenter(IBaseView view) {
        return new SearchBranchPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_branch;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.real_name_bank_branch));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // An extra that is missing reaches the presenter as null, since getStringExtra returns
        // null for absent keys.
        mPresenter.requestBankBranch(intent.getStringExtra(Constants.BANK_BRANCK_NAME),
                intent.getStringExtra(Constants.BANK_BRANCK_SHENG), intent.getStringExtra(Constants.BANK_BRANCK_SHI),
                intent.getStringExtra(Constants.BANK_BRANCK_QU), "");
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_branch_search})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_branch_search) {
            // putExtras(getIntent()) copies this screen's bank and region extras into the search
            // intent.
            startActivityForResult(new Intent(this, SearchBranchActivity.class).putExtras(getIntent()), Constants.BINDING_BANK_BRANCK_SEARCH);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data from the search screen is passed on unchanged as this screen's result, whatever
        // result code it came with; returning from search with null data leaves this screen open.
        if (requestCode == Constants.BINDING_BANK_BRANCK_SEARCH && data != null) {
            setResult(Constants.BINDING_BANK_BRANCK, data);
            finish();
        }
    }

    @Override
    public void onBranchSearchError(String errorMsg) {
        // Shows the error as a prompt and leaves the list as it was.
        PublicDialog.show4Toast(this, errorMsg, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onBranchSearchSuccess(final List<BankBranchBean.DataBean> beanList) {
        // Each success replaces both the adapter and the click listener, so a clicked position
        // always indexes the latest beanList.
        lvBankBranch.setAdapter(new BranchSearchAdapter(this, beanList));
        lvBankBranch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result reuses the starting intent, so the caller gets back its own extras
                // plus the branch name and bank_no.
                Intent intent = getIntent();
                intent.putExtra(Constants.BANK_BRANCK_SUCCESS, beanList.get(position).sub_bank_name);
                intent.putExtra(Constants.BANK_BRANCK_CODE, beanList.get(position).bank_no);
                setResult(Constants.BINDING_BANK_BRANCK, intent);
                finish();
            }
        });
    }
}
