/*
 * Collects a business licence photo, the licence number and its expiry date, and keeps them in
 * static fields of Constants so they outlive this screen. Tapping the photo opens
 * PhotographDialog. onActivityResult compresses the captured or picked image, saves it and passes
 * it to upLoadFile. A successful upload stores the returned image URL and prefills the number and
 * expiry from the reply. judgePhoto recomputes whether the complete button is enabled after each
 * edit, toggle, delete or upload. Constants.openTime switches between long-term validity, where
 * the date row is hidden and no date is required, and a dated licence.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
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
import com.ixbenex.zhihuifuwu.utils.ObtainTime;
import com.ixbenex.zhihuifuwu.utils.OnInputChangeListener;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.utils.TimeChoiceDialog;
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
 * * 营业执照界面
 */

public class BusinessLicenceActivity extends Activity{

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_complete)
    TextView tvBaseComplete;
    @BindView(R.id.iv_business_photo)
    ImageView ivBusinessPhoto;
    @BindView(R.id.iv_business_delete)
    ImageView ivBusinessDelete;
    @BindView(R.id.iv_business_open)
    ImageView ivBusinessOpen;
    @BindView(R.id.ll_business_time)
    LinearLayout llBusinessTime;
    @BindView(R.id.tv_business_time)
    TextView tvBusinessTime;
    @BindView(R.id.et_business_account)
    EditText etBusinessAccount;
    @BindView(R.id.et_business_time)
    EditText etBusinessTime;

    /**
     * ButterKnife.bind must come after setContentView, because the annotated fields stay null
     * until bound. Earlier values are restored from Constants before the listeners are attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);//全屏
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_business_licence);
        ButterKnife.bind(this);
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_business_licence));
        tvBaseComplete.setVisibility(View.VISIBLE);
        // ADJUST_RESIZE shrinks the layout when the keyboard opens so the fields stay reachable.
        // STATE_HIDDEN keeps the keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The photo is only shown, never re-uploaded, when a URL survives from an earlier visit.
        // The delete icon appears only in that case.
        if(!TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE)){
            Glide.with(this).load(Constants.LICENCE_PHOTO_YINGYE).into(ivBusinessPhoto);
            ivBusinessDelete.setVisibility(View.VISIBLE);
        }
        if(!TextUtils.isEmpty(Constants.LICENCE_ZHIZHAO_BIANHAO)){
            etBusinessAccount.setText(Constants.LICENCE_ZHIZHAO_BIANHAO);
        }
        judgePhoto();
        // openTime is static, so the toggle position carries over from the last time this screen
        // was used.
        if(Constants.openTime){
            ivBusinessOpen.setImageResource(R.drawable.licence_open);
            llBusinessTime.setVisibility(View.GONE);
            tvBusinessTime.setVisibility(View.GONE);
        }else{
            ivBusinessOpen.setImageResource(R.drawable.licence_close);
            llBusinessTime.setVisibility(View.VISIBLE);
            tvBusinessTime.setVisibility(View.VISIBLE);
            etBusinessTime.setText(Constants.LICENCE_ZHIZHAO_TIME);
        }
        //输入监听
        etBusinessAccount.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgePhoto();
            }
        });
        etBusinessTime.addTextChangedListener(new OnInputChangeListener() {
            @Override
            public void afterTextChanged(Editable s) {
                judgePhoto();
            }
        });
    }


    /**
     * Back and complete do the same thing: both copy the fields into Constants and finish.
     * Complete is only clickable while judgePhoto has enabled it.
     */
    @OnClick({R.id.ll_bass_back, R.id.tv_base_complete, R.id.iv_business_photo, R.id.iv_business_delete, R.id.iv_business_open, R.id.et_business_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bass_back://返回
                Constants.LICENCE_ZHIZHAO_BIANHAO = etBusinessAccount.getText().toString().trim();
                // With long-term validity on, the stored date is cleared so an old date is not
                // kept alongside it.
                if(Constants.openTime){
                    Constants.LICENCE_ZHIZHAO_TIME = "";
                }else{
                    Constants.LICENCE_ZHIZHAO_TIME = etBusinessTime.getText().toString().trim();
                }
                finish();
                break;
            case R.id.tv_base_complete://保存
                Constants.LICENCE_ZHIZHAO_BIANHAO = etBusinessAccount.getText().toString().trim();
                if(Constants.openTime){
                    Constants.LICENCE_ZHIZHAO_TIME = "";
                }else{
                    Constants.LICENCE_ZHIZHAO_TIME = etBusinessTime.getText().toString().trim();
                }
                finish();
                break;
            case R.id.iv_business_photo://营业执照照片
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_business_delete://删除照片
                // Clearing the URL disables complete directly. An empty photo always disables it
                // in judgePhoto as well.
                Constants.LICENCE_PHOTO_YINGYE = "";
                ivBusinessPhoto.setImageResource(R.drawable.real_default);
                ivBusinessDelete.setVisibility(View.GONE);
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
                break;
            // Each tap flips openTime and shows or hides the date row to match. judgePhoto then
            // runs again, because the set of required fields has changed and no text listener
            // fires.
            case R.id.iv_business_open://长期营业开关
                if(Constants.openTime){//切换为关
                    ivBusinessOpen.setImageResource(R.drawable.licence_close);
                    llBusinessTime.setVisibility(View.VISIBLE);
                    tvBusinessTime.setVisibility(View.VISIBLE);
                    Constants.openTime = false;
                }else{//切换为开
                    ivBusinessOpen.setImageResource(R.drawable.licence_open);
                    llBusinessTime.setVisibility(View.GONE);
                    tvBusinessTime.setVisibility(View.GONE);
                    Constants.openTime = true;
                }
                judgePhoto();
                break;
            case R.id.et_business_time://营业执照时间选择
                // The date dialog opens on the current text, or on ObtainTime.endTime() when the
                // field is empty. It receives etBusinessTime itself.
                String endTime = etBusinessTime.getText().toString();
                if (TextUtils.isEmpty(endTime)) {
                    String time = ObtainTime.endTime();
                    TimeChoiceDialog.timeDialogShow(this,etBusinessTime,time);
                } else {
                    TimeChoiceDialog.timeDialogShow(this,etBusinessTime,endTime);
                }
                break;
        }
    }


    /**
     * Neither branch reads resultCode. The camera branch goes ahead whenever the file name saved
     * under "img" in PhotographDialog.mSp decodes to a bitmap, and does nothing otherwise.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.REAL_NAME_PAIZHAO) {//拍照
            String img = PhotographDialog.mSp.getString("img", "");
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + img);
            if (bitmap != null) {
                //把图片转化为文件
                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + img);
                //上传到服务器
                upLoadFile(file);
            }
        } else if (requestCode == Constants.REAL_NAME_XIANGCE) {//相册
            if (data != null) {
                Uri selectedImage = data.getData();
                if (selectedImage != null) {
                    String picturePath = ImageCompressUtil.getRealPathFromURI(this, selectedImage);
                    Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
                    // A path that cannot be decoded ends the method quietly, with no message to
                    // the user.
                    if (bitmap == null) {
                        return;
                    }
                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    // The picked image is saved as a new file in the camera's save directory, so
                    // the gallery original is left untouched.
                    String img = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + img);
                    //上传到服务器
                    upLoadFile(file);
                }
            }
        }
    }

    //上传图片到服务器
    private void upLoadFile(File file) {
        // The login token comes from shared preferences and is an empty string when absent. It is
        // sent as a plain form field next to img_type.
        String login_token_f = MyApplication.sp.getString("login_token_f","");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", login_token_f)
                .addFormDataPart("img_type", "1");
        // The MIME type is guessed from the file name, so a name ending in .jpg is sent as
        // image/jpeg.
        RequestBody imageBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        builder.addFormDataPart("attach_name", file.getName(), imageBody);
        // Only the parts of the built body are kept, because UploadApi.uploadMemberIcon takes a
        // list of parts.
        List<MultipartBody.Part> parts = builder.build().parts();
        UploadApi.uploadMemberIcon(parts).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // The reply can arrive after the user has left, so nothing is touched on a
                // destroyed activity.
                if (isDestroyed()) {
                    return;
                }
                // A null body, for example from a non-success HTTP code or an unparsable reply,
                // shows the generic upload error.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(BusinessLicenceActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }
                int status = response.body().status;
                if (status == 1) {
                    String pic_url = response.body().data.img_url;
                    // The URL is stored before prefilling. The account setText below fires the
                    // text listener, and judgePhoto must already see the photo then.
                    Constants.LICENCE_PHOTO_YINGYE = pic_url;
                    //根据识别结果回填执照编号和有效期
                    String store_license_no = response.body().data.store_license_no;
                    if(!TextUtils.isEmpty(store_license_no)){
                        etBusinessAccount.setText(store_license_no);
                    }
                    String is_long_time = response.body().data.is_long_time;
                    // Only the exact string "1" means long-term validity. Null, empty or any other
                    // value switches the toggle off and shows the date row.
                    if(!TextUtils.isEmpty(is_long_time)&&is_long_time.equals("1")){
                        ivBusinessOpen.setImageResource(R.drawable.licence_open);
                        llBusinessTime.setVisibility(View.GONE);
                        tvBusinessTime.setVisibility(View.GONE);
                        Constants.openTime = true;
                    }else{
                        ivBusinessOpen.setImageResource(R.drawable.licence_close);
                        llBusinessTime.setVisibility(View.VISIBLE);
                        tvBusinessTime.setVisibility(View.VISIBLE);
                        Constants.openTime = false;
                        String store_license_time = response.body().data.store_license_time;
                        // The date is prefilled only when the server sent one. Otherwise whatever
                        // the user had typed stays.
                        if(!TextUtils.isEmpty(store_license_time)){
                            etBusinessTime.setText(store_license_time);
                        }
                    }
                    // This runs again here because changing openTime fires no text listener.
                    judgePhoto();
                    // The preview loads the local compressed file rather than the returned URL, so
                    // the image is not downloaded again.
                    Glide.with(BusinessLicenceActivity.this).load(file).into(ivBusinessPhoto);
                    ivBusinessDelete.setVisibility(View.VISIBLE);
                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(BusinessLicenceActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }
            }
            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(BusinessLicenceActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });
    }

    //判断图片
    private void judgePhoto() {
        if(Constants.openTime){
            if (TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE)||TextUtils.isEmpty(etBusinessAccount.getText().toString().trim())) {
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            } else {
                tvBaseComplete.setEnabled(true);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
            }
        }else{
            if (TextUtils.isEmpty(Constants.LICENCE_PHOTO_YINGYE)||TextUtils.isEmpty(etBusinessAccount.getText().toString().trim())||TextUtils.isEmpty(etBusinessTime.getText().toString().trim())) {
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            } else {
                tvBaseComplete.setEnabled(true);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
            }
        }
    }

    /**
     * The type is looked up in the platform's file-name map by extension. A name with no
     * recognised extension falls back to application/octet-stream.
     */
    private String getMediaType(String filePath) {
        FileNameMap map = URLConnection.getFileNameMap();
        String type = map.getContentTypeFor(filePath);
        if (type == null) {
            type = "application/octet-stream";
        }
        return type;
    }

    @Override
    protected void onDestroy() {
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
