package com.ixbenex.zhihuifuwu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.ApplyEquSuccessActivity;

/**
 * The app's prompt dialogs: a message with one button.
 */
public class PublicDialog {
    private static final PublicDialog INSTANCE = new PublicDialog();

    public static PublicDialog getPublicDialog() {
        return INSTANCE;
    }

    /**
     * The button only closes the prompt.
     */
    public static void show4Toast(Activity activity, String message, String buttonText) {
        show(activity, message, buttonText, null);
    }

    /**
     * The button closes the prompt and the screen behind it.
     */
    public static void show12Toast(final Activity activity, String message, String buttonText) {
        show(activity, message, buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.finish();
            }
        });
    }

    /**
     * The button opens the application-success page in place of the screen behind.
     */
    public static void showStartToast(final Activity activity, String message, String buttonText) {
        show(activity, message, buttonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                activity.startActivity(new Intent(activity, ApplyEquSuccessActivity.class));
                activity.finish();
            }
        });
    }

    private static void show(Activity activity, String message, String buttonText, DialogInterface.OnClickListener onButton) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(buttonText, onButton).show();
    }
}
