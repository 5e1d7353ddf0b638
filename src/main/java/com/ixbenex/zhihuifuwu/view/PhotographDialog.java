/*
 * Opens a two-item chooser. The first item starts the camera with a fixed output file; the second
 * opens the gallery picker. Both deliver their results to the calling activity's onActivityResult.
 * The camera's file name is stored in the static mSp preferences so the result handler can rebuild
 * the file's path once the camera returns.
 */
package com.ixbenex.zhihuifuwu.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;

import java.io.File;
import java.util.Date;
import com.ixbenex.zhihuifuwu.utils.Constants;

/**
 * Offers the camera or the gallery for a photo. The camera writes into Image_SAVEDIR under the
 * name kept in mSp as "img" and answers request 6000; the gallery answers request 6001.
 */
public class PhotographDialog {
    /**
     * Computed once, when the class loads, from the external storage root.
     */
    public static final String Image_SAVEDIR = Environment.getExternalStorageDirectory().getAbsolutePath()
            + "/umxntFuwushang/photo";
    /**
     * Assigned each time the chooser opens. takePhoto relies on it, which holds because takePhoto
     * is reached only from the chooser.
     */
    public static SharedPreferences mSp;

    public static void photographDialog(final Activity activity) {
        mSp = activity.getSharedPreferences("photograph", Context.MODE_PRIVATE);
        new AlertDialog.Builder(activity)
                .setItems(new String[]{"拍照", "从相册选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item indexes follow the array order: 0 is the camera, 1 is the gallery.
                        if (which == 0) {
                            takePhoto(activity);
                        } else {
                            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                            activity.startActivityForResult(intent, Constants.REAL_NAME_XIANGCE);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    private static void takePhoto(Activity activity) {
        File dir = new File(Image_SAVEDIR);
        dir.mkdirs();
        // The name is a 14-digit timestamp plus .jpg, so two shots in the same second share one
        // name.
        String name = DateFormat.format("yyyyMMddHHmmss", new Date()) + ".jpg";
        // commit writes synchronously, so the name is stored before the camera starts.
        mSp.edit().putString("img", name).commit();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(dir, name)));
        activity.startActivityForResult(intent, Constants.REAL_NAME_PAIZHAO);
    }
}
