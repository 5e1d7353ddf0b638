/*
 * Searches bank branches by keyword and hands the chosen branch back to the screen that launched
 * it. initData reads a bank name and region names from the launching intent. After that, each edit
 * of the search box either clears the list or asks the presenter for branches matching the trimmed
 * text. The presenter answers through onBranchSearchSuccess, which fills the list, or
 * onBranchSearchError, which shows a toast dialog. Tapping a result puts its branch name and
 * number on the intent and finishes with a result code.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.search;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.bean.BankBranchBean;
import com.ixbenex.zhihuifuwu.activityhome.code.search.adapter.BranchSearchAdapter;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SearchBranchActivity extends BaseAvtivity<SearchBranchContract.IPresenter> implements SearchBranchContract.IView {

    @BindView(R.id.iv_search_hide)
    ImageView ivSearchHide;
    @BindView(R.id.et_search_content)
    EditText etSearchContent;
    @BindView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @BindView(R.id.search_listview)
    ListView searchListview;
    /**
     * The bank name and the province, city and area names come from the launching intent and are
     * sent unchanged with every search request. They stay null if the extras are absent.
     */
    private String name;
    private String sheng;
    private String shi;
    private String qu;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_branch;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
    }

    @Override
    protected SearchBranchContract.IPresenter createPresenter(IBaseView baseView) {
        return new SearchBranchPresenter(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        name = (String) intent.getSerializableExtra("bank_branck_name_f");
        sheng = (String) intent.getSerializableExtra("bank_branck_sheng_f");
        shi = (String) intent.getSerializableExtra("bank_branck_shi_f");
        qu = (String) intent.getSerializableExtra("bank_branck_qu_f");

        // Runs after every edit, so each keystroke that leaves non-blank text sends its own
        // request. Responses then replace the adapter in whatever order they arrive.
        etSearchContent.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String trim = etSearchContent.getText().toString().trim();
                // Blank or whitespace-only input shows ivSearchHide again. It also swaps in an
                // adapter over an empty list, which clears old results without sending a request.
                if (TextUtils.isEmpty(trim)) {
                    ivSearchHide.setVisibility(View.VISIBLE);
                    List<BankBranchBean.DataBean> beanList = new ArrayList<>();
                    BranchSearchAdapter adapter = new BranchSearchAdapter(SearchBranchActivity.this, beanList);
                    searchListview.setAdapter(adapter);
                } else {
                    ivSearchHide.setVisibility(View.GONE);
                    mPresenter.requestBankBranch(name,sheng,shi,qu,trim);
                }
            }
        });

    }

    @OnClick({R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search_cancel:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBranchSearchError(String errorMsg) {
        PublicDialog.getPublicDialog().show4Toast(SearchBranchActivity.this, errorMsg, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onBranchSearchSuccess(List<BankBranchBean.DataBean> beanList) {
        // A new adapter is built for each response and replaces any earlier results.
        BranchSearchAdapter adapter = new BranchSearchAdapter(SearchBranchActivity.this, beanList);
        searchListview.setAdapter(adapter);
        // The box is read again here, so setselect gets the text as it is when the response
        // arrives. That text can differ from the keyword that was searched.
        String trim = etSearchContent.getText().toString().trim();
        adapter.setselect(trim);
        //item列表处理
        searchListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String sub_bank_name = beanList.get(position).sub_bank_name;
                String bank_no = beanList.get(position).bank_no;
                // 将选中的支行名称和行号返回给调用方
                Intent intent = getIntent();
                intent.putExtra("bank_branck_success_f",sub_bank_name);
                intent.putExtra("bank_branck_code_f",bank_no);
                // The launching intent itself is reused as the result data.
                setResult(Constants.BINDING_BANK_BRANCK_SEARCH,intent);
                finish();
            }
        });
    }
}
