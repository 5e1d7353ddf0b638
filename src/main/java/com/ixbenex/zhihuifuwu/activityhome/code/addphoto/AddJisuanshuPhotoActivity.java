/*
 * Lets the user take or pick one settlement-information photo, shrinks and uploads it, then shows
 * it with a delete button. Tapping the image opens PhotographDialog, and onActivityResult turns
 * the camera file or gallery URI into a compressed file for upLoadFile. The returned URL is kept
 * in the static Constants.ADD_STORE_PHOTO_JIESUANSHU. onCreate reads that field to redraw an
 * earlier upload, judgePhoto reads it to enable the complete button, and the delete button clears
 * it.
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

public class AddJisuanshuPhotoActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_jiesuan_photo)
    ImageView ivJiesuanPhoto;
    /**
     * Visible only while a photo is stored: it is shown after a successful upload or when onCreate
     * finds a saved URL, and hidden by delete.
     */
    @BindView(R.id.iv_jiesuan_delete)
    ImageView ivJiesuanDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_jisuanshu_photo);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_jisuanshu_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // 显示已上传的照片;
        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_JIESUANSHU)) {
            Glide.with(this).load(Constants.ADD_STORE_PHOTO_JIESUANSHU).into(ivJiesuanPhoto);
            ivJiesuanDelete.setVisibility(View.VISIBLE);
        }
        // 判断完成是否可点;
        judgePhoto();
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_jiesuan_photo, R.id.iv_jiesuan_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:// 返回;
                finish();
                break;
            case R.id.tv_base_complete:// 完成;
                finish();
                break;
            // Tapping the photo opens the camera or gallery choice even when a photo is already
            // shown, so a new upload replaces it.
            case R.id.iv_jiesuan_photo:// 添加结算信息照片;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_jiesuan_delete:// 删除已拍照片;
                // Only the stored URL is cleared and no request is sent; because onCreate reads
                // this field, the next visit shows the default image.
                Constants.ADD_STORE_PHOTO_JIESUANSHU = "";
                ivJiesuanPhoto.setImageResource(R.drawable.real_default);
                ivJiesuanDelete.setVisibility(View.GONE);
                // 判断是否可点;
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REAL_NAME_PAIZHAO) {
            String cameraFile = PhotographDialog.mSp.getString("img", "");
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {
                // Shrinks the picture with the limits 800 and 900 and saves it back to the
                // camera's path, so that file is what gets uploaded.
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                // 上传照片;
                upLoadFile(file);
            }
        } else if (requestCode == Constants.REAL_NAME_XIANGCE) {
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = ImageCompressUtil.getRealPathFromURI(this, uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap == null) {
                        return;
                    }
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    // 给相片命名，使用系统时间;
                    String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    // The gallery picture is copied into the camera's folder under a time-based
                    // name before upload.
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    // 上传照片;
                    upLoadFile(file);
                }
            }
        }
    }

    // 上传照片的方法;
    private void upLoadFile(final File file) {
        // Login token from shared preferences, or an empty string if none is stored; unlike the
        // ID-card upload, no img_type part is added.
        String token = MyApplication.sp.getString("login_token_f", "");
        // 上传照片的token;
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        // MIME type comes from the file extension, for example image/jpeg for a .jpg name.
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        builder.addFormDataPart("attach_name", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // The call is not cancelled in onDestroy, so a reply can arrive after the screen
                // is gone; returning here keeps it from touching released views.
                if (isDestroyed()) {
                    return;
                }
                // Retrofit gives a null body for a non-success HTTP status, so the generic
                // upload-failed prompt is shown.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddJisuanshuPhotoActivity.this,
                            getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                // Status 1 means the server accepted the image; any other status shows the
                // server's message.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    // The server URL is stored, while the preview below draws the local file, so
                    // no second download is needed.
                    Constants.ADD_STORE_PHOTO_JIESUANSHU = pic_url;
                    // 判断完成是否可点;
                    judgePhoto();
                    Glide.with(AddJisuanshuPhotoActivity.this).load(file).into(ivJiesuanPhoto);
                    // 展现删除按钮;
                    ivJiesuanDelete.setVisibility(View.VISIBLE);
                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddJisuanshuPhotoActivity.this,
                            response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // Runs when the request could not be sent or its reply could not be read, and
                // shows the generic upload-failed prompt.
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(AddJisuanshuPhotoActivity.this,
                        getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    // 判断完成是否可点;
    private void judgePhoto() {
        // Only enables; the delete branch of onViewClicked is what disables the button.
        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_JIESUANSHU)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    private String getMediaType(String fileName) {
        // Looks the MIME type up by extension, falling back to application/octet-stream for an
        // unknown name.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(fileName);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
