/*
 * Lets a reviewer approve or reject a store and sends that decision through the presenter. The
 * reviewer taps an approve or reject row, and a rejection needs a reason, which is capped at 100
 * characters by the text listener. Approval is sent as status "1" with an empty reason, and
 * rejection as status "3" with the trimmed reason. On success ExamineSuccessActivity opens. When
 * it returns with data, this screen finishes with MERCHANT_EXAMINE so that its caller can close as
 * well. Errors and missing input are shown in prompt dialogs.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.examine;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 审核商户界面
 */
public class ExamineMerchantActivity extends BaseAvtivity<ExamineMerchantContract.IPresenter> implements ExamineMerchantContract.IView {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_exa_allow)
    ImageView ivExaAllow;
    @BindView(R.id.iv_exa_noallow)
    ImageView ivExaNoallow;
    @BindView(R.id.et_exa_content)
    EditText etExaContent;
    @BindView(R.id.tv_exa_num)
    TextView tvExaNum;
    @BindView(R.id.ll_exa_num)
    LinearLayout llExaNum;

    /**
     * Null until the reviewer taps a row. It then holds "1" for approve or "2" for reject, and
     * these are screen choices, not the status values sent to the server.
     */
    private String allow_type;
    private String store_id;

    @Override
    protected ExamineMerchantContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new ExamineMerchantPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_examine_merchant;
    }

    @Override
    public void initView() {

        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.examine_merchant_title));
        Intent intent = getIntent();
        store_id = intent.getStringExtra("bank_info_store_id_f");
    }

    @Override
    public void initData() {
        etExaContent.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text, so leading and trailing spaces are not counted, and
                // text made only of spaces hides the counter.
                String str = etExaContent.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    llExaNum.setVisibility(View.GONE);
                } else {
                    llExaNum.setVisibility(View.VISIBLE);
                    // Deletes the last character of the editable itself, and that change runs this
                    // listener again. Pasting text whose trimmed length is 105 therefore repeats
                    // the deletion until the length reaches 100, and the counter then shows 100.
                    if (str.length() > 100) {
                        s.delete(s.length() - 1, s.length());
                    } else {
                        // The counter updates only once the length is within the limit, so it
                        // never shows more than 100.
                        tvExaNum.setText(str.length() + "");
                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_bass_back, R.id.ll_exa_allow, R.id.ll_exa_noallow, R.id.but_exa_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.ll_exa_allow:
                allow_type = "1";
                ivExaAllow.setImageResource(R.drawable.bill_xuanzhong);
                ivExaNoallow.setImageResource(R.drawable.bill_weixuan);
                break;
            case R.id.ll_exa_noallow:
                allow_type = "2";
                ivExaAllow.setImageResource(R.drawable.bill_weixuan);
                ivExaNoallow.setImageResource(R.drawable.bill_xuanzhong);
                break;
            case R.id.but_exa_sure:
                if (TextUtils.isEmpty(allow_type)) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(this, "请先选择通过或不通过", getString(R.string.app_prompt_dialog_1));
                } else {
                    if (allow_type.equals("1")) {
                        // An empty reason is passed, and the model then leaves status_desc out.
                        // Any text typed while approve is selected is ignored.
                        mPresenter.requestExamineMerchant(store_id, "1", "");
                    } else if (allow_type.equals("2")) {
                        // A reason is required only for rejection, and the reject choice is sent
                        // to the server as status "3".
                        String status_desc = etExaContent.getText().toString().trim();
                        if (TextUtils.isEmpty(status_desc)) {
                            PublicDialog.getPublicDialog();
                            PublicDialog.show4Toast(this, "请先输入不通过的原因", getString(R.string.app_prompt_dialog_1));
                        } else {
                            mPresenter.requestExamineMerchant(store_id, "3", status_desc);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onExamineMerchantError(String errorMsg) {
        PublicDialog.getPublicDialog();
        PublicDialog.show4Toast(this, errorMsg, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onExamineMerchantSuccess() {
        Intent intent = new Intent(this, ExamineSuccessActivity.class);
        // The request code matches the check in onActivityResult, which is how the success
        // screen's return is recognised.
        startActivityForResult(intent, Constants.MERCHANT_EXAMINE_SUCCESS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.MERCHANT_EXAMINE_SUCCESS) {
            // Each way out of ExamineSuccessActivity goes through its refund method, which always
            // sets a result intent, so data is non-null there.
            if (data != null) {
                // Returns the launching intent under MERCHANT_EXAMINE, which ExamineFailActivity
                // checks for before finishing itself.
                Intent intent = getIntent();
                intent.putExtra("ete", "terte");
                setResult(Constants.MERCHANT_EXAMINE, intent);
                finish();
            }
        }
    }

}
