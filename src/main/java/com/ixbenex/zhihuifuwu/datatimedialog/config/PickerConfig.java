package com.ixbenex.zhihuifuwu.datatimedialog.config;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.datatimedialog.listener.OnDateSetListener;
import com.ixbenex.zhihuifuwu.datatimedialog.utils.PickerContants;

import java.util.GregorianCalendar;

/**
 * Settings collected by the picker builders (TimePickerDialog, OptionsPickerView): title bar
 * texts and colours, wheel colours and sizes, and the latest date that can be picked.
 */
public class PickerConfig {
    public OnDateSetListener mCallBack;
    // null keeps the layout's text
    public String mCancelString, mSureString, mTitleString;
    public String mYear = "", mMonth = "", mDay = "";
    public long mCurrentMillseconds = System.currentTimeMillis();
    public long mMaxMillseconds = new GregorianCalendar(
            PickerContants.DEFAULT_MIN_YEAR + PickerContants.YEAR_COUNT - 1, 11, 31).getTimeInMillis();
    // 0 keeps the layout's title bar background and button text size (sp)
    public int mThemeColor, mButtonSize;
    public int mLineColor = 0xFFDDDDDD, mNormalColor = 0xFF999999, mSelectorColor = 0xFF333333;
    public int mBgColor = Color.WHITE;
    // Wheel text size in sp; a row is mLineSpacing times as high as the text.
    public int mTextSize = 16;
    public float mLineSpacing = 2f;
    public boolean mOutSideCancelable = true;

    /**
     * Applies the title bar settings to the included picker_title_bar and routes clicks on
     * picker_cancel and picker_sure to the listener. On a dark bar the texts turn white.
     */
    public void bindTitleBar(View root, View.OnClickListener listener) {
        int c = mThemeColor;
        boolean dark = c != 0 && Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000;
        if (c != 0) {
            root.findViewById(R.id.picker_title_bar).setBackgroundColor(c);
        }
        int[] ids = {R.id.picker_cancel, R.id.picker_title, R.id.picker_sure};
        String[] texts = {mCancelString, mTitleString, mSureString};
        for (int i = 0; i < ids.length; i++) {
            TextView tv = root.findViewById(ids[i]);
            if (texts[i] != null) {
                tv.setText(texts[i]);
            }
            if (dark) {
                tv.setTextColor(Color.WHITE);
            }
            if (i != 1) {
                tv.setOnClickListener(listener);
                if (mButtonSize > 0) {
                    tv.setTextSize(mButtonSize);
                }
            }
        }
    }
}
