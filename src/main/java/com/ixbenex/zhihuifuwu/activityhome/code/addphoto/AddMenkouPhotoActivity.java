/*
 * Lets the user take or pick one photo, upload it, delete it and confirm, with its URL held in a
 * static Constants field. photo, setPhoto and title are the hooks a subclass overrides to point
 * the screen at another field and title, and every read and write of the URL goes through them.
 * PhotographDialog opens the camera or gallery, onActivityResult passes the result to PhotoUpload,
 * and its callback stores the URL, shows the local file and updates the complete button.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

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
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.view.PhotographDialog;

import java.io.File;

/**
 * The doorway photo of a store of type 3 (门口照): the camera or gallery picture is uploaded and
 * its URL kept in Constants.ADD_STORE_PHOTO_MENKOU, which AddMerchantDataActivity reads on return
 * (2045). AddPermitLicenceActivity is the same screen for another Constants field.
 */
public class AddMenkouPhotoActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_shou_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_shou_delete)
    ImageView ivDelete;

    /**
     * Overridable accessors: onCreate, judgePhoto and the click and upload handlers reach the
     * field only through photo and setPhoto.
     */
    protected String photo() {
        return Constants.ADD_STORE_PHOTO_MENKOU;
    }

    protected void setPhoto(String url) {
        Constants.ADD_STORE_PHOTO_MENKOU = url;
    }

    protected int title() {
        return R.string.real_name_menkou_photo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_shouchi_photo);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(title()));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // The field is static and not reset here, so a URL stored on an earlier visit is shown
        // again on reopening.
        if (!TextUtils.isEmpty(photo())) {
            Glide.with(this).load(photo()).into(ivPhoto);
            ivDelete.setVisibility(View.VISIBLE);
        }
        judgePhoto();
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_shou_photo, R.id.iv_shou_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shou_photo:
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_shou_delete:
                // Clears the URL to an empty string, which judgePhoto reads as no photo, so
                // complete is disabled again.
                setPhoto("");
                ivPhoto.setImageResource(R.drawable.real_default);
                ivDelete.setVisibility(View.GONE);
                judgePhoto();
                break;
            // Back and complete both land here and just finish, because the URL has already been
            // written to the static field.
            default:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not photos, and pictures that fail to decode, stop inside fromResult,
        // so this callback runs only after a successful upload.
        PhotoUpload.fromResult(this, requestCode, data, new PhotoUpload.Uploaded() {
            @Override
            public void onUploaded(File file, String url) {
                setPhoto(url);
                // Shows the compressed local file instead of downloading the returned URL.
                Glide.with(AddMenkouPhotoActivity.this).load(file).into(ivPhoto);
                ivDelete.setVisibility(View.VISIBLE);
                judgePhoto();
            }
        });
    }

    /**
     * A null or empty URL disables complete and switches its text colour; any non-empty URL
     * enables it.
     */
    private void judgePhoto() {
        boolean uploaded = !TextUtils.isEmpty(photo());
        tvBaseComplete.setEnabled(uploaded);
        tvBaseComplete.setTextColor(getResources().getColor(uploaded ? R.color.common_APP_bottom : R.color.real_complete));
    }

    @Override
    protected void onDestroy() {
        // Removed from the application's list before super.onDestroy, pairing with addActivity in
        // onCreate.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
