/*
 * Collects the front and back bank card photos, uploading each through PhotoUpload and storing its
 * URL in a static Constants field. photoType records which side's camera button was tapped. It is
 * saved across recreation and read again when the picture returns, to pick which field and image
 * to update. judgePhoto enables complete once both URLs exist, and back and complete both just
 * finish.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.bankphoto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.addphoto.PhotoUpload;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.view.PhotographDialog;

import java.io.File;

/**
 * The two bank card photos for BindingBankActivity, the twin of AddBankPhotoActivity: kept in
 * Constants.BINDING_BANK_ZHENG and BINDING_BANK_FAN, which the binding screen reads on return (2028).
 */
public class BankPhotoActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_bank_zheng)
    ImageView ivBankZheng;
    @BindView(R.id.tv_bank_zheng)
    TextView tvBankZheng;
    @BindView(R.id.iv_bank_fan)
    ImageView ivBankFan;
    @BindView(R.id.tv_bank_fan)
    TextView tvBankFan;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;

    // 1 front, 2 back: the side the next uploaded picture goes to
    private int photoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first because the activity can be recreated while the camera or gallery is
        // open, and the returning picture must still go to the side chosen before.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType");
        }
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_bank_photo);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_binding_bank_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // The fields are static and not reset here, so URLs stored earlier are shown again with
        // the "change" caption.
        if (!TextUtils.isEmpty(Constants.BINDING_BANK_ZHENG)) {
            Glide.with(this).load(Constants.BINDING_BANK_ZHENG).into(ivBankZheng);
            changed(tvBankZheng, "更换银行卡正面");
        }
        if (!TextUtils.isEmpty(Constants.BINDING_BANK_FAN)) {
            Glide.with(this).load(Constants.BINDING_BANK_FAN).into(ivBankFan);
            changed(tvBankFan, "更换银行卡反面");
        }
        judgePhoto();
    }

    @OnClick({R.id.iv_bank_zheng_camera, R.id.iv_bank_fan_camera, R.id.ll_bass_back, R.id.tv_base_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bank_zheng_camera:
                // The side is recorded before the dialog opens. If both buttons are tapped before
                // a result arrives, the later tap decides where the picture goes.
                photoType = 1;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_bank_fan_camera:
                photoType = 2;
                PhotographDialog.photographDialog(this);
                break;
            // Back and complete both finish; the URLs are already in the static fields.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copied at result time, so a side tapped while this upload is in flight cannot redirect
        // the picture.
        final int uploadType = photoType;
        PhotoUpload.fromResult(this, requestCode, data, new PhotoUpload.Uploaded() {
            @Override
            public void onUploaded(File file, String url) {
                // With photoType 0, when no camera button was tapped since creation, neither side
                // changes, but judgePhoto still runs.
                if (uploadType == 1) {
                    Constants.BINDING_BANK_ZHENG = url;
                    Glide.with(BankPhotoActivity.this).load(file).into(ivBankZheng);
                    changed(tvBankZheng, "更换银行卡正面");
                } else if (uploadType == 2) {
                    Constants.BINDING_BANK_FAN = url;
                    Glide.with(BankPhotoActivity.this).load(file).into(ivBankFan);
                    changed(tvBankFan, "更换银行卡反面");
                }
                judgePhoto();
            }
        });
    }

    /** The caption of a side that holds a picture offers to change it. */
    private void changed(TextView label, String text) {
        label.setText(text);
        label.setTextColor(getResources().getColor(R.color.common_white));
    }

    /** Complete is enabled once both sides hold a URL. */
    private void judgePhoto() {
        // Never disables complete: nothing on this screen clears either URL, so once enabled it
        // stays enabled.
        if (!TextUtils.isEmpty(Constants.BINDING_BANK_ZHENG) && !TextUtils.isEmpty(Constants.BINDING_BANK_FAN)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreate reads back.
        outState.putInt("photoType", photoType);
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
