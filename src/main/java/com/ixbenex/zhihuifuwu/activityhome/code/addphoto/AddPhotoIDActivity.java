/*
 * Lets the user supply two images, called zheng and fan in the code, and uploads each one
 * separately. Tapping a camera icon sets photoType and opens PhotographDialog. onActivityResult
 * then decodes the camera or gallery image, shrinks it, saves it under
 * PhotographDialog.Image_SAVEDIR and passes the file to upLoadFile. A successful upload writes the
 * returned URL and extracted fields into static Constants fields; onCreate reads those fields back
 * on a later visit. judgePhoto enables the complete button once both URLs are non-empty, and
 * photoType is kept across recreation through the instance state bundle.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class AddPhotoIDActivity extends Activity {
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
     * Set before the photo dialog opens and taken when the upload starts. It decides which side
     * the result fills and which img_type is sent.
     */
    private int photoType;//1 正面 2 反面
    private Dialog progressDialog;//提示框
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the side chosen before the user left for the camera or gallery. If the activity
        // is recreated while away, photoType would otherwise start at 0, which matches neither
        // branch in upLoadFile.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType");
        }
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_photo_id);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_photo_title));
        tvBaseComplete.setVisibility(View.VISIBLE);
        FullScreen.obtainCamera(this);//权限
        FullScreen.verifyStoragePermissions(this);//权限
        //正面
        if (!TextUtils.isEmpty(Constants.ADD_LOGAL_PHOTO_ZHENG)) {
            Glide.with(this).load(Constants.ADD_LOGAL_PHOTO_ZHENG).into(ivPhotoZheng);
            tvPhotoZheng.setText("更换人像页");
            tvPhotoZheng.setTextColor(getResources().getColor(R.color.common_white));
        }
        //反面
        if (!TextUtils.isEmpty(Constants.ADD_LOGAL_PHOTO_FAN)) {
            Glide.with(this).load(Constants.ADD_LOGAL_PHOTO_FAN).into(ivPhotoFan);
            tvPhotoFan.setText("更换国徽页");
            tvPhotoFan.setTextColor(getResources().getColor(R.color.common_white));
        }
        // judgePhoto can only enable the button. It stays in its layout state until both URLs
        // exist.
        judgePhoto();//判断是否添加
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_photo_zheng_camera, R.id.iv_photo_fan_camera})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            // Complete does the same as back. Results already live in Constants, so nothing is
            // returned through an Intent.
            case R.id.tv_base_complete:
                finish();
                break;
            case R.id.iv_photo_zheng_camera:
                // Must be set before the dialog opens, because the upload reads it later and its
                // callback keeps the value the upload started with.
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
        //拍照返回
        if (requestCode == Constants.REAL_NAME_PAIZHAO) {
            SharedPreferences mSp = PhotographDialog.mSp;
            String cameraFile = mSp.getString("img", "");
            Bitmap bitmapAdd = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if(bitmapAdd!=null){
                //压缩图片
                Bitmap bitmapCompress = ImageCompressUtil.compressBySize(bitmapAdd, 800, 900);
                File  compressFile= BitmapFileSetting.saveBitmapFile(bitmapCompress, PhotographDialog.Image_SAVEDIR + "/" +cameraFile);
                upLoadFile(compressFile);
            }
        } else if (requestCode == Constants.REAL_NAME_XIANGCE) {
            if (data == null) {
                return;
            }
            Uri imgUri = data.getData();//获得相片的URI
            if (imgUri != null) {
                String realPathFromURI = ImageCompressUtil.getRealPathFromURI(this, imgUri);
                //通过path来压缩图片
                Bitmap bitmapAdd = BitmapFactory.decodeFile(realPathFromURI);
                if (bitmapAdd == null) {
                    return;
                }
                //压缩图片
                Bitmap bitmapCompress = ImageCompressUtil.compressBySize(bitmapAdd, 800, 900);
                // Gallery images are saved under a new name built from the current time with
                // pattern yy-MM-dd-hh-mm-ss, so the user's original file is left in place.
                String name = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                File compressFile= BitmapFileSetting.saveBitmapFile(bitmapCompress, PhotographDialog.Image_SAVEDIR + "/" +name);
                upLoadFile(compressFile);
            }
        }
    }

    //上传文件 相册相机
    private void upLoadFile(final File file) {
        // The dialog is built once and reused for later uploads, but its content and message are
        // set again on every call.
        if (progressDialog == null) {
            progressDialog = new Dialog(this, R.style.progress_dialog);
        }
        progressDialog.setContentView(R.layout.dialog);
        // Cancelling the dialog only hides it. The request keeps running and its callback still
        // updates the views.
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView msg = progressDialog.findViewById(R.id.id_tv_loadingmsg);
        msg.setText("正在上传中...");
        progressDialog.show();
        // Reads the login token from MyApplication.sp under "login_token_f"; an empty string is
        // sent when none is stored.
        String login_token = MyApplication.sp.getString("login_token_f", "");
        MultipartBody.Builder builder = null;
        // Maps the side to the server's img_type: photoType 1 sends "2" and photoType 2 sends "3".
        if (photoType==1) {
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", login_token).addFormDataPart("img_type","2");
        } else if (photoType==2) {
            builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("token", login_token).addFormDataPart("img_type","3");
        }
        // The part's media type comes from the file name through URLConnection's file name map, so
        // "x.jpg" becomes "image/jpeg". Names it cannot map fall back to octet-stream in
        // getMediaType.
        final RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())) , file);
        builder.addFormDataPart("attach_name",file.getName(),imageBody);
        MultipartBody requestBody = builder.build();
        // UploadApi takes the list of parts, so the built body is used only to collect the token,
        // img_type and file parts in order.
        List<MultipartBody.Part> parts = requestBody.parts();
        // If the user starts an upload for the other side before this response arrives, photoType
        // changes but uploadType does not.
        final int uploadType = photoType;
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // The response can arrive after the activity is gone. This stops the callback from
                // touching its views or dialog.
                if (isDestroyed()) {
                    return;
                }
                if (progressDialog != null) progressDialog.dismiss();
                // A response without a parsed body is handled like a network failure. onFailure is
                // called with a null Throwable, which it never reads.
                if (response.body() == null) {
                    onFailure(call, null);
                    return;
                }
                int status = response.body().status;
                // Only status 1 counts as success; any other status shows the server's message in
                // a prompt.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    if (uploadType==1) {
                        Constants.ADD_LOGAL_PHOTO_ZHENG =pic_url;
                        judgePhoto();//判断是否添加
                        // The preview is loaded from the local compressed file rather than from
                        // pic_url.
                        Glide.with(AddPhotoIDActivity.this).load(file).into(ivPhotoZheng);
                        tvPhotoZheng.setText("更换人像页");
                        tvPhotoZheng.setTextColor(getResources().getColor(R.color.common_white));
                        String sfz_name = response.body().data.sfz_name;
                        // The name and number from the server replace stored values only when
                        // non-empty, so an empty reply keeps the earlier ones.
                        if (!TextUtils.isEmpty(sfz_name)) Constants.ADD_LOGAL_PHOTO_NAME=sfz_name;
                        String sfz_no = response.body().data.sfz_no;
                        if (!TextUtils.isEmpty(sfz_no)) Constants.ADD_LOGAL_PHOTO_HAO=sfz_no;
                    } else if (uploadType==2) {
                        Constants.ADD_LOGAL_PHOTO_FAN =pic_url;
                        judgePhoto();//判断是否添加
                        Glide.with(AddPhotoIDActivity.this).load(file).into(ivPhotoFan);
                        tvPhotoFan.setText("更换国徽页");
                        tvPhotoFan.setTextColor(getResources().getColor(R.color.common_white));
                        String sfz_stime = response.body().data.sfz_stime;
                        // Unlike the name and number, the two date fields are reset to "" when the
                        // server returns nothing, so stale dates from a previous fan upload are
                        // not kept.
                        if (!TextUtils.isEmpty(sfz_stime)) Constants.ADD_LOGAL_PHOTO_FAN_STIME=sfz_stime;else Constants.ADD_LOGAL_PHOTO_FAN_STIME="";
                        String sfz_time = response.body().data.sfz_time;
                        if (!TextUtils.isEmpty(sfz_time)) Constants.ADD_LOGAL_PHOTO_FAN_ETIME=sfz_time;else Constants.ADD_LOGAL_PHOTO_FAN_ETIME="";
                    }
                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddPhotoIDActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // Also reached from onResponse when the body is null, in which case the dialog was
                // already dismissed there.
                if (progressDialog != null) progressDialog.dismiss();
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(AddPhotoIDActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    //判断是否添加了两张照片
    private void judgePhoto() {
        // Both URLs must be non-empty. After only one side is uploaded, the button keeps its
        // layout state.
        if (!TextUtils.isEmpty(Constants.ADD_LOGAL_PHOTO_ZHENG) && !TextUtils.isEmpty(Constants.ADD_LOGAL_PHOTO_FAN)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    //根据文件名获取mediaType
    private String getMediaType(String fileName){
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        // getContentTypeFor returns null for unknown extensions, and MediaType.parse needs a
        // string, so octet-stream is used as the default.
        if (contentTypeFor==null) contentTypeFor = "application/octet-stream";
        return contentTypeFor;
    }
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the read in onCreate under the same "photoType" key.
        outState.putInt("photoType", photoType);
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here keeps it from staying attached to a window that is being
        // destroyed.
        MyApplication.getAppManager().finishActivity(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }
}
