/*
 * Turns a camera or gallery activity result into an uploaded image URL. It finds the picture's
 * path, decodes it, and passes it to ImageCompressUtil.compressBySize with 800 and 900. It then
 * writes the result into PhotographDialog.Image_SAVEDIR and posts it, with the login token, as a
 * multipart form to UploadApi.uploadMemberIcon. Uploaded is called only for a response whose body
 * has status 1; on any other outcome it is not called.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.MeUploadBean;
import com.ixbenex.zhihuifuwu.network.UploadApi;
import com.ixbenex.zhihuifuwu.utils.BitmapFileSetting;
import com.ixbenex.zhihuifuwu.utils.ImageCompressUtil;
import com.ixbenex.zhihuifuwu.utils.PublicDialog;
import com.ixbenex.zhihuifuwu.view.PhotographDialog;
import com.ixbenex.zhihuifuwu.utils.Constants;

import java.io.File;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The upload step of AddMenkouPhotoActivity and its subclasses, WithinPhotoActivity and
 * BankPhotoActivity, done as the other photo screens do it.
 */
public class PhotoUpload {
    /**
     * Receives both the local compressed file, which the callers display, and the server's URL,
     * which they store.
     */
    public interface Uploaded {
        void onUploaded(File file, String url);
    }

    /**
     * Compresses and uploads the picture of a camera (6000: the file named in PhotographDialog.mSp)
     * or gallery (6001: copied under a new name) result, then hands its URL to done. Any other
     * result, or a picture that fails to decode, is ignored; a failed upload shows a prompt.
     */
    public static void fromResult(final Activity activity, int requestCode, Intent data, final Uploaded done) {
        String path = null;
        String name = null;
        // The camera's file name is read from PhotographDialog's preferences under "img", and the
        // compressed copy is written to that same path, replacing the original.
        if (requestCode == Constants.REAL_NAME_PAIZHAO) {
            name = PhotographDialog.mSp.getString("img", "");
            path = PhotographDialog.Image_SAVEDIR + "/" + name;
        } else if (requestCode == Constants.REAL_NAME_XIANGCE && data != null && data.getData() != null) {
            path = ImageCompressUtil.getRealPathFromURI(activity, data.getData());
            // The gallery original is left as it is; the compressed copy goes into Image_SAVEDIR
            // under a name built from the current time, down to the second.
            name = DateFormat.format("yy-MM-dd-hh-mm-ss", new Date()) + ".jpg";
        }
        // A null path (another request code, or a gallery result without data) and a file
        // BitmapFactory cannot decode both give null, ending here without a prompt.
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return;
        }
        final File file = BitmapFileSetting.saveBitmapFile(ImageCompressUtil.compressBySize(bitmap, 800, 900),
                PhotographDialog.Image_SAVEDIR + "/" + name);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", MyApplication.sp.getString("login_token_f", ""))
                .addFormDataPart("attach_name", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        UploadApi.uploadMemberIcon(builder.build().parts()).enqueue(new Callback<MeUploadBean>() {
            @Override
            public void onResponse(Call<MeUploadBean> call, Response<MeUploadBean> response) {
                // A reply that arrives after the screen was destroyed is dropped, so neither the
                // URL nor any view is touched.
                if (activity.isDestroyed()) {
                    return;
                }
                MeUploadBean body = response.body();
                // Success needs a parsed body with status 1. A non-2xx or unparsable reply leaves
                // the body null and shows the generic upload message; otherwise the server's
                // message is shown.
                if (body != null && body.status == 1) {
                    done.onUploaded(file, body.data.img_url);
                } else {
                    PublicDialog.show4Toast(activity, body == null ? activity.getString(R.string.app_upload_photo)
                            : body.message, activity.getString(R.string.app_prompt_dialog_1));
                }
            }

            @Override
            public void onFailure(Call<MeUploadBean> call, Throwable t) {
                // Network and conversion failures show the generic upload prompt, and done is not
                // called.
                PublicDialog.show4Toast(activity, activity.getString(R.string.app_upload_photo),
                        activity.getString(R.string.app_prompt_dialog_1));
            }
        });
    }
}
