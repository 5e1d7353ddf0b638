/*
 * Shows an invitation screen for a lower-level agent, built entirely from intent extras: the logo,
 * the name, the activation code as text, and a QR code drawn from the sub-code URL. The presenter
 * and model do no work here, so nothing is fetched. The back control closes the screen, and the
 * copy control puts the shown code on the clipboard.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.code;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.RoundImageView;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.zxings.encode.CodeCreator;

/**
 *
 *@description 邀请二级代理进行码跳转的界面
 */

public class ExtensionCodeActivity extends BaseAvtivity<ExtensionCodeContract.IPresenter> implements ExtensionCodeContract.IView {
    @BindView(R.id.iv_exten_icon)
    RoundImageView ivExtenIcon;
    @BindView(R.id.tv_exten_name)
    TextView tvExtenName;
    @BindView(R.id.iv_exten_code)
    ImageView ivExtenCode;
    @BindView(R.id.tv_exten_activation)
    TextView tvExtenActivation;

    @Override
    protected ExtensionCodeContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new ExtensionCodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extension_code;
    }


    @Override
    public void initView() {
        fullScreen();
        Intent intent = getIntent();
        String name = intent.getStringExtra("lower_daili_name_f");
        String logo = intent.getStringExtra("lower_jihuo_logo_f");
        String code = intent.getStringExtra("lower_jihuo_s_code_f");
        String code_url = intent.getStringExtra("lower_jihuo_sub_code_url_f");
        // The logo is loaded only when the extra is non-empty, so a missing logo leaves the
        // layout's own image in place.
        if (!TextUtils.isEmpty(logo)){
            Glide.with(this).load(logo).into(ivExtenIcon);
        }

        tvExtenName.setText(name);
        tvExtenActivation.setText(code);
        // If encoding the URL fails, the stack trace is printed and the QR image stays empty,
        // while the rest of the screen still shows.
        try {
            Bitmap bitmap = CodeCreator.createQRCode(code_url);
            ivExtenCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

    }

    /**
     * Left empty because everything shown comes from the intent in initView.
     */
    @Override
    public void initData() {

    }

    @OnClick({R.id.ll_exten_back, R.id.iv_exten_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_exten_back:
                finish();
                break;
            case R.id.iv_exten_copy:
                // The copied value is read back from the text view, so it matches what the user
                // sees, which is the code extra set in initView.
                String copy = tvExtenActivation.getText().toString();
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setText(copy);
                ToastUtil.showToast(ExtensionCodeActivity.this,"复制成功");
                break;
            default:
                break;
        }
    }
}
