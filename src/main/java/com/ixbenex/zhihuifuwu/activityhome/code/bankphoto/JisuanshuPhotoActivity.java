/*
 * Lets the user supply a single photo, taken with the camera or picked from the gallery through
 * PhotographDialog. The image is shrunk, saved to disk and uploaded as a multipart form. On
 * success the returned URL goes into the static Constants.STORE_PHOTO_JIESUANSHU, which onCreate
 * reads to restore the image and judgePhoto checks to enable the complete button. The delete
 * button clears that field and disables complete again. Back and complete only finish the
 * activity, so the Constants field carries the result.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.bankphoto;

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

public class JisuanshuPhotoActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_jiesuan_photo)
    ImageView ivJiesuanPhoto;
    @BindView(R.id.iv_jiesuan_delete)
    ImageView ivJiesuanDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏调用了
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_jisuanshu_photo);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_jisuanshu_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);

        // A URL left in Constants from an earlier visit is shown again and makes the delete button
        // visible.
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_JIESUANSHU)) {
            Glide.with(this).load(Constants.STORE_PHOTO_JIESUANSHU).into(ivJiesuanPhoto);
            ivJiesuanDelete.setVisibility(View.VISIBLE);
        }
        judgePhoto();
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id
            .iv_jiesuan_photo, R.id.iv_jiesuan_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_base_complete:
                finish();
                break;
            // Tapping the image itself opens the camera or gallery choice; with only one photo, no
            // slot index is recorded.
            case R.id.iv_jiesuan_photo:
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_jiesuan_delete:
                // Clearing is local and makes no server call; the placeholder image returns and
                // complete is disabled, which judgePhoto alone never does.
                Constants.STORE_PHOTO_JIESUANSHU = "";
                ivJiesuanPhoto.setImageResource(R.drawable.real_default);
                ivJiesuanDelete.setVisibility(View.GONE);

                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the name stored under "img" is joined to Image_SAVEDIR, then decoded,
        // compressed with the 800 and 900 limits and written back to that path before upload; a
        // null decode uploads nothing.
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
            // Gallery result: the Uri is resolved to a path, and the compressed copy is saved
            // under a new time-stamped name, so the picked file itself is not passed to
            // saveBitmapFile.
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
                    // Because hh is a 12-hour field, names made in the same second, or with the
                    // same hh-mm-ss twelve hours apart on one day, are the same.
                    String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    /**直接先执行上传的方法*/
                    upLoadFile(file);
                }
            }
        }
    }

    /**
     * Builds a form with only the login token and the file under attach_name, with no img_type
     * part, and sends it asynchronously; no progress dialog is shown while it runs.
     */
    private void upLoadFile(final File file) {
        //OK开始上传
        String token = MyApplication.sp.getString("login_token_f", "");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", token);
        //创建RequestBody
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        //参数 attach_name
        builder.addFormDataPart("attach_name", file.getName(), imageBody);
        List<MultipartBody.Part> parts = builder.build().parts();
        //发送请求
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // The response may arrive after the activity is destroyed; returning here skips
                // the view updates and also the Constants write, so such an upload is not
                // recorded.
                if (isDestroyed()) {
                    return;
                }
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(JisuanshuPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                if (status == 1) {
                    // The server's URL is what is kept for later visits, while Glide displays the
                    // local compressed file right away.
                    String pic_url = response.body().data.img_url;
                    Constants.STORE_PHOTO_JIESUANSHU = pic_url;
                    judgePhoto();
                    Glide.with(JisuanshuPhotoActivity.this).load(file).into(ivJiesuanPhoto);
                    ivJiesuanDelete.setVisibility(View.VISIBLE);
                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(JisuanshuPhotoActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(JisuanshuPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    /**
     * Enables complete once the URL is non-empty; disabling it is left to the delete button.
     */
    private void judgePhoto() {
        if (!TextUtils.isEmpty(Constants.STORE_PHOTO_JIESUANSHU)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    /**
     * Extension-based lookup in the platform's file name map; a name it does not recognise falls
     * back to application/octet-stream.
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
    protected void onDestroy() {
        // Paired with addActivity in onCreate, so the app manager drops this activity when it is
        // destroyed.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
