/*
 * Lets the user add one top photo from the camera or the gallery, uploads it, and keeps the
 * returned URL in the static field Constants.ADD_STORE_PHOTO_TOP. Tapping the image opens
 * PhotographDialog. The picture comes back through onActivityResult, which decodes it, compresses
 * it, saves it under PhotographDialog.Image_SAVEDIR and hands the file to upLoadFile. A successful
 * upload stores the URL and calls judgePhoto to enable the complete button. Because the field is
 * static, reopening the activity shows the earlier photo, and deleting clears it for every reader
 * of that field.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.MeUploadBean;
import com.ixbenex.zhihuifuwu.network.UploadApi;
import com.ixbenex.zhihuifuwu.utils.BitmapFileSetting;
import com.ixbenex.zhihuifuwu.utils.Constants;
import com.ixbenex.zhihuifuwu.utils.FullScreen;
import com.ixbenex.zhihuifuwu.utils.ImageCompressUtil;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.view.PhotographDialog;

import java.io.File;
import java.net.FileNameMap;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddTopPhotoActivity extends Activity {

    @BindView(R.id.iv_top_photo)
    ImageView ivTopPhoto;
    @BindView(R.id.iv_top_delete)
    ImageView ivTopDelete;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏设置，隐藏窗口所有装饰
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_top_photo);
        // ButterKnife.bind must follow setContentView, since the bound views are looked up in that
        // layout; until then the @BindView fields are null.
        ButterKnife.bind(this);

        // Registered here and handed back to the app manager in onDestroy, so the two calls stay
        // paired.
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_top_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);

        // A URL left from an earlier visit is shown again with its delete button, since the static
        // field outlives this activity.
        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_TOP)) {
            Glide.with(this).load(Constants.ADD_STORE_PHOTO_TOP).into(ivTopPhoto);
            ivTopDelete.setVisibility(View.VISIBLE);
        }

        judgePhoto();

    }

    @OnClick({R.id.ll_bass_back, R.id.iv_top_photo, R.id.iv_top_delete, R.id.tv_base_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_photo:
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_top_delete:
                // Clearing the static field marks the photo as removed. judgePhoto never disables
                // the button, so it is disabled and greyed here directly.
                Constants.ADD_STORE_PHOTO_TOP = "";
                ivTopPhoto.setImageResource(R.drawable.real_default);
                ivTopDelete.setVisibility(View.GONE);

                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            // Back and complete both just finish; any uploaded URL stays in
            // Constants.ADD_STORE_PHOTO_TOP.
            case R.id.tv_base_complete:
                finish();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code chooses the branch; the result code is not consulted.
        switch (requestCode) {
            case Constants.REAL_NAME_PAIZHAO:
                //照相
                String cameraFile = PhotographDialog.mSp.getString("img", "");
                Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                // decodeFile gives null for a missing or undecodable file, and then nothing is
                // uploaded.
                if (bitmap != null) {
                    //把原始图片进行压缩到指定的宽度与高度
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    // The compressed bitmap is written back to the same path, replacing the
                    // camera's file.
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    upLoadFile(file);
                }

                break;
            case Constants.REAL_NAME_XIANGCE:
                //选择
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = ImageCompressUtil.getRealPathFromURI(this, uri);
                        bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap == null) {
                            // This break leaves the whole switch, skipping compression and upload
                            // when the picked file cannot be decoded.
                            break;
                        }
                        //把原始图片进行压缩到指定的宽度与高度
                        Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);

                        // The compressed copy gets a new name from the current time, to the
                        // second, so the gallery original is left as it was.
                        String pictureName = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                        File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + pictureName);
                        upLoadFile(file);

                    }
                }
                break;
        }
    }

    /**
     * 上传压缩后的图片文件
     *
     * @param file 压缩后的图片文件
     */
    private void upLoadFile(File file) {
        // A missing token becomes an empty string and is still sent.
        String token = MyApplication.sp.getString("login_token_f", "");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);

        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);

        //attach_name 与后台定义一致
        builder.addFormDataPart("attach_name", file.getName(), imageBody); //添加图片信息的参数

        // The body is built only to take its parts list, which is the form
        // UploadApi.uploadMemberIcon accepts.
        List<MultipartBody.Part> parts = builder.build().parts();

        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // The callback can arrive after the activity is gone; returning early keeps it
                // from touching its views.
                if (isDestroyed()) {
                    return;
                }
                // Retrofit leaves the body null for an unsuccessful HTTP response, so a generic
                // upload message is shown.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddTopPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }

                if (response.body().status == 1) {
                    String pic_url = response.body().data.img_url;
                    Constants.ADD_STORE_PHOTO_TOP = pic_url;

                    judgePhoto();

                    // The preview loads the local compressed file, not the returned URL.
                    Glide.with(AddTopPhotoActivity.this).load(file).into(ivTopPhoto);
                    ivTopDelete.setVisibility(View.VISIBLE);

                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddTopPhotoActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(AddTopPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    /**
     * 判断照片是否上传
     */
    private void judgePhoto() {
        // This only ever enables the button, so code that clears the photo must disable it itself.
        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_TOP)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    /**
     * Maps a file name to a MIME type through the platform table, for example "a.jpg" to
     * "image/jpeg". A name the table does not know gives "application/octet-stream".
     */
    private String getMediaType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();

        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }


    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }

}
