/*
 * First step of changing the login phone: the typed number goes to PhoneOnePresenter for an SMS
 * code, and on success PhoneTwoActivity opens with that number. When step two comes back with a
 * result Intent, this screen returns one to its own caller and closes, so the chain of screens
 * unwinds together.
 */
package com.ixbenex.zhihuifuwu.activityme.phoneone;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityme.phonetwo.PhoneTwoActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 修改手机号, step one: the new phone gets an SMS code, then step two (request 2004) takes the code.
 * Returns an Intent only when the phone was changed; the Me page then closes the app for a new login.
 */
public class PhoneOneActivity extends BaseAvtivity<PhoneOneContract.IPresenter> implements PhoneOneContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.et_phone_new)
    EditText etPhoneNew;

    /**
     * Holds the trimmed number from the last tap on next, so the success callback passes that same
     * number to step two even if the field changes meanwhile.
     */
    private String phone;

    @Override
    protected PhoneOneContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new PhoneOnePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_one;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.phone_modify_title));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_bass_back, R.id.but_phone_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.but_phone_next:
                // The number gets no local check; the server's reply decides.
                phone = etPhoneNew.getText().toString().trim();
                mPresenter.requestSmsCode(phone, this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the requestCode and non-null data are checked. Step two sets a result Intent only
        // after step three, while its back button finishes without one, which arrives here as null
        // data and keeps the user on this screen.
        if (Constants.SETTING_MODIFY_HOONE_TWO == requestCode && data != null) {
            // Passes this screen's own Intent up so the caller also receives non-null data.
            setResult(Constants.SETTING_MODIFY_HOONE, getIntent());
            finish();
        }
    }

    @Override
    public void onSmsCodeSuccess(String message) {
        ToastUtil.showToast(this, message);
        Intent intent = new Intent(this, PhoneTwoActivity.class);
        intent.putExtra("modify_phone_two_content_f", phone);
        // This request code is what onActivityResult matches when step two returns.
        startActivityForResult(intent, Constants.SETTING_MODIFY_HOONE_TWO);
    }

    @Override
    public void onSmsCodeError(String message) {
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
