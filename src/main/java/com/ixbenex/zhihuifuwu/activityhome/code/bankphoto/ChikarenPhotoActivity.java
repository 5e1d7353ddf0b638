/*
 * Lets the user supply two photos, one shown in ivPhotoZheng and one in ivPhotoFan, each taken
 * with the camera or picked from the gallery through PhotographDialog. A camera tap records which
 * slot is wanted in photoType. onActivityResult then decodes and shrinks the image, saves it to
 * disk and hands it to upLoadFile, which posts it as a multipart form. On success the returned
 * image URL goes into static Constants fields, which onCreate reads to restore both slots and
 * judgePhoto checks to enable the complete button. Back and complete only finish the activity, so
 * the Constants fields are what carry the result.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.bankphoto;

import android.app.Activity;
import android.app.Dialog;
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

public class ChikarenPhotoActivity extends Activity {
    @BindView(R.id.iv_photo_fan)
    ImageView ivPhotoFan;
    @BindView(R.id.iv_photo_zheng)
    ImageView ivPhotoZheng;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.tv_photo_zheng)
    TextView tvPhotoZheng;
    @BindView(R.id.tv_photo_fan)
    TextView tvPhotoFan;
    /**
     * Created on the first upload and reused afterwards; upLoadFile resets its content each time,
     * and onDestroy dismisses it.
     */
    private Dialog progressDialog;
    //1:正2:反
    private int photoType;
    /**
     * Set in onDestroy; the upload callback checks it before touching views, since a response can
     * arrive after the activity is gone.
     */
    private boolean destroyed;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores which slot a pending camera or gallery result belongs to, in case the activity
        // was recreated while the picker was open.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType");
        }
        //全屏调用了
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_chikaren_photo);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_chikaren_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);

        // The URLs in Constants outlive this activity, so reopening the screen shows photos
        // uploaded earlier and switches each label to white text.
        if (!TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_ZHENG)) {
            Glide.with(this).load(Constants.CHIKAREN_PHOTO_ZHENG).into(ivPhotoZheng);
            tvPhotoZheng.setText("更换人像页");
            tvPhotoZheng.setTextColor(getResources().getColor(R.color.common_white));
        }
        if (!TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_FAN)) {
            Glide.with(this).load(Constants.CHIKAREN_PHOTO_FAN).into(ivPhotoFan);
            tvPhotoFan.setText("更换国徽页");
            tvPhotoFan.setTextColor(getResources().getColor(R.color.common_white));
        }
        judgePhoto();
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_photo_zheng_camera, R.id.iv_photo_fan_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_base_complete:
                finish();
                break;
            // photoType must be set before the dialog opens, because onActivityResult leads to
            // upLoadFile, which reads it to choose both the slot and the img_type value.
            case R.id.iv_photo_zheng_camera:
                photoType = 1;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_photo_fan_camera:
                photoType = 2;
                PhotographDialog.photographDialog(this);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the image name stored under "img" in PhotographDialog.mSp is joined to
        // Image_SAVEDIR, and the compressed bitmap is written back to that same path before
        // upload; if decodeFile returns null nothing is uploaded and the slot is unchanged.
        if (requestCode == Constants.REAL_NAME_PAIZHAO) {
            String cameraFile = PhotographDialog.mSp.getString("img", "");
            /**加载图片*/
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {
                /***压缩图片*/
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                /**直接先执行上传的方法*/
                upLoadFile(file);
            }
        } else if (requestCode == Constants.REAL_NAME_XIANGCE) {
            // Gallery result: the content Uri is resolved to a file path, and the compressed copy
            // is saved under a new time-stamped name in Image_SAVEDIR, so the picked file itself
            // is not passed to saveBitmapFile.
            if (data != null) {
                /**先取得相册选择的图片信息*/
                Uri uri = data.getData();
                String uriToPath = "";
                if (uri != null) {
                    uriToPath = ImageCompressUtil.getRealPathFromURI(this, uri);
                    /**加载图片*/
                    Bitmap bitmap = BitmapFactory.decodeFile(uriToPath);
                    if (bitmap == null) {
                        return;
                    }
                    /***压缩图片*/
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    // hh is a 12-hour field and every field has two digits, so two picks in the
                    // same second, or with the same hh-mm-ss twelve hours apart on one day,
                    // produce the same path.
                    String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    /**直接先执行上传的方法*/
                    upLoadFile(file);
                }
            }
        }
    }

    /**
     * Shows a progress dialog, then builds a form with the stored login token, an img_type taken
     * from photoType (1 sends "2", 2 sends "3") and the file under attach_name, and sends it
     * asynchronously through UploadApi.uploadMemberIcon.
     */
    private void upLoadFile(final File file) {
        //进度条提醒
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.progress_dialog);
        }
        progressDialog.setContentView(R.layout.dialog);
        // Back or an outside touch only hides the dialog; the request keeps running and its
        // callback still fires.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在上传中...");
        progressDialog.show();
        //OK开始上传
        String token = MyApplication.sp.getString("login_token_f", "");
        MultipartBody.Builder builder = null;
        if (photoType == 1) {
            builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token).addFormDataPart("img_type", "2");
        } else if (photoType == 2) {
            builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token).addFormDataPart("img_type", "3");
        }
        //创建RequestBody
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        //参数 attach_name
        builder.addFormDataPart("attach_name", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        // Copied because the user may tap the other camera button before the response arrives; the
        // callback must update the slot that was actually uploaded, not whatever photoType holds
        // by then.
        final int uploadType = photoType;
        //发送请求
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // Retrofit gives a null body for a non-success HTTP reply, so that case shows a
                // generic upload message instead of a server message.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(ChikarenPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                // Status 1 means success; any other value shows the server's message and keeps the
                // previous photo and URL.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    // The URL is stored even if the activity was destroyed, so the next opening of
                    // this screen still shows the upload; only the view updates are skipped. Glide
                    // shows the local compressed file rather than downloading pic_url.
                    if (uploadType == 1) {
                        Constants.CHIKAREN_PHOTO_ZHENG = pic_url;
                        if (!destroyed) {
                            judgePhoto();
                            Glide.with(ChikarenPhotoActivity.this).load(file).into(ivPhotoZheng);
                            tvPhotoZheng.setText("更换人像页");
                            tvPhotoZheng.setTextColor(getResources().getColor(R.color.common_white));
                        }
                    } else if (uploadType == 2) {
                        Constants.CHIKAREN_PHOTO_FAN = pic_url;
                        if (!destroyed) {
                            judgePhoto();
                            Glide.with(ChikarenPhotoActivity.this).load(file).into(ivPhotoFan);
                            tvPhotoFan.setText("更换国徽页");
                            tvPhotoFan.setTextColor(getResources().getColor(R.color.common_white));
                        }

                        // Only a photoType 2 upload reads these two fields; a null or empty value
                        // is stored as "", so an earlier value is cleared.
                        String sfz_stime = response.body().data.sfz_stime;
                        if (!TextUtils.isEmpty(sfz_stime)) {
                            Constants.CHIKAREN_PHOTO_FAN_STIME = sfz_stime;
                        } else {
                            Constants.CHIKAREN_PHOTO_FAN_STIME = "";
                        }
                        String sfz_time = response.body().data.sfz_time;
                        if (!TextUtils.isEmpty(sfz_time)) {
                            Constants.CHIKAREN_PHOTO_FAN_ETIME = sfz_time;
                        } else {
                            Constants.CHIKAREN_PHOTO_FAN_ETIME = "";
                        }
                    }
                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(ChikarenPhotoActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // Network or conversion failure: the dialog is closed and the same generic upload
                // message is shown, and nothing in Constants changes.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(ChikarenPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    /**
     * Enables the complete button and gives it the app color only when both URLs are non-empty; it
     * never disables it, so once both are set it stays enabled for the life of this activity.
     */
    private void judgePhoto() {
        if (!TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.CHIKAREN_PHOTO_FAN)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    /**
     * Looks the type up by file extension in the platform's file name map; a name the map does not
     * know, such as one with no extension, falls back to application/octet-stream.
     */
    private String getMediaType(String filename) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();

        String type = fileNameMap.getContentTypeFor(filename);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Paired with the restore in onCreate, so a result delivered after recreation still
        // reaches the right slot.
        outState.putInt("photoType", photoType);
    }

    @Override
    protected void onDestroy() {
        // Set first, so any later upload callback leaves the views alone; the progress dialog is
        // closed together with the activity.
        destroyed = true;
        MyApplication.getAppManager().finishActivity(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
