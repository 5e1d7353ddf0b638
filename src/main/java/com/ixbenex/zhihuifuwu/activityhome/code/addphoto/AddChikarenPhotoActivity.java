/*
 * Lets the user photograph or pick both sides of an ID card, shrinks each picture, uploads it as a
 * multipart form and shows it on the screen. A camera-button tap records the side in photoType and
 * opens PhotographDialog. The picture comes back through onActivityResult, which compresses and
 * saves it before handing the file to upLoadFile. Uploaded image URLs, plus the sfz_stime and
 * sfz_time values for the emblem side, are kept in static Constants fields, so reopening the
 * screen redraws both sides from them. judgePhoto enables the complete button once both URLs are
 * set, and pending calls are kept in uploadCalls so onDestroy can cancel them.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddChikarenPhotoActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_photo_zheng)
    ImageView ivPhotoZheng;
    @BindView(R.id.iv_photo_fan)
    ImageView ivPhotoFan;
    @BindView(R.id.tv_photo_zheng)
    TextView tvPhotoZheng;
    @BindView(R.id.tv_photo_fan)
    TextView tvPhotoFan;
    /**
     * Loading dialog created on the first upload and reused for later ones; it is dismissed by the
     * upload callbacks and by onDestroy.
     */
    private Dialog progressDialog;
    /**
     * Uploads sent but not yet answered. Each callback removes its own call, and onDestroy cancels
     * whatever is left.
     */
    private final List<Call<MeUploadBean>> uploadCalls = new ArrayList<>();
    /**
     * Which side the next upload is for: 1 is the portrait side and 2 is the emblem side. It is
     * set on the camera tap, and each upload keeps the value it started with.
     */
    private int photoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the chosen side when the activity is recreated, since the camera or gallery
        // result may arrive in a new instance; onSaveInstanceState writes it under the same key.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType");
        }
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_chikaren_photo);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_chikaren_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // 显示已上传的照片;
        if (!TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_ZHENG)) {
            Glide.with(this).load(Constants.ADD_CHIKAREN_PHOTO_ZHENG).into(ivPhotoZheng);
            tvPhotoZheng.setText("更换人像页");
            tvPhotoZheng.setTextColor(getResources().getColor(R.color.common_white));
        }
        if (!TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_FAN)) {
            Glide.with(this).load(Constants.ADD_CHIKAREN_PHOTO_FAN).into(ivPhotoFan);
            tvPhotoFan.setText("更换国徽页");
            tvPhotoFan.setTextColor(getResources().getColor(R.color.common_white));
        }
        // 判断完成是否可点;
        judgePhoto();
    }

    /**
     * Back and complete both just finish the screen; each upload callback has already stored its
     * URL in Constants, so nothing else is saved here.
     */
    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_photo_zheng_camera, R.id.iv_photo_fan_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:// 返回;
                finish();
                break;
            case R.id.tv_base_complete:// 完成;
                finish();
                break;
            case R.id.iv_photo_zheng_camera:// 识别人像面;
                // Must be set before the dialog opens, because upLoadFile reads it when the
                // picture comes back.
                photoType = 1;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_photo_fan_camera:// 识别国徽面;
                photoType = 2;
                PhotographDialog.photographDialog(this);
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
                // Shrinks the picture with the limits 800 and 900, then saves it back to the same
                // path the camera wrote, so that file is what gets uploaded.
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
                    // The gallery picture is copied into the same folder the camera uses, so both
                    // sources upload a file from that folder.
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    // 上传照片;
                    upLoadFile(file);
                }
            }
        }
    }

    // 上传照片的方法;
    private void upLoadFile(final File file) {
        final int uploadType = photoType;
        // The dialog object is built once, but its content view, flags and message are reapplied
        // on every upload.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.progress_dialog);
        }
        progressDialog.setContentView(R.layout.dialog);
        // Back or an outside touch only hides the dialog; the upload keeps running and its
        // callback still updates the screen.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在上传中...");
        progressDialog.show();
        // Login token from the app's shared preferences; an empty string is sent if none is
        // stored.
        String token = MyApplication.sp.getString("login_token_f", "");
        MultipartBody.Builder builder = null;
        // Maps the side to the server's img_type value: portrait side 1 sends "2" and emblem side
        // 2 sends "3".
        if (photoType == 1) {
            // 上传照片的token;
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("img_type", "2");// 识别身份证正面 type = 2;
        } else if (photoType == 2) {
            // 上传照片的token;
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("img_type", "3");// 识别身份证反面 type = 3;
        }
        // The part's MIME type comes from the file name; for example, "x.jpg" gives image/jpeg
        // through getMediaType.
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        builder.addFormDataPart("attach_name", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        Call<MeUploadBean> uploadCall = UploadApi.uploadMemberIcon(parts);
        // Added before enqueue so onDestroy can cancel it even if no reply has come yet.
        uploadCalls.add(uploadCall);
        uploadCall.enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // Removing by the call object keeps the list holding only calls still waiting.
                uploadCalls.remove(call);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                // The side shown here is the one chosen when this upload was sent.
                MeUploadBean body = response.body();
                // Retrofit gives a null body for a non-success HTTP status, so this case shows the
                // generic upload-failed prompt instead of reading fields.
                if (body == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddChikarenPhotoActivity.this,
                            getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = body.status;
                // Status 1 means the server accepted the image; any other status shows the
                // server's own message.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    if (uploadType == 1) {
                        // The server URL is what gets stored, while the preview below draws the
                        // local file, so no second download is needed.
                        Constants.ADD_CHIKAREN_PHOTO_ZHENG = pic_url;
                        // Runs after the URL is stored so the complete button turns on as soon as
                        // both sides are present.
                        judgePhoto();
                        Glide.with(AddChikarenPhotoActivity.this).load(file).into(ivPhotoZheng);
                        tvPhotoZheng.setText("更换人像页");
                        tvPhotoZheng.setTextColor(getResources().getColor(R.color.common_white));
                    } else if (uploadType == 2) {
                        Constants.ADD_CHIKAREN_PHOTO_FAN = pic_url;
                        judgePhoto();
                        Glide.with(AddChikarenPhotoActivity.this).load(file).into(ivPhotoFan);
                        tvPhotoFan.setText("更换国徽页");
                        tvPhotoFan.setTextColor(getResources().getColor(R.color.common_white));
                        // Only the emblem side reads sfz_stime and sfz_time. An empty or missing
                        // value is stored as "", so values from an earlier upload are overwritten
                        // rather than kept.
                        String sfz_stime = response.body().data.sfz_stime;
                        if (!TextUtils.isEmpty(sfz_stime)) {
                            Constants.ADD_CHIKAREN_PHOTO_FAN_STIME = sfz_stime;
                        } else {
                            Constants.ADD_CHIKAREN_PHOTO_FAN_STIME = "";
                        }
                        String sfz_time = response.body().data.sfz_time;
                        if (!TextUtils.isEmpty(sfz_time)) {
                            Constants.ADD_CHIKAREN_PHOTO_FAN_ETIME = sfz_time;
                        } else {
                            Constants.ADD_CHIKAREN_PHOTO_FAN_ETIME = "";
                        }
                    }
                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddChikarenPhotoActivity.this,
                            response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                uploadCalls.remove(call);
                // Calls are cancelled only in onDestroy, which already dismisses the dialog, so no
                // prompt is shown for a screen that is closing.
                if (call.isCanceled()) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(AddChikarenPhotoActivity.this,
                        getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    // 判断完成是否可点;
    private void judgePhoto() {
        // This only ever enables the button; nothing in this screen disables it again.
        if (!TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_ZHENG)
                && !TextUtils.isEmpty(Constants.ADD_CHIKAREN_PHOTO_FAN)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    private String getMediaType(String fileName) {
        // Looks the MIME type up by file extension; a name with no known extension falls back to
        // application/octet-stream.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(fileName);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so a recreated activity still knows which side a pending camera or gallery result
        // belongs to.
        outState.putInt("photoType", photoType);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the addActivity call in onCreate.
        MyApplication.getAppManager().finishActivity(this);
        // Cancelling makes each pending call end in onFailure with isCanceled true, which returns
        // early; the list is then cleared.
        for (Call<MeUploadBean> uploadCall : uploadCalls) {
            uploadCall.cancel();
        }
        uploadCalls.clear();
        // Dismissed here so the dialog does not outlive the activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
