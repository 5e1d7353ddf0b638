/*
 * Collects three inside photos, each slot backed by a static field:
 * Constants.ADD_STORE_PHOTO_WITHIN1, WITHIN2 or WITHIN3. Tapping a slot records its number in
 * photoType and opens PhotographDialog. onActivityResult decodes, compresses and saves the picked
 * image. upLoadFile sends it and stores the returned URL in the slot captured when the call
 * starts. judgePhoto recomputes the complete button after every change and enables it only when
 * all three fields hold a URL. photoType is kept in the instance state, so the pending slot
 * survives the activity being recreated while the camera or gallery is in front.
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

public class AddWithinPhotoActivity extends Activity {
    @BindView(R.id.iv_top_photo1)
    ImageView ivTopPhoto1;
    @BindView(R.id.iv_top_delete1)
    ImageView ivTopDelete1;
    @BindView(R.id.iv_top_photo2)
    ImageView ivTopPhoto2;
    @BindView(R.id.iv_top_delete2)
    ImageView ivTopDelete2;
    @BindView(R.id.iv_top_photo3)
    ImageView ivTopPhoto3;
    @BindView(R.id.iv_top_delete3)
    ImageView ivTopDelete3;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;

    //判断拍照的图片类型
    private int photoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores the slot chosen before the activity was recreated, so a result arriving
        // afterwards still reaches the right photo. Without it photoType would be 0 and the
        // uploaded URL would be stored nowhere.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType");
        }

        //全屏设置，隐藏窗口所有装饰
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);

        setContentView(R.layout.activity_add_within_photo);
        // Must follow setContentView, since the bound views come from that layout.
        ButterKnife.bind(this);

        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_within_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);

        // Each slot is restored on its own; for example, with only WITHIN2 set, only the second
        // photo and its delete button appear.
        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_WITHIN1)) {
            Glide.with(this).load(Constants.ADD_STORE_PHOTO_WITHIN1).into(ivTopPhoto1);
            ivTopDelete1.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_WITHIN2)) {
            Glide.with(this).load(Constants.ADD_STORE_PHOTO_WITHIN2).into(ivTopPhoto2);
            ivTopDelete2.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_WITHIN3)) {
            Glide.with(this).load(Constants.ADD_STORE_PHOTO_WITHIN3).into(ivTopPhoto3);
            ivTopDelete3.setVisibility(View.VISIBLE);
        }

        // While any slot is still empty, this leaves the complete button disabled.
        judgePhoto();
    }

    @OnClick({R.id.ll_bass_back, R.id.iv_top_photo1, R.id.iv_top_delete1, R.id.iv_top_photo2, R.id.iv_top_delete2,
            R.id.iv_top_photo3, R.id.iv_top_delete3, R.id.tv_base_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_photo1:
                // photoType must be set before the dialog opens, because the result, and the
                // upload after it, read it later.
                photoType = 1;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_top_delete1:
                // Clearing the field empties the slot; judgePhoto then disables the button, since
                // not all three fields are filled.
                Constants.ADD_STORE_PHOTO_WITHIN1 = "";
                ivTopPhoto1.setImageResource(R.drawable.real_default);
                ivTopDelete1.setVisibility(View.GONE);
                judgePhoto();
                break;
            case R.id.iv_top_photo2:
                photoType = 2;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_top_delete2:
                Constants.ADD_STORE_PHOTO_WITHIN2 = "";
                ivTopPhoto2.setImageResource(R.drawable.real_default);
                ivTopDelete2.setVisibility(View.GONE);
                judgePhoto();
                break;
            case R.id.iv_top_photo3:
                photoType = 3;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_top_delete3:
                Constants.ADD_STORE_PHOTO_WITHIN3 = "";
                ivTopPhoto3.setImageResource(R.drawable.real_default);
                ivTopDelete3.setVisibility(View.GONE);
                judgePhoto();
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            // Back and complete both only finish; the uploaded URLs stay in the static fields.
            case R.id.tv_base_complete:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The request code alone picks the branch, and both branches feed upLoadFile, which reads
        // photoType for the target slot.
        switch (requestCode) {
            case Constants.REAL_NAME_PAIZHAO:
                //照相
                String cameraFile = PhotographDialog.mSp.getString("img", "");
                Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                if (bitmap != null) {
                    //把原始图片进行压缩到指定的宽度与高度
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    // The compressed bitmap replaces the camera file at the same path.
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);

                    upLoadFile(file);
                }

                break;
            case Constants.REAL_NAME_XIANGCE:
                //选择
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The gallery Uri is turned into a file path so that BitmapFactory can
                        // decode it.
                        String path = ImageCompressUtil.getRealPathFromURI(this, uri);
                        bitmap = BitmapFactory.decodeFile(path);
                        if (bitmap == null) {
                            // Leaves the switch without uploading when the file cannot be decoded.
                            break;
                        }
                        //把原始图片进行压缩到指定的宽度与高度
                        Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);

                        // The compressed copy is named from the current time, to the second, and
                        // saved in Image_SAVEDIR, so the picked original is not touched.
                        String pictureName = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                        File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + pictureName);
                        upLoadFile(file);
                    }
                }


                break;
        }
    }

    /**
     * Sends the token and the image as a multipart form. On status 1 the returned URL goes to the
     * slot captured when the call started.
     */
    private void upLoadFile(File file) {
        // A missing token becomes an empty string and is still sent.
        String token = MyApplication.sp.getString("login_token_f", "");

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);

        // The content type comes from getMediaType, for example image/jpeg for a .jpg name.
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);

        //attach_name 与后台定义一致
        builder.addFormDataPart("attach_name", file.getName(), imageBody); //添加图片信息的参数

        // Only the parts of the built body are passed on, which is the form
        // UploadApi.uploadMemberIcon takes.
        List<MultipartBody.Part> parts = builder.build().parts();

        // The slot is the one chosen when this upload starts.
        final int uploadType = photoType;
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {

                // Retrofit gives a null body for an unsuccessful HTTP response; then the generic
                // upload message is shown.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddWithinPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                // Any status other than 1 shows the server's own message instead.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    // Any uploadType outside 1 to 3, including the initial 0, matches no slot, and
                    // the returned URL is not stored.
                    if (uploadType == 1) {
                        Constants.ADD_STORE_PHOTO_WITHIN1 = pic_url;

                        // Called after the URL is stored, so the button turns on once the last
                        // empty slot fills. For example, with slots 1 and 3 set, a successful
                        // upload to slot 2 enables it.
                        judgePhoto();

                        // The preview loads the returned URL through the application context.
                        Glide.with(getApplicationContext()).load(Constants.ADD_STORE_PHOTO_WITHIN1).into(ivTopPhoto1);
                        ivTopDelete1.setVisibility(View.VISIBLE);
                    } else if (uploadType == 2) {
                        Constants.ADD_STORE_PHOTO_WITHIN2 = pic_url;

                        judgePhoto();

                        Glide.with(getApplicationContext()).load(Constants.ADD_STORE_PHOTO_WITHIN2).into(ivTopPhoto2);
                        ivTopDelete2.setVisibility(View.VISIBLE);
                    } else if (uploadType == 3) {
                        Constants.ADD_STORE_PHOTO_WITHIN3 = pic_url;

                        judgePhoto();

                        Glide.with(getApplicationContext()).load(Constants.ADD_STORE_PHOTO_WITHIN3).into(ivTopPhoto3);
                        ivTopDelete3.setVisibility(View.VISIBLE);
                    }

                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddWithinPhotoActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(AddWithinPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });

    }

    /**
     * 判断照片是否上传
     */
    private void judgePhoto() {
        // All three slots must hold a URL for the button to be enabled; otherwise it is disabled.
        if (!TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_WITHIN1) && !TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_WITHIN2)
                && !TextUtils.isEmpty(Constants.ADD_STORE_PHOTO_WITHIN3)) {

            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        } else {
            tvBaseComplete.setEnabled(false);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
        }
    }

    /**
     * Returns the platform's MIME type for the file name, or application/octet-stream when the
     * name is unknown to it.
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under "photoType", the key that onCreate reads back.
        outState.putInt("photoType", photoType);
    }

    @Override
    protected void onDestroy() {
        // Handed back to the app manager before super.onDestroy, pairing with addActivity in
        // onCreate.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }

}
