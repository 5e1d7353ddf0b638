/*
 * Covers the first step of changing the bound Alipay account. One button asks the server to text a
 * code; the next button passes the typed code on to BindAliActivity for result. When that screen
 * reports a save, this one passes the success on and closes, so both screens close together. SMS
 * results appear as a toast on success or as a dialog on error.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout.provingcode;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.reward.turnout.bindingali.BindAliActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * Changing the Alipay account: an SMS code to the agent's phone, then BindAliActivity with that code.
 * Returns an Intent only when the new account was saved.
 */
public class ProvingAliCodeActivity extends BaseAvtivity<ProvingAliCodeContract.IPresenter> implements ProvingAliCodeContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_proving_code)
    EditText etProvingCode;

    @Override
    protected ProvingAliCodeContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new ProvingAliCodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_proving_ali_code;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.proving_ali_title));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_proving_send, R.id.but_proving_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_proving_send:
                // The activity itself is passed down because the model needs it to build the
                // signed field.
                mPresenter.requestSmsCode(this);
                break;
            case R.id.but_proving_next:
                // The code is not sent to the server from this screen; it travels to
                // BindAliActivity, which sends it with the new account.
                String code = etProvingCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    PublicDialog.show4Toast(this, getString(R.string.sms_code_hint), getString(R.string.app_prompt_dialog_1));
                } else {
                    Intent intent = new Intent(this, BindAliActivity.class);
                    intent.putExtra("proving_ali_code_f", code);
                    // BindAliActivity returns data only after a successful save; going back from
                    // it returns none, so this screen stays open for another try.
                    startActivityForResult(intent, Constants.QUERY_ALI_CODE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: non-null data alone marks success, which matches
        // BindAliActivity returning its starting Intent.
        if (Constants.QUERY_ALI_CODE == requestCode && data != null) {
            setResult(Constants.PROVING_ALI_REWARD, getIntent());
            finish();
        }
    }

    @Override
    public void onSmsCodeSuccess(String message) {
        ToastUtil.showToast(this, message);
    }

    @Override
    public void onSmsCodeError(String message) {
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
