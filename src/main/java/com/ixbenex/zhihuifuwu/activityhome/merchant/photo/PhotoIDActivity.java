/*
 * Lets the user photograph or pick images of the two ID card pages, the portrait page and the
 * emblem page, upload each one, and enable the complete button once both have been uploaded. A
 * camera button sets photoType and opens PhotographDialog. The image comes back in
 * onActivityResult, which decodes it, shrinks it with compressBySize(…, 800, 900), saves it as a
 * file and passes it to upLoadFile. The upload callback stores the returned URL in static
 * Constants fields and shows the local file. onCreate reads those same fields, so pages uploaded
 * earlier in the process are shown again, and judgePhoto checks both fields to decide whether
 * completion is allowed.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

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
import android.view.Window;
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

/**
 * 身份证页面
 */
public class PhotoIDActivity extends Activity {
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
     * Set to 1 by the portrait-page button and 2 by the emblem-page button. The upload reads the
     * current value when it runs, and its callback keeps the value the upload started with.
     */
    private int photoType;
    /**
     * Created on the first upload and reused after that; the upload callbacks and onDestroy
     * dismiss it.
     */
    private Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the page choice, so a camera or gallery result delivered to a recreated
        // activity is still uploaded as the page chosen before recreation.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType", 0);
        }
        FullScreen.fullScreen(this);//隐藏手机的信号栏；和标题栏
        FullScreen.setStatusBarMode(this);//设置状态为黑色图标
        setContentView(R.layout.activity_photo_id);
        ButterKnife.bind(this);
        // Registered with the app manager here; onDestroy removes it again through finishActivity.
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_photo_title));
        tvBaseComplete.setVisibility(View.VISIBLE);
        //动态加载权限
        FullScreen.obtainCamera(this);
        FullScreen.verifyStoragePermissions(this);

        // A non-empty static URL means this page was already uploaded in the current process, so
        // the remote image is loaded and the label switches to its "replace" text in white.
        if(!TextUtils.isEmpty(Constants.LOGAL_PHOTO_ZHENG)){
            Glide.with(this).load(Constants.LOGAL_PHOTO_ZHENG).into(ivPhotoZheng);
            tvPhotoZheng.setText("更换人像页");
            tvPhotoZheng.setTextColor(getResources().getColor(R.color.common_white));
        }
        if(!TextUtils.isEmpty(Constants.LOGAL_PHOTO_FAN)){
            Glide.with(this).load(Constants.LOGAL_PHOTO_FAN).into(ivPhotoFan);
            tvPhotoFan.setText("更换国徽页");
            tvPhotoFan.setTextColor(getResources().getColor(R.color.common_white));
        }
        // Enables completion only if both pages already have URLs; judgePhoto never disables the
        // button.
        judgePhoto();
    }

    //页面点击事件
    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_photo_zheng_camera, R.id.iv_photo_fan_camera})
    public void onViewClicked(View view) {
        // Each camera button records which page it is for before opening the dialog, because the
        // result arrives later with no page information of its own.
        switch (view.getId()) {
            case R.id.iv_photo_zheng_camera:
                photoType = 1;
                //点击拍照按钮
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_photo_fan_camera:
                photoType = 2;
                //点击拍照按钮
                PhotographDialog.photographDialog(this);
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_base_complete:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not examined; the upload happens only when the file can be decoded, since
        // decodeFile returns null for a missing or unreadable file.
        if (requestCode == Constants.REAL_NAME_PAIZHAO) {//拍照
            //获取图片真实路径
            String cameraFile = PhotographDialog.mSp.getString("img", "");
            // The camera image's file name is read back from PhotographDialog's shared preferences
            // under the key "img", and the file sits in Image_SAVEDIR.
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {
                Bitmap newbitmap= ImageCompressUtil.compressBySize(bitmap,800,900);
                // The compressed bitmap overwrites the original camera file at the same path, and
                // that file is what gets uploaded.
                File file= BitmapFileSetting.saveBitmapFile(newbitmap,PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }
        } else if (requestCode == Constants.REAL_NAME_XIANGCE) {//从相册中选取图片
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String path = ImageCompressUtil.getRealPathFromURI(this, uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap == null) {
                        return;
                    }
                    Bitmap newbitmap= ImageCompressUtil.compressBySize(bitmap,800,900);
                    // The name has the form two-digit year-month-day-hour-minute-second plus
                    // ".jpg", so two picks within the same second get the same name.
                    String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    File file= BitmapFileSetting.saveBitmapFile(newbitmap,PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    upLoadFile(file);
                }
            }
        }
    }

    //上传身份证
    private void upLoadFile(final File file) {
        // The dialog object is reused, but its content view, cancel settings and message are
        // applied again on every upload.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.progress_dialog);
        }
        progressDialog.setContentView(R.layout.dialog);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        Window window = progressDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在上传中...");
        progressDialog.show();

        // The login token comes from the app's shared preferences, and an empty string is sent
        // when none is stored.
        String token = MyApplication.sp.getString("login_token_f", "");
        MultipartBody.Builder builder = null;
        // Page 1 (portrait) is sent with img_type "2" and page 2 (emblem) with img_type "3".
        if (photoType == 1) {
            //拼接请求参数
            builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("img_type", "2");
        } else if (photoType == 2) {
            //拼接请求参数
            builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("token", token)
                    .addFormDataPart("img_type", "3");
        }

        // The MIME type is taken from the file name's extension; the ".jpg" names used here
        // normally map to image/jpeg.
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        builder.addFormDataPart("attach_name", file.getName(), imageBody);
        // Only the list of parts goes to UploadApi, which builds the request itself.
        List<MultipartBody.Part> parts = builder.build().parts();


        // The page is copied now because a tap on the other camera button before the response
        // arrives would change photoType.
        final int uploadType = photoType;
        //发起请求
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // A response that arrives after the activity is destroyed is dropped, since its
                // views are gone; onDestroy has already dismissed the dialog.
                if (isDestroyed()) {
                    return;
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }

                // Retrofit gives a null body for non-success HTTP codes or an empty response, and
                // that case reuses onFailure's generic upload-failed message with a null
                // throwable.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                int status = response.body().status;
                // Status 1 means success. The URL is stored first so that judgePhoto sees it, and
                // the image shown is the local file, not the URL.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    if (uploadType == 1) {
                        Constants.LOGAL_PHOTO_ZHENG = pic_url;
                        judgePhoto();
                        Glide.with(PhotoIDActivity.this).load(file).into(ivPhotoZheng);
                        tvPhotoZheng.setText("更换人像页");
                        tvPhotoZheng.setTextColor(getResources().getColor(R.color.common_white));
                        // The name and number from the server replace the stored values only when
                        // they are non-empty; otherwise the earlier values stay.
                        String sfz_name = response.body().data.sfz_name;
                        if (!TextUtils.isEmpty(sfz_name)) {
                            Constants.LOGAL_PHOTO_NAME = sfz_name;
                        }
                        String sfz_no = response.body().data.sfz_no;
                        if (!TextUtils.isEmpty(sfz_no)) {
                            Constants.LOGAL_PHOTO_HAO = sfz_no;
                        }
                    } else if (uploadType == 2) {
                        Constants.LOGAL_PHOTO_FAN = pic_url;
                        judgePhoto();
                        Glide.with(PhotoIDActivity.this).load(file).into(ivPhotoFan);
                        tvPhotoFan.setText("更换国徽页");
                        tvPhotoFan.setTextColor(getResources().getColor(R.color.common_white));
                        // The validity start and end dates are overwritten every time, with ""
                        // when missing, unlike the name and number above.
                        String sfz_stime = response.body().data.sfz_stime;
                        if (!TextUtils.isEmpty(sfz_stime)) {
                            Constants.LOGAL_PHOTO_FAN_STIME = sfz_stime;
                        } else {
                            Constants.LOGAL_PHOTO_FAN_STIME = "";
                        }
                        String sfz_time = response.body().data.sfz_time;
                        if (!TextUtils.isEmpty(sfz_time)) {
                            Constants.LOGAL_PHOTO_FAN_ETIME = sfz_time;
                        } else {
                            Constants.LOGAL_PHOTO_FAN_ETIME = "";
                        }
                    }

                } else {
                    // Any other status shows the server's own message in the prompt dialog.
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(PhotoIDActivity.this, response.body().message
                            , getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // The dialog is dismissed before the generic failure prompt is shown.
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(PhotoIDActivity.this, getString(R.string.app_upload_photo)
                        , getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    //判断拍照页面
    private void judgePhoto() {
        // Both page URLs must be non-empty; when they are, the complete button is enabled and gets
        // the app's accent colour.
        if (!TextUtils.isEmpty(Constants.LOGAL_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.LOGAL_PHOTO_FAN)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }


    /**
     * 根据文件的后缀名获得对应的 MIME 类型。
     *
     * @param filename
     */
    private String getMediaType(String filename) {

        // The JDK's file-name map looks up the content type by extension and returns null for
        // unknown extensions.
        FileNameMap filenameMap = URLConnection.getFileNameMap();

        String contentType = filenameMap.getContentTypeFor(filename);

        if (contentType == null) {

            // Unknown extensions are sent as generic binary data rather than with a null media
            // type.
            contentType = "application/octet-stream";

        }

        return contentType;

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore which page a pending camera or gallery result belongs
        // to.
        outState.putInt("photoType", photoType);
    }

    @Override
    protected void onDestroy() {
        // The open dialog is dismissed so it is not left attached to a destroyed window.
        MyApplication.getAppManager().finishActivity(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


}
