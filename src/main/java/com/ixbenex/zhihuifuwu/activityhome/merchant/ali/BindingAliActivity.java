/*
 * Shows a QR code for binding an Alipay account and opens the returned redirect link when the user
 * taps the authorize button. initData asks the presenter for the binding data. onAliSuccess stores
 * redirect_url and renders qr_url as a bitmap, while onAliError shows the message in a dialog.
 * redirect_url is the only state shared between the callback and the click handler, so a tap
 * before a successful reply just repeats the request.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.ali;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.BindingAliBean;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.zxings.encode.CodeCreator;

public class BindingAliActivity extends BaseAvtivity<BindingAliContract.IPresenter> implements BindingAliContract.IView {
    /**
     * Null until onAliSuccess runs; the click handler treats null as the sign that no usable reply
     * has arrived yet.
     */
    private String redirect_url;
    @BindView(R.id.iv_ali_code)
    ImageView ivAliCode;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;

    @Override
    protected BindingAliContract.IPresenter createPresenter(IBaseView iBaseView) {
        return new BindingAliPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_binding_ali;
    }

    @Override
    public void initView() {
        fullScreen();
        setStatusBarMode(this);
        tvBaseTitle.setText(getString(R.string.real_name_binding_ali));
    }

    @Override
    public void initData() {
        mPresenter.requestAli();
    }

    @OnClick({R.id.but_ali_shouquan, R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.but_ali_shouquan://去授权
                // With no link yet, because the first request failed or is still pending, the
                // request is sent again instead of opening anything.
                if (redirect_url == null) {
                    mPresenter.requestAli();
                    break;
                }
                // startActivity throws when no installed app can handle the link, and the catch
                // turns that into the install hint.
                try {
                    Uri alipays = Uri.parse(redirect_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, alipays);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(this, "未检测到支付宝，请安装支付宝");
                }
                break;
            case R.id.ll_bass_back:
                finish();
                break;
        }
    }

    @Override
    public void onAliError(String message) {
        PublicDialog.getPublicDialog().show4Toast(this, message, getString(R.string.app_prompt_dialog_1));
    }

    @Override
    public void onAliSuccess(BindingAliBean.DataBean dataBean) {
        String qr_url = dataBean.qr_url;
        redirect_url = dataBean.redirect_url;
        try {
            // If encoding fails, the image view keeps its previous content; redirect_url is
            // already set, so the button still opens the link.
            Bitmap qrCode = CodeCreator.createQRCode(qr_url);
            ivAliCode.setImageBitmap(qrCode);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
