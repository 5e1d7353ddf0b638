/*
 * Lets the user add, replace or delete a single image, called shouchi in the code, using the same
 * camera or gallery, shrink and save steps as the zheng and fan screen. The upload sends only the
 * token and the file. On success the returned URL goes into the static
 * Constants.ADD_STORE_PHOTO_SHOUCHI, which onCreate reads back to restore the preview and the
 * delete icon. The complete button is enabled by judgePhoto and disabled again only by the delete
 * action, and no progress dialog is shown while uploading.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

import android.app.Activity;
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

public class AddShouchiPhotoActivity extends Activity {
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_shou_photo)
    ImageView ivShouPhoto;
    @BindView(R.id.iv_shou_delete)
    ImageView ivShouDelete;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_shouchi_photo);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);
        tvBaseTitle.setText(getString(R.string.real_name_shouchi_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // A URL kept from an earlier visit restores both the preview and the delete icon.
        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_SHOUCHI)) {
            Glide.with(this).load(Constants.ADD_STORE_PHOTO_SHOUCHI).into(ivShouPhoto);
            ivShouDelete.setVisibility(View.VISIBLE);
        }
        judgePhoto();//判断是否添加
    }

    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_shou_photo, R.id.iv_shou_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back:
                finish();
                break;
            case R.id.tv_base_complete:
                finish();
                break;
            case R.id.iv_shou_photo:
                // One tap target serves both adding and replacing: tapping the image always opens
                // the picker, whether or not a photo is already set.
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_shou_delete:
                // Clearing the static URL is what makes judgePhoto and a later onCreate treat the
                // photo as absent.
                Constants.ADD_STORE_PHOTO_SHOUCHI = "";
                ivShouPhoto.setImageResource(R.drawable.real_default);
                ivShouDelete.setVisibility(View.GONE);
                // judgePhoto never disables the button, so delete has to turn it off here itself.
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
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
                // Gallery picks get a time-based name, so the original file is left untouched.
                String name = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                File compressFile= BitmapFileSetting.saveBitmapFile(bitmapCompress, PhotographDialog.Image_SAVEDIR + "/" +name);
                upLoadFile(compressFile);
            }
        }
    }

    //上传文件 相册相机
    private void upLoadFile(final File file) {
        String login_token = MyApplication.sp.getString("login_token_f", "");
        // Unlike the zheng and fan upload, no img_type part is added. The request holds just token
        // and attach_name.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("token", login_token);
        final RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())) , file);
        builder.addFormDataPart("attach_name",file.getName(),imageBody);
        MultipartBody requestBody = builder.build();
        List<MultipartBody.Part> parts = requestBody.parts();
        // No progress dialog is shown, so nothing on screen changes until the response arrives.
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // Stops a late callback from updating the views of a destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // A missing body shows the same upload prompt as onFailure, but directly rather
                // than by calling it.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddShouchiPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    // The server URL is stored for later checks, while the preview at the next
                    // step comes from the local file.
                    Constants.ADD_STORE_PHOTO_SHOUCHI =pic_url;
                    judgePhoto();//判断是否添加
                    Glide.with(AddShouchiPhotoActivity.this).load(file).into(ivShouPhoto);
                    ivShouDelete.setVisibility(View.VISIBLE);
                } else {
                    PublicDialog.getPublicDialog();
                    // Any status other than 1 shows the server's message; the stored URL and the
                    // preview are left as they were.
                    PublicDialog.show4Toast(AddShouchiPhotoActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(AddShouchiPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });

    }

    //判断是否添加了手持照片
    private void judgePhoto() {
        // One non-empty URL is enough to enable completion here, compared with two on the zheng
        // and fan screen.
        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_SHOUCHI)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }
    }

    //根据文件名获取mediaType
    private String getMediaType(String fileName){
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        // Unknown extensions fall back to octet-stream, so MediaType.parse always gets a string.
        if (contentTypeFor==null) contentTypeFor = "application/octet-stream";
        return contentTypeFor;
    }

    @Override
    protected void onDestroy() {
        // Removes this activity from the app's activity manager before the normal teardown runs.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
