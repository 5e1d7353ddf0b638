/*
 * Shows a confirm dialog; its positive button puts the given text on the system clipboard as plain
 * text and confirms with a toast.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;

public class PhotoZoom {
    /** Asks with the title, then copies the text to the clipboard. */
    public static void copyDialog(String title, final String text, final Activity activity) {
        // The title argument is shown as the message body, not as a dialog title. The negative
        // button only closes the dialog.
        new AlertDialog.Builder(activity).setMessage(title)
                .setNegativeButton("取消", null)
                .setPositiveButton("复制", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                        // The label "text" only describes the clip; pasting uses the text itself.
                        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
                        ToastUtil.showToast(activity, "已复制");
                    }
                }).show();
    }
}
