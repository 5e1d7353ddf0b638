/*
 * Second phone-change step: the user types the SMS code for the number passed in
 * "modify_phone_two_content_f", and PhoneTwoPresenter sends both. On success PhoneThreeActivity
 * opens. When it returns data, this screen returns its own Intent to step one and closes.
 */
package com.ixbenex.zhihuifuwu.activityme.phonetwo;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityme.phonethree.PhoneThreeActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * 修改手机号, step two: the code sent to the new phone ("modify_phone_two_content_f") changes the
 * login phone, then step three (request 2006) tells so. Returns an Intent only after that.
 */
public class PhoneTwoActivity extends BaseAvtivity<PhoneTwoContract.IPresenter> implements PhoneTwoContract.IView {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_phone_two_hint)
    TextView tvPhoneTwoHint;
    @BindView(R.id.et_phone_code)
    EditText etPhoneCode;

    /**
     * Taken only from the Intent extra and reused for both the request and step three.
     */
    private String phone;

    @Override
    protected PhoneTwoContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new PhoneTwoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_two;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.phone_modify_title));
        // If the extra is missing, getStringExtra gives null, and that null goes into the hint and
        // the request.
        phone = getIntent().getStringExtra("modify_phone_two_content_f");
        tvPhoneTwoHint.setText(getString(R.string.phone_two_hint, phone));
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.ll_bass_back, R.id.but_phone_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.but_phone_confirm:
                // The code is trimmed but not checked locally; the server decides.
                mPresenter.requestModifyPhone(phone, etPhoneCode.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Step three always sets a result with its Intent, so non-null data means it was reached.
        // Only the requestCode is checked, never the resultCode.
        if (Constants.SETTING_MODIFY_HOONE_THREE == requestCode && data != null) {
            // Relays its own Intent upward so PhoneOneActivity's non-null check passes in turn.
            setResult(Constants.SETTING_MODIFY_HOONE_TWO, getIntent());
            finish();
        }
    }

    @Override
    public void onModifyPhoneSuccess() {
        Intent intent = new Intent(this, PhoneThreeActivity.class);
        intent.putExtra("modify_phone_two_content_f", phone);
        startActivityForResult(intent, Constants.SETTING_MODIFY_HOONE_THREE);
    }

    @Override
    public void onModifyPhoneError(String message) {
        PublicDialog.show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }
}
