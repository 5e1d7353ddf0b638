/*
 * Collects an Alipay account and saves it through BindAliPresenter, which reports back through
 * onBindAliSuccess or onBindAliError. The confirm button refuses empty input on the spot;
 * otherwise it forwards the account together with the optional SMS code extra. Only a success sets
 * a result and closes the screen; an error shows a dialog and keeps the typed account for another
 * try.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bindingali;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * Binds the Alipay account that withdrawals go to. Opened from the withdraw screen (first binding)
 * or from ProvingAliCodeActivity with the SMS code under "proving_ali_code_f" (changing it).
 * Returns an Intent only when the account was saved.
 */
public class BindAliActivity extends BaseAvtivity<BindAliContract.IPresenter> implements BindAliContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_bind_account)
    EditText etBindAccount;

    @Override
    protected BindAliContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new BindAliPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_ali;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.bind_ali_title));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_bass_back, R.id.but_bind_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.but_bind_confirm:
                // Trimming means an entry of only spaces counts as empty and never reaches the
                // server.
                String account = etBindAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    PublicDialog.show4Toast(this, getString(R.string.bind_ali_hint), getString(R.string.app_prompt_dialog_1));
                } else {
                    // getStringExtra gives null when the screen was opened without the extra, and
                    // BindAliModel then leaves the code field out of the request.
                    mPresenter.requestBindAli(account, getIntent().getStringExtra("proving_ali_code_f"));
                }
                break;
        }
    }

    @Override
    public void onBindAliSuccess(String message) {
        ToastUtil.showToast(this, message);
        // The starting Intent comes back as the result data, so it is non-null;
        // ProvingAliCodeActivity treats non-null data as success, while leaving by the back button
        // returns no data.
        setResult(Constants.BIND_ALI_REWARD, getIntent());
        finish();
    }

    /**
     * Server rejections and network or parse failures all end here, and the screen stays open.
     */
    @Override
    public void onBindAliError(String message) {
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
