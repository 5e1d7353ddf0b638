/*
 * Lets the user photograph or pick from the gallery the front and back of a bank card, shrinks
 * each image, uploads it as a multipart form and records the returned URL in static fields on
 * Constants. A tap on one of the two camera areas sets photoType and opens the photo dialog.
 * onActivityResult turns the result into a saved file and calls upLoadFile, whose callback fills
 * the chosen side and calls judgePhoto. Because the URLs live in static fields, reopening the
 * screen in the same process shows earlier uploads and can enable the complete button at once.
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
import android.widget.LinearLayout;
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

public class AddBankPhotoActivity extends Activity {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.iv_bank_zheng)
    ImageView ivBankZheng;
    @BindView(R.id.tv_bank_zheng)
    TextView tvBankZheng;
    /**
     * The camera areas are LinearLayouts, not images, so tapping these areas, not the pictures,
     * starts a capture.
     */
    @BindView(R.id.iv_bank_zheng_camera)
    LinearLayout ivBankZhengCamera;
    @BindView(R.id.iv_bank_fan)
    ImageView ivBankFan;
    @BindView(R.id.tv_bank_fan)
    TextView tvBankFan;
    @BindView(R.id.iv_bank_fan_camera)
    LinearLayout ivBankFanCamera;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;

    /**
     * Set before the photo dialog opens and taken when the upload starts, so the response fills
     * the side that was chosen for it.
     */
    private int photoType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the side chosen before the activity was recreated, for example after the system
        // killed it while another app was open, so the returning photo still goes to the right
        // side.
        if (savedInstanceState != null) {
            photoType = savedInstanceState.getInt("photoType");
        }
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);

        setContentView(R.layout.activity_add_bank_photo);
        ButterKnife.bind(this);

        // Registers with the app-wide activity manager, and onDestroy removes it again.
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_binding_bank_photo));
        tvBaseComplete.setVisibility(View.VISIBLE);
    
        // Constants values survive between visits in the same process, so a side uploaded earlier
        // is reloaded from its server URL and its label switches to the replace text in white.
        if (!TextUtils.isEmpty(Constants.ADD_BINDING_BANK_ZHENG)) {
            Glide.with(this).load(Constants.ADD_BINDING_BANK_ZHENG).into(ivBankZheng);
            tvBankZheng.setText("更换银行卡正面");
            tvBankZheng.setTextColor(getResources().getColor(R.color.common_white));
        }

        if (!TextUtils.isEmpty(Constants.ADD_BINDING_BANK_FAN)) {
            Glide.with(this).load(Constants.ADD_BINDING_BANK_FAN).into(ivBankFan);
            tvBankFan.setText("更换银行卡反面");
            tvBankFan.setTextColor(getResources().getColor(R.color.common_white));
        }

        // Enables the complete button at once if both sides already have URLs.
        judgePhoto();
    }

    @OnClick({R.id.iv_bank_zheng_camera, R.id.iv_bank_fan_camera, R.id.ll_bass_back, R.id.tv_base_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
           
            // 1 means front and 2 means back; upLoadFile reads this value to decide which field
            // and view the server URL fills.
            case R.id.iv_bank_zheng_camera:
                // 银行卡正面
                photoType = 1;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_bank_fan_camera:
                // 银行卡反面
                photoType = 2;
                PhotographDialog.photographDialog(this);
                break;
            case R.id.ll_bass_back:
                finish();
                break;
            // Complete and back both only close the screen, because the URLs are already stored in
            // Constants when each upload succeeds.
            case R.id.tv_base_complete:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the captured file is found by the name read from the photo dialog's
        // preferences under "img", inside Image_SAVEDIR.
        if (requestCode == Constants.REAL_NAME_PAIZHAO) {
            //相机返回
            String img_name = PhotographDialog.mSp.getString("img", "");
            //1\新建bitmap 根据路径把照片转成二进制
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + img_name);
            // A missing or unreadable file decodes to null, so nothing is uploaded when no photo
            // can be read.
            if (bitmap != null) {
                //2\压缩照片
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                //3\存储到本地
                String cameraFile = PhotographDialog.Image_SAVEDIR + "/" + img_name;
                // The shrunk bitmap is written back over the same path, replacing the original
                // capture before upload.
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, cameraFile);
                //4\上传照片（必须file形式）

                upLoadFile(file);
            }
        } else if (requestCode == Constants.REAL_NAME_XIANGCE) {
            //相册返回
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    //1\获取真实路径  getRealPathFromURI(this,uri)   吧系统照片的Uri转换成本地真实路径
                    String path = ImageCompressUtil.getRealPathFromURI(this, uri);
                    //2\用bitmap decodefile(path)转为为二进制
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    if (bitmap == null) {
                        return;
                    }
                    //3\用压缩工具压缩
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    //4\存储到本地
                    String cameraFile = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    // The gallery original is left alone; the shrunk copy gets a new name built
                    // from the current time to the second, in the same directory as camera photos.
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);

                    //5\上传照片（必须file形式）
                    upLoadFile(file);
                }
            }
        }
    }

    // 上传银行卡照片
    private void upLoadFile(File file) {
        // The token is read with an empty default, so a missing token is still sent as an empty
        // field; the form holds the token and the image under attach_name, and only its part list
        // is passed to UploadApi.
        String token = MyApplication.sp.getString("login_token_f", "");        MultipartBody.Builder requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        // The content type comes from the file name, for example one ending in .jpg, and
        // getMediaType falls back to application/octet-stream.
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        requestBody.addFormDataPart("attach_name", file.getName(), imageBody);
        //获取part集合
        List<MultipartBody.Part> parts = requestBody.build().parts();

        // Copies photoType now, so tapping the other side while this upload is in flight does not
        // send the result to the wrong side.
        final int uploadType = photoType;
        Call<MeUploadBean> call = UploadApi.uploadMemberIcon(parts);
        // Runs asynchronously; Retrofit delivers the callbacks on the Android main thread, so the
        // views can be touched directly.
        call.enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // Stops if the screen was destroyed before the reply arrived, since its views and
                // Glide context are gone.
                if (isDestroyed()) {
                    return;
                }
                // A null body, as Retrofit gives for an error HTTP response, shows the generic
                // upload prompt.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddBankPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                // Status 1 is success; any other value shows the server's own message.
                if (status == 1) {
                    String pic_url = response.body().data.img_url;

                    // The URL is stored before judgePhoto runs so that the check sees the new
                    // side, while the preview loads the local file rather than the URL.
                    if (uploadType == 1) {
                        // 银行卡正面
                        Constants.ADD_BINDING_BANK_ZHENG = pic_url;
                        judgePhoto();
                        Glide.with(AddBankPhotoActivity.this).load(file).into(ivBankZheng);
                        tvBankZheng.setText("更换银行卡正面");
                        tvBankZheng.setTextColor(getResources().getColor(R.color.common_white));
                    } else if (uploadType == 2) {
                        // 银行卡反面
                        Constants.ADD_BINDING_BANK_FAN = pic_url;
                        judgePhoto();
                        Glide.with(AddBankPhotoActivity.this).load(file).into(ivBankFan);
                        tvBankFan.setText("更换银行卡反面");
                        tvBankFan.setTextColor(getResources().getColor(R.color.common_white));
                    }

                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddBankPhotoActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(AddBankPhotoActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    /**
     * Only ever enables and recolours the button and never disables it, so once both URLs exist it
     * stays enabled for this screen.
     */
    private void judgePhoto() {
        if (!TextUtils.isEmpty(Constants.ADD_BINDING_BANK_ZHENG) && !TextUtils.isEmpty(Constants.ADD_BINDING_BANK_FAN)) {
            tvBaseComplete.setEnabled(true);
            tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
        }

    }

    /**
     * Uses the platform's file-name-to-type table; a name it does not know yields null, which
     * becomes application/octet-stream.
     */
    private String getMediaType(String fileName) {
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String type = fileNameMap.getContentTypeFor(fileName);
        if (type == null)
            type = "application/octet-stream";
        return type;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the chosen side so onCreate can restore it after recreation.
        outState.putInt("photoType", photoType);
    }

    @Override
    protected void onDestroy() {
        // Removes the activity from the manager before the normal teardown.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();

    }
}
