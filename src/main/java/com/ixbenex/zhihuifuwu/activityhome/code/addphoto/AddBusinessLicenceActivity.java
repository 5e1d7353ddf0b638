/*
 * Runs the screen where a business licence photo, licence number and expiry date are entered,
 * keeping every value in static fields of Constants so they outlive the activity and reappear on
 * the next visit. onCreate restores those fields into the views. A photo picked through
 * PhotographDialog comes back in onActivityResult, is downscaled, saved and passed to upLoadFile,
 * whose success response stores the returned image URL and may prefill the number and validity
 * fields. judgePhoto recomputes whether the complete button is enabled after each change, and both
 * the complete and back clicks write the number and date back to Constants before finishing.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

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

public class AddBusinessLicenceActivity extends Activity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate through the generated binding class,
     * so they are null before that call and again after unbind.
     */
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FullScreen.fullScreen(this);
        FullScreen.setStatusBarMode(this);
        setContentView(R.layout.activity_add_business_licence);
        // Binding must follow setContentView, because the binding looks every id up in the
        // inflated layout and fails on a missing required view.
        ButterKnife.bind(this);
        // Registered with the application's activity manager here and removed again in onDestroy.
        MyApplication.getAppManager().addActivity(this);

        tvBaseTitle.setText(getString(R.string.real_name_business_licence));
        tvBaseComplete.setVisibility(View.VISIBLE);
        //输入法默认隐藏，弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Restores a photo uploaded on an earlier visit; the delete icon is shown only when a
        // stored image URL exists.
        if (!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE)) {
            Glide.with(this).load(Constants.ADD_LICENCE_PHOTO_YINGYE).into(ivBusinessPhoto);
            ivBusinessDelete.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(Constants.ADD_LICENCE_ZHIZHAO_BIANHAO)) {
            etBusinessAccount.setText(Constants.ADD_LICENCE_ZHIZHAO_BIANHAO);
        }

        // At this point the date field has not been filled yet, so the button state reflects only
        // the photo URL and the account text.
        judgePhoto();

        // When ADD_openTime is true the date row and its label are hidden and no date is needed;
        // otherwise the row is shown with the stored date.
        if (Constants.ADD_openTime) {
            ivBusinessOpen.setImageResource(R.drawable.licence_open);
            llBusinessTime.setVisibility(View.GONE);
            tvBusinessTime.setVisibility(View.GONE);
        } else {
            ivBusinessOpen.setImageResource(R.drawable.licence_close);
            llBusinessTime.setVisibility(View.VISIBLE);
            tvBusinessTime.setVisibility(View.VISIBLE);
            etBusinessTime.setText(Constants.ADD_LICENCE_ZHIZHAO_TIME);
        }

        // The watchers are attached after the restoring setText calls above, so those restorations
        // do not trigger judgePhoto; only later edits, including text set from an upload response,
        // do.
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
     * A single handler serves all six ids and dispatches on the clicked view's id.
     */
    @OnClick({R.id.iv_business_photo, R.id.iv_business_delete, R.id.iv_business_open,
            R.id.et_business_time, R.id.tv_base_complete,R.id.ll_bass_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_business_photo:
                PhotographDialog.photographDialog(this);
                break;
            case R.id.iv_business_delete:

                // Clearing the shared URL makes later visits start without a photo; the button is
                // disabled directly because a photo is required in both modes.
                Constants.ADD_LICENCE_PHOTO_YINGYE = "";
                ivBusinessPhoto.setImageResource(R.drawable.real_default);
                ivBusinessDelete.setVisibility(View.GONE);

                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));

                break;
            case R.id.iv_business_open://营业执照有效期

                // Flips ADD_openTime and swaps the icon and date-row visibility to match;
                // judgePhoto runs again because the set of required fields depends on the flag.
                if (Constants.ADD_openTime) {
                    ivBusinessOpen.setImageResource(R.drawable.licence_close);
                    llBusinessTime.setVisibility(View.VISIBLE);
                    tvBusinessTime.setVisibility(View.VISIBLE);
                    Constants.ADD_openTime = false;
                } else {
                    ivBusinessOpen.setImageResource(R.drawable.licence_open);
                    llBusinessTime.setVisibility(View.GONE);
                    tvBusinessTime.setVisibility(View.GONE);
                    Constants.ADD_openTime = true;
                }
                judgePhoto();
                break;
            case R.id.et_business_time:

                // The date dialog is seeded with the current field text, or with
                // ObtainTime.endTime() when the field is empty.
                String businessTime = etBusinessTime.getText().toString();
                if (TextUtils.isEmpty(businessTime)) {
                    String currDays = ObtainTime.endTime();
                    TimeChoiceDialog.timeDialogShow(AddBusinessLicenceActivity.this, etBusinessTime, currDays);
                } else {
                    TimeChoiceDialog.timeDialogShow(AddBusinessLicenceActivity.this, etBusinessTime, businessTime);
                }
                break;

            case R.id.tv_base_complete://完成所有操作

                // Complete and back save the same way: the trimmed number is always kept, and the
                // date is stored as an empty string whenever ADD_openTime is true, whatever the
                // field shows.
                Constants.ADD_LICENCE_ZHIZHAO_BIANHAO = etBusinessAccount.getText().toString().trim();

                if (Constants.ADD_openTime) {
                    Constants.ADD_LICENCE_ZHIZHAO_TIME = "";
                } else {
                    Constants.ADD_LICENCE_ZHIZHAO_TIME = etBusinessTime.getText().toString().trim();
                }
                finish();
                break;

            case R.id.ll_bass_back:

                Constants.ADD_LICENCE_ZHIZHAO_BIANHAO = etBusinessAccount.getText().toString().trim();

                if (Constants.ADD_openTime) {
                    Constants.ADD_LICENCE_ZHIZHAO_TIME = "";
                } else {
                    Constants.ADD_LICENCE_ZHIZHAO_TIME = etBusinessTime.getText().toString().trim();
                }
                finish();
                break;
        }
    }


    /*
     *照片返回处理
     * */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera result: the file name is read from PhotographDialog.mSp under the key img,
        // decoded from Image_SAVEDIR, compressed with limits 800 and 900, and written back to the
        // same path before uploading; an undecodable file uploads nothing.
        if (requestCode == Constants.REAL_NAME_PAIZHAO) {//相机
            String cameraFile = PhotographDialog.mSp.getString("img", "");
            Bitmap bitmap = BitmapFactory.decodeFile(PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
            if (bitmap != null) {

                Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                upLoadFile(file);
            }
        } else if (requestCode == Constants.REAL_NAME_XIANGCE) {//相册
            // Gallery result: the picked URI is resolved to a path and decoded, and a null intent,
            // URI or bitmap stops here. The compressed copy is saved under a name made from the
            // current time in the pattern yy-MM-dd-hh-mm-ss followed by .jpg. Any other request
            // code is ignored.
            if (data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    String imageAbsolutePath = ImageCompressUtil.getRealPathFromURI(this, uri);
                    Bitmap bitmap = BitmapFactory.decodeFile(imageAbsolutePath);
                    if (bitmap == null) {
                        return;
                    }

                    Bitmap newbitmap = ImageCompressUtil.compressBySize(bitmap, 800, 900);
                    String cameraFile = String.valueOf(DateFormat.format("yy-MM-dd-hh-mm-ss", new Date())) + ".jpg";
                    File file = BitmapFileSetting.saveBitmapFile(newbitmap, PhotographDialog.Image_SAVEDIR + "/" + cameraFile);
                    upLoadFile(file);
                }
            }
        }
    }

    /*
     *营业执照照片上传至服务器
     * */
    private void upLoadFile(File file) {
        // The token comes from shared preferences under login_token_f and is empty if missing. The
        // form carries token, img_type set to 1, and the file under attach_name typed by its
        // extension; only the built part list goes to UploadApi.
        String token = MyApplication.sp.getString("login_token_f", "");
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token)
                .addFormDataPart("img_type", "1");

        RequestBody requestBody = RequestBody.create(MediaType.parse(getMediaType(file.getName())), file);
        builder.addFormDataPart("attach_name", file.getName(), requestBody);//attach_name上传文件的参数名
        List<MultipartBody.Part> uploadPart = builder.build().parts();

        UploadApi.uploadMemberIcon(uploadPart).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // The callback can arrive after the activity is gone, and returning here keeps it
                // from touching released views.
                if (isDestroyed()) {
                    return;
                }
                // Retrofit leaves the body null for unsuccessful HTTP responses or an empty body,
                // which is shown as a generic upload failure.
                if (response.body() == null) {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddBusinessLicenceActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
                    return;
                }

                int code = response.body().status;

                // Status 1 means success: the returned URL becomes the stored photo, a non-empty
                // licence number overwrites the field, and is_long_time equal to 1 switches to the
                // no-date mode, otherwise a returned date is filled in.
                if (code == 1) {

                    String pic_url = response.body().data.img_url;//地址
                    Constants.ADD_LICENCE_PHOTO_YINGYE = pic_url;

                    String store_license_no = response.body().data.store_license_no;
                    if (!TextUtils.isEmpty(store_license_no)) {
                        etBusinessAccount.setText(store_license_no);
                    }

                    String is_long_time = response.body().data.is_long_time;
                    if (!TextUtils.isEmpty(is_long_time) && is_long_time.equals("1")) {
                        ivBusinessOpen.setImageResource(R.drawable.licence_open);
                        llBusinessTime.setVisibility(View.GONE);
                        tvBusinessTime.setVisibility(View.GONE);
                        Constants.ADD_openTime = true;
                    } else {
                        ivBusinessOpen.setImageResource(R.drawable.licence_close);
                        llBusinessTime.setVisibility(View.VISIBLE);
                        tvBusinessTime.setVisibility(View.VISIBLE);
                        Constants.ADD_openTime = false;
                        String store_license_time = response.body().data.store_license_time;
                        if (!TextUtils.isEmpty(store_license_time)) {
                            etBusinessTime.setText(store_license_time);
                        }
                    }
                    judgePhoto();
                    // The preview is loaded from the local compressed file rather than the
                    // returned URL.
                    Glide.with(AddBusinessLicenceActivity.this).load(file).into(ivBusinessPhoto);
                    ivBusinessDelete.setVisibility(View.VISIBLE);

                } else {
                    PublicDialog.getPublicDialog();
                    PublicDialog.show4Toast(AddBusinessLicenceActivity.this, response.body().message, getString(R.string.app_prompt_dialog_1));
                }

            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                PublicDialog.getPublicDialog();
                PublicDialog.show4Toast(AddBusinessLicenceActivity.this, getString(R.string.app_upload_photo), getString(R.string.app_prompt_dialog_1));
            }
        });

    }

    /*
     * 判断营业执照条件，决定完成按钮是否可用
     * */
    private void judgePhoto() {
        // The button is enabled only when the stored photo URL and the trimmed number are
        // non-empty, and, when ADD_openTime is false, the trimmed date too. For example, with a
        // photo and number present but a blank date, it stays disabled unless ADD_openTime is
        // true.
        if (Constants.ADD_openTime) {
            if (!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE) &&
                    !TextUtils.isEmpty(etBusinessAccount.getText().toString().trim())) {
                tvBaseComplete.setEnabled(true);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
            } else {
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            }
        } else {
            if (!TextUtils.isEmpty(Constants.ADD_LICENCE_PHOTO_YINGYE) &&
                    !TextUtils.isEmpty(etBusinessAccount.getText().toString().trim()) &&
                    !TextUtils.isEmpty(etBusinessTime.getText().toString().trim())) {
                tvBaseComplete.setEnabled(true);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.common_APP_bottom));
            } else {
                tvBaseComplete.setEnabled(false);
                tvBaseComplete.setTextColor(getResources().getColor(R.color.real_complete));
            }
        }

    }

    /*
     *获取文件content_type value
     * */
    private String getMediaType(String fileName) {
        // The content type is looked up from the file name's extension, so a .jpg name usually
        // maps to image/jpeg; an unknown extension falls back to application/octet-stream.
        FileNameMap fileNameMap = URLConnection.getFileNameMap();
        String contentTypeFor = fileNameMap.getContentTypeFor(fileName);
        if (contentTypeFor == null) {
            contentTypeFor = "application/octet-stream";
        }
        return contentTypeFor;
    }

    @Override
    protected void onDestroy() {
        // Removes the activity from the application's manager before the framework teardown runs.
        MyApplication.getAppManager().finishActivity(this);
        super.onDestroy();
    }
}
