/*
 * Builder collects the settings into one PickerConfig, which build passes to the constructor. The
 * base view inflates picker_options, the config styles the title bar and routes cancel and confirm
 * to onClick, and then it styles the picker_options1 wheel. setPicker fills the wheel. onClick
 * dismisses after any click but reports a selection only for confirm.
 */
package com.ixbenex.zhihuifuwu.regiondialog;

import android.app.Activity;
import android.view.View;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.datatimedialog.config.PickerConfig;
import com.ixbenex.zhihuifuwu.datatimedialog.wheel.WheelView;
import com.ixbenex.zhihuifuwu.regiondialog.view.BasePickerView;

import java.util.ArrayList;

/**
 * A one-column bottom picker. Confirm reports the middle row as options1 (options2 and options3
 * are always 0) and closes; cancel just closes. Nothing is reported while the list is empty.
 */
public class OptionsPickerView extends BasePickerView implements View.OnClickListener {
    private final OnOptionsSelectListener mListener;
    private final WheelView mWheel;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private OptionsPickerView(Builder builder) {
        // The outside-cancel flag is read here at construction, so it must be set on the builder
        // before build.
        super(builder.mActivity, R.layout.picker_options, builder.mConfig.mOutSideCancelable);
        mListener = builder.mListener;
        // This view is the click listener, so both cancel and confirm arrive at onClick.
        builder.mConfig.bindTitleBar(rootView, this);
        mWheel = rootView.findViewById(R.id.picker_options1);
        // The wheel copies colours, text size and row height here, so later changes to the
        // builder's config do not reach it.
        mWheel.setConfig(builder.mConfig);
        mWheel.setBackgroundColor(builder.mConfig.mBgColor);
    }

    public void setPicker(ArrayList<String> items) {
        // The selected index is kept if it is still in range and clamped otherwise; the listener
        // is not called.
        mWheel.setItems(items);
    }

    @Override
    public void onClick(View v) {
        // With items a, b, c and b in the middle row, confirm reports (1, 0, 0).
        if (v.getId() == R.id.picker_sure && mWheel.getItemsCount() > 0 && mListener != null) {
            mListener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0, v);
        }
        // Every click that reaches here closes the picker, including cancel and a confirm on an
        // empty list.
        dismiss();
    }

    public static class Builder {
        private final Activity mActivity;
        private final OnOptionsSelectListener mListener;
        /**
         * Each builder owns a fresh config that its setters change in place.
         */
        private final PickerConfig mConfig = new PickerConfig();

        public Builder(Activity activity, OnOptionsSelectListener listener) {
            mActivity = activity;
            mListener = listener;
        }

        public Builder setTitleText(String text) {
            mConfig.mTitleString = text;
            return this;
        }

        public Builder setTitleBgColor(int color) {
            // The value 0 keeps the layout's background. For 0xFF2196F3 the weighted sum is 33*299
            // + 150*587 + 243*114 = 125619, which is below 128000, so the bar counts as dark and
            // its texts turn white.
            mConfig.mThemeColor = color;
            return this;
        }

        /** Text size of the cancel and confirm buttons, in sp. */
        public Builder setSubCalSize(int size) {
            // A size of 0 or below keeps the layout's button text size.
            mConfig.mButtonSize = size;
            return this;
        }

        /**
         * Rows are text size times this multiplier, so 16sp text with 2.5 gives 40sp rows; the
         * wheel is five rows tall.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            mConfig.mLineSpacing = multiplier;
            return this;
        }

        public Builder setDividerColor(int color) {
            mConfig.mLineColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            mConfig.mSelectorColor = color;
            return this;
        }

        public Builder setTextColorOut(int color) {
            mConfig.mNormalColor = color;
            return this;
        }

        /** Wheel text size, in sp. */
        public Builder setContentTextSize(int size) {
            mConfig.mTextSize = size;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            mConfig.mOutSideCancelable = cancelable;
            return this;
        }

        public Builder setBgColor(int color) {
            mConfig.mBgColor = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
