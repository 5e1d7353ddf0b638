/*
 * Lets the user photograph or pick one photo of the hand-held ID card, upload it, and keep the
 * returned URL in Constants.STORE_PHOTO_SHOUCHI. Tapping the image opens PhotographDialog, and
 * onActivityResult compresses, saves and uploads the result the same way PhotoIDActivity does. The
 * upload callback stores the URL, shows the local file and enables completion through judgePhoto.
 * The delete button clears that static URL and disables completion again. There is no page type,
 * progress dialog or saved state here.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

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

/**
 * 手持身份证照片
 */
public class ShouchiPhotoActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_shou_photo)
    ImageView ivShouPhoto;
    /**
     * The delete icon is visible only while a URL is stored, both when the page opens and after a
     * successful upload.
     */
    @BindView(R.id.iv_shou_delete)
    ImageView ivShouDelete;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);//隐藏手机的信号栏；和标题栏
        FullScreen.setStatusBarMode(this);//设置状态为黑色图标
        setContentView(R.layout.activity_shouchi_photo);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_shouchi_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // A URL stored earlier in the process is shown again, together with the delete icon.
        if(!TextUtils.isEmpty(Constants.STORE_PHOTO_SHOUCHI)){
            Glide.with(this).load(Constants.STORE_PHOTO_SHOUCHI).into(ivShouPhoto);
            ivShouDelete.setVisibility(View.VISIBLE);
        }

        // Enables completion at once if a URL is already stored.
        judgePhoto();
    }

    //页面点击事件
    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_shou_photo, R.id.iv_shou_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shou_photo:
                //点击拍照按钮
                PhotographDialog.photographDialog(this);
                break;
            // Deleting only clears the local static URL and resets the view; no request is made to
            // the server. The complete button is disabled and given its inactive colour.
            case R.id.iv_shou_delete:
                Constants.STORE_PHOTO_SHOUCHI="";
                ivShouPhoto.setImageResource(R.drawable.real_default);
                ivShouDelete.setVisibility(View.GONE);
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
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
        // As in PhotoIDActivity, resultCode is not checked, and a camera file that cannot be
        // decoded uploads nothing.
        if (requestCode == Constants.REAL_NAME_PAIZHAO) {//拍照
            //获取图片真实路径
            String cameraFile = PhotographDialog.mSp.getString("img", "");
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap,800,900);
                // The compressed image overwrites the camera file at the same path before it is
                // uploaded.
                File file= BitmapFileSetting.saveBitmapFile(newbitmap,PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }
        } else if (requestCode == Constants.REAL_NAME_XIANGCE) {//从相册中选取图片
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    // A gallery image is resolved to a path and re-saved under a timestamp name in
                    // the save directory, leaving the original untouched.
                    String path = ImageCompressUtil.getRealPathFromURI(this, uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap == null) {
                        return;
                    }
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap,800,900);
                    String cameraFile =  DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    File file= BitmapFileSetting.saveBitmapFile(newbitmap,PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    upLoadFile(file);
                }
            }
        }
    }

    //上传身份证
    private void upLoadFile(final File file) {
        // The form carries only the token and the image; unlike the ID page uploads, there is no
        // img_type part.
        String token = MyApplication.sp.getString("login_token_f", "");
        //拼接请求参数
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        // The content type comes from getMediaType and falls back to application/octet-stream for
        // unknown extensions.
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        builder.addFormDataPart("attach_name", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        //发起请求
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // A response that arrives after destruction is ignored because the views it would
                // update are gone.
                if (isDestroyed()) {
                    return;
                }
                // A null body, from a non-success HTTP code or an empty response, gets the same
                // generic failure prompt as onFailure.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(ShouchiPhotoActivity.this, getString(R.string.app_upload_photo)
                            , getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                // On status 1 the URL is stored before judgePhoto runs, so the button check sees
                // it; the image shown is the local file.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    Constants.STORE_PHOTO_SHOUCHI = pic_url;
                    judgePhoto();
                    Glide.with(ShouchiPhotoActivity.this).load(file).into(ivShouPhoto);
                    ivShouDelete.setVisibility(View.VISIBLE);
                } else {
                    // Any other status shows the server's message.
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(ShouchiPhotoActivity.this, response.body().message
                            , getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(ShouchiPhotoActivity.this, getString(R.string.app_upload_photo)
                        , getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    //判断拍照页面
    private void judgePhoto() {
        // Only enables completion; disabling is done in the delete handler.
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_SHOUCHI)) {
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

        // The extension is looked up in the JDK's file-name map, which returns null when it does
        // not know the extension.
        FileNameMap filenameMap = URLConnection.getFileNameMap();

        String contentType = filenameMap.getContentTypeFor(filename);

        if (contentType == null) {

            contentType = "application/octet-stream";

        }

        return contentType;

    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the app manager that onCreate registered it with.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
