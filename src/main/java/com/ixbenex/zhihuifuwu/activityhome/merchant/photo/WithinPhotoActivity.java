/*
 * Lets the user fill three store-interior photo slots. Tapping a slot records its number in
 * photoType and opens PhotographDialog; the returned picture is uploaded by
 * PhotoUpload.fromResult, and its URL goes into the matching Constants field and is drawn with
 * Glide. The static Constants fields are the shared state: onCreate redraws from them, the delete
 * buttons blank them, and judgePhoto enables Complete only while all three are non-empty.
 * photoType is saved across recreation so a result that arrives after a rebuild still lands in its
 * slot.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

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
 * The three interior photos of a merchant's store (店内照), the twin of AddWithinPhotoActivity: kept
 * in Constants.STORE_PHOTO_WITHIN1..3, which MerchantDataActivity reads on return (2019).
 */
public class WithinPhotoActivity extends Activity {
    @BindView(R.id.iv_top_photo1)
    ImageView ivTopPhoto1;
    @BindView(R.id.iv_top_delete1)
    ImageView ivTopDelete1;
    @BindView(R.id.iv_top_photo2)
    ImageView ivTopPhoto2;
    @BindView(R.id.iv_top_delete2)
    ImageView ivTopDelete2;
    @BindView(R.id.iv_top_photo3)
    ImageView ivTopPhoto3;
    @BindView(R.id.iv_top_delete3)
    ImageView ivTopDelete3;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;

    // the slot (1 to 3) the next uploaded picture goes to
    private int photoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restoring photoType matters because the camera or gallery can outlive this activity.
        // Without it, a rebuilt screen would hold 0 and onUploaded would store the picture in no
        // slot.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType");
        }
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_within_photo);
        ButterKnife.bind(this);
        // The app's activity manager tracks this screen until onDestroy removes it.
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_within_photo));
        // Complete is made visible here, while judgePhoto below decides whether it is enabled.
        tvBaseComplete.setVisibility(View.VISIBLE);
        // Slots filled on an earlier visit are drawn again; empty ones keep the layout's default
        // image.
        show(Constants.STORE_PHOTO_WITHIN1, ivTopPhoto1, ivTopDelete1);
        show(Constants.STORE_PHOTO_WITHIN2, ivTopPhoto2, ivTopDelete2);
        show(Constants.STORE_PHOTO_WITHIN3, ivTopPhoto3, ivTopDelete3);
        judgePhoto();
    }

    @OnClick({R.id.ll_bass_back, R.id.iv_top_photo1, R.id.iv_top_delete1, R.id.iv_top_photo2, R.id.iv_top_delete2,
            R.id.iv_top_photo3, R.id.iv_top_delete3, R.id.tv_base_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_photo1:
                // photoType must be set before the dialog opens, because onActivityResult reads it
                // to choose the slot.
                photoType = 1;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_top_delete1:
                // Blanking the shared field, not just the image, is what judgePhoto checks and
                // what the next visit redraws from.
                Constants.STORE_PHOTO_WITHIN1 = "";
                ivTopPhoto1.setImageResource(R.drawable.real_default);
                ivTopDelete1.setVisibility(View.GONE);
                judgePhoto();
                break;
            case R.id.iv_top_photo2:
                photoType = 2;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_top_delete2:
                Constants.STORE_PHOTO_WITHIN2 = "";
                ivTopPhoto2.setImageResource(R.drawable.real_default);
                ivTopDelete2.setVisibility(View.GONE);
                judgePhoto();
                break;
            case R.id.iv_top_photo3:
                photoType = 3;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_top_delete3:
                Constants.STORE_PHOTO_WITHIN3 = "";
                ivTopPhoto3.setImageResource(R.drawable.real_default);
                ivTopDelete3.setVisibility(View.GONE);
                judgePhoto();
                break;
            default:
                // Back and Complete both land here and just finish; the URLs already sit in
                // Constants, so no result Intent is set.
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Copied into a final local so the callback targets the slot chosen for this result even
        // if it runs after photoType has changed.
        final int uploadType = photoType;
        // PhotoUpload.fromResult decides from requestCode and data whether there is a picture to
        // upload. Its onUploaded is where a new URL is written into a slot.
        PhotoUpload.fromResult(this, requestCode, data, new PhotoUpload.Uploaded() {
            @Override
            public void onUploaded(File file, String url) {
                // A photoType outside 1 to 3, such as 0 when no slot was tapped, stores nothing
                // but still reruns judgePhoto.
                if (uploadType == 1) {
                    Constants.STORE_PHOTO_WITHIN1 = url;
                    show(url, ivTopPhoto1, ivTopDelete1);
                } else if (uploadType == 2) {
                    Constants.STORE_PHOTO_WITHIN2 = url;
                    show(url, ivTopPhoto2, ivTopDelete2);
                } else if (uploadType == 3) {
                    Constants.STORE_PHOTO_WITHIN3 = url;
                    show(url, ivTopPhoto3, ivTopDelete3);
                }
                judgePhoto();
            }
        });
    }

    private void show(String url, ImageView photo, ImageView delete) {
        // An empty or null URL leaves the slot's current image and the visibility of its delete
        // button untouched.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(photo);
            delete.setVisibility(View.VISIBLE);
        }
    }

    /** Complete is enabled once all three slots hold a URL. */
    private void judgePhoto() {
        // For example, with slots 1 and 3 filled and slot 2 empty, the condition fails, so
        // Complete is disabled and drawn in real_complete.
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN1) && !TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN2)
                && !TextUtils.isEmpty(Constants.STORE_PHOTO_WITHIN3)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        } else {
            tvBaseComplete.setEnabled(false);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This value is read back at the top of onCreate.
        outState.putInt("photoType", photoType);
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
