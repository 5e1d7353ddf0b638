/*
 * Shows an activation code screen. The launching Intent supplies a name, a logo URL, the code
 * text, a URL to draw as a QR image and a flag for the more button, and initView reads them all
 * once. Clicks on back, more and copy all reach onViewClicked, which finishes the screen, opens a
 * two-choice dialog or copies the shown code to the clipboard. The presenter adds no behaviour
 * here and initData is empty, so all the screen's state lives in the bound views.
 */
package com.ixbenex.zhihuifuwu.activityhome.code;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.wevey.selector.dialog.DialogInterface;
import com.wevey.selector.dialog.PhotoIDDialog;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.add.AddMerchantDataActivity;
import com.ixbenex.zhihuifuwu.activityhome.merchant.MerchantListActivity;
import com.ixbenex.zhihuifuwu.base.BaseAvtivity;
import com.ixbenex.zhihuifuwu.base.IBaseView;
import com.ixbenex.zhihuifuwu.utils.RoundImageView;
import com.ixbenex.zhihuifuwu.utils.ToastUtil;
import com.ixbenex.zhihuifuwu.zxings.encode.CodeCreator;

/**
 * 激活码
 */
public class ActivationCodeActivity extends BaseAvtivity<ActivationCodeContract.IPresenter> implements ActivationCodeContract.IView{
    /**
     * These fields are filled from the layout by the matching _ViewBinding class; each is null
     * before binding runs and again after unbind.
     */
    @BindView(R.id.iv_code_icon)
    RoundImageView ivCodeIcon;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.iv_code_code)
    ImageView ivCodeCode;
    @BindView(R.id.tv_code_activation)
    TextView tvCodeActivation;
    @BindView(R.id.ll_code_more)
    LinearLayout llCodeMore;

    @Override
    protected ActivationCodeContract.IPresenter createPresenter(IBaseView iBaseViews) {
        // The iBaseViews argument is ignored; the activity passes itself as the presenter's view.
        return new ActivationCodePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_activation_code;
    }

    @Override
    public void initView() {
        fullScreen();
        Intent intent = getIntent();
        String name = intent.getStringExtra("lower_daili_name_f");
        String logo = intent.getStringExtra("lower_jihuo_logo_f");
        String code = intent.getStringExtra("lower_jihuo_s_code_f");
        String code_url = intent.getStringExtra("lower_jihuo_s_code_url_f");
        String shoe_more = intent.getStringExtra("show_hide_more_f");
        // Only the exact extra value "1" shows the more button. Any other value uses INVISIBLE,
        // which hides the button but keeps its space in the layout, so the other views do not
        // shift.
        if (shoe_more.equals("1")){
            llCodeMore.setVisibility(View.VISIBLE);
        }else{
            llCodeMore.setVisibility(View.INVISIBLE);
        }
        // With an empty or absent logo the icon keeps whatever the layout gave it; Glide loads a
        // non-empty URL asynchronously into the round image view.
        if (!TextUtils.isEmpty(logo)) {
            Glide.with(this).load(logo).into(ivCodeIcon);
        }
        tvCodeName.setText(name);
        // The copy button later reads this TextView back, so the clipboard gets exactly the text
        // shown here.
        tvCodeActivation.setText(code);
        Bitmap bitmap;
        try {
            // QR encoding of code_url. On WriterException the error is only printed and the image
            // view stays as the layout set it, while the name and code are already shown.
            bitmap = CodeCreator.createQRCode(code_url);
            ivCodeCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves three views, and the clicked view's id picks the action. In the copy case
     * the clipboard text is set first and then confirmed with a toast.
     */
    @OnClick({R.id.ll_code_back, R.id.ll_code_more, R.id.iv_code_copy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_code_back:
                finish();
                break;
            case R.id.ll_code_more:
                moreDialog();
                break;
            case R.id.iv_code_copy:
                String copy = tvCodeActivation.getText().toString();
                ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                mClipboardManager.setText(copy);
                ToastUtil.showToast(this,"复制成功");
                break;
        }
    }

    /**
     * Builds a full-size dialog with two items plus a cancel button. The first item (merchant
     * list) reports through clickPaizhaoButton and the second (fill in merchant data) through
     * clickXiangceButton. A touch outside does not close it, so the user must pick an item or
     * cancel.
     */
    private void moreDialog(){
        PhotoIDDialog dialog = new PhotoIDDialog.Builder(this)
                .setHeight(1f)
                .setWidth(1f)
                .setTitleText("查看商户列表")
                .setContexttext("填写商户资料")
                .setTitleTextColor(R.color.login_name)         //设置第个item 的字体颜色
                .setTitleContentColor(R.color.login_name)        //设置第二个item 的字体颜色
                .setCanceledOnTouchOutside(false)                   //设置禁止点击外部关闭dialog
                .setOnclickListener(new DialogInterface.OnShangchuanZhaopianClickListener<PhotoIDDialog>() {
                    @Override
                    public void clickPaizhaoButton(PhotoIDDialog dialog, View view) {
                        // Each choice starts its activity and then dismisses the dialog; this
                        // activity is not finished and stays on the back stack.
                        startActivity(new Intent(ActivationCodeActivity.this, MerchantListActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void clickXiangceButton(PhotoIDDialog dialog, View view) {
                        startActivity(new Intent(ActivationCodeActivity.this, AddMerchantDataActivity.class));
                        dialog.dismiss();
                    }

                    @Override
                    public void clickQuxiaoButton(PhotoIDDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .build();
        dialog.show();
    }

}
