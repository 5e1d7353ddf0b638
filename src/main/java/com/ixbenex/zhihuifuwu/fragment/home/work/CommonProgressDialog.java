/*
 * A dialog that cannot be cancelled, showing a title, a progress bar and two labels from a single
 * layout. The caller shows it and then calls setProgress repeatedly with a total and a current
 * amount. Each call updates the bar, the size text and the percentage, and the dialog closes
 * itself once current equals total.
 */
package com.ixbenex.zhihuifuwu.fragment.home.work;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.AppUtil;

public class CommonProgressDialog extends Dialog {

    private TextView mTvLeft;
    private TextView mTvRight;
    private ProgressBar mProgressBar;

    public CommonProgressDialog(Context context, String title) {
        super(context, R.style.background_dialog);
        init(context, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void init(Context context, String title) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_progress, null);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(title);
        mProgressBar = view.findViewById(R.id.progressBar);
        mTvLeft = view.findViewById(R.id.tv_left);
        mTvRight = view.findViewById(R.id.tv_right);
        // -1 is MATCH_PARENT, so the inflated view fills the dialog in both directions.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -1);
        // The back key and outside touches do not close the dialog, so it goes away only through
        // setProgress or a direct dismiss.
        setCancelable(false);
        setContentView(view, layoutParams);
    }

    public void setProgress(long total, long current) {
        // Both amounts are cast to int for the ProgressBar, so values above Integer.MAX_VALUE
        // wrap.
        mProgressBar.setMax((int) total);
        mProgressBar.setProgress((int) current);

        mTvLeft.setText(AppUtil.GetFileSize(current) + "/" + AppUtil.GetFileSize(total));

        // The division is done in double so it is not truncated to 0 early. For example, current
        // 512 and total 2048 give 0.25 * 100, shown as "25%".
        int percent = (int) (((double) current / total) * 100);
        mTvRight.setText(percent + "%");
        // The check uses exact equality, so a current value that jumps past total leaves the
        // dialog open.
        if (current == total) {
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // Centered, full-screen window without decor padding
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        attrs.gravity = Gravity.CENTER;
        // -1 sets width and height to MATCH_PARENT, complementing the gravity set above.
        attrs.width = -1;
        attrs.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attrs);
    }
}
