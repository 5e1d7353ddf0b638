/*
 * Date-range picker shown as a full-width bottom dialog fragment, with six WheelViews in two rows
 * of year, month and day. select fills a row from a time, and update refills a row's month and day
 * wheels when its year or month changes. millis reads a row back as midnight of the chosen day.
 * Confirmed days are kept in mStart and mEnd, so reopening the same instance restores them.
 * Builder fills the PickerConfig that holds labels, colors, the max and current times and the
 * listener.
 */
package com.ixbenex.zhihuifuwu.datatimedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.datatimedialog.config.PickerConfig;
import com.ixbenex.zhihuifuwu.datatimedialog.data.Type;
import com.ixbenex.zhihuifuwu.datatimedialog.data.WheelCalendar;
import com.ixbenex.zhihuifuwu.datatimedialog.listener.OnDateSetListener;
import com.ixbenex.zhihuifuwu.datatimedialog.utils.PickerContants;
import com.ixbenex.zhihuifuwu.datatimedialog.utils.Utils;
import com.ixbenex.zhihuifuwu.datatimedialog.wheel.OnWheelChangedListener;
import com.ixbenex.zhihuifuwu.datatimedialog.wheel.WheelView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * Bottom dialog that picks a date range: a start row and an end row of year, month and day wheels,
 * from 2015 up to the max date. "Sure" reports the earlier day's 00:00:00.000 and the later day's
 * 23:59:59.999 to the OnDateSetListener; cancel, sure and touching outside dismiss.
 */
public class TimePickerDialog extends DialogFragment implements View.OnClickListener, OnWheelChangedListener {
    /**
     * Year wheel index 0 is MIN_YEAR, so year = MIN_YEAR + index everywhere below.
     */
    private static final int MIN_YEAR = PickerContants.DEFAULT_MIN_YEAR;
    /**
     * 86,400,000 ms; adding it to the end day's midnight and subtracting 1 gives that day's last
     * millisecond.
     */
    private static final long ONE_DAY = 24 * 60 * 60 * 1000L;
    // start year, month, day, then end year, month, day
    private static final int[] WHEEL_IDS = {R.id.picker_start_year, R.id.picker_start_month, R.id.picker_start_day,
            R.id.picker_end_year, R.id.picker_end_month, R.id.picker_end_day};
    /**
     * Indexes 0 to 2 are the start row and 3 to 5 the end row. A row's base is 0 or 3, and index %
     * 3 gives 0 for year, 1 for month, 2 for day.
     */
    private final WheelView[] mWheels = new WheelView[6];
    private PickerConfig mConfig = new PickerConfig();
    private WheelCalendar mMax;
    // First days of the last confirmed range; 0 until sure is pressed, then the dialog reopens there.
    private long mStart, mEnd;
    /**
     * Called from onDismiss, whatever closed the dialog.
     */
    private onDialogDissmiss mDissmiss;

    public interface onDialogDissmiss {
        void myOnDialogDissmiss();
    }

    public void setOnDialogDissmiss(onDialogDissmiss listener, Activity activity) {
        mDissmiss = listener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Bottom gravity with cancel on touch outside; the width is set later in onStart.
        Dialog dialog = new Dialog(getActivity(), R.style.picker_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Widens the window to the screen width, while the height follows the wheels.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picker_time_range, container, false);
        // Receives this dialog, whose onClick dismisses on any view and reports the range only for
        // picker_sure.
        mConfig.bindTitleBar(view, this);
        // Must be set before the year list and before select, because both depend on it.
        mMax = new WheelCalendar(mConfig.mMaxMillseconds);
        List<String> years = new ArrayList<>();
        // Inclusive range: if mMax.year is MIN_YEAR + 5, the list has 6 years, each with the mYear
        // label appended.
        for (int year = MIN_YEAR; year <= mMax.year; year++) {
            years.add(year + mConfig.mYear);
        }
        for (int i = 0; i < mWheels.length; i++) {
            mWheels[i] = view.findViewById(WHEEL_IDS[i]);
            mWheels[i].setConfig(mConfig);
            // Only the two year wheels are filled here; the month and day lists come from update
            // inside select.
            if (i % 3 == 0) {
                mWheels[i].setItems(years);
            }
        }
        // A confirmed start is restored on reopen. The first time, both rows show
        // mCurrentMillseconds.
        select(0, mStart > 0 ? mStart : mConfig.mCurrentMillseconds);
        select(3, mEnd > 0 ? mEnd : mConfig.mCurrentMillseconds);
        // Listeners are attached after both rows are filled, so no onChanged can run update on a
        // row whose wheels are still empty.
        for (WheelView wheel : mWheels) {
            wheel.setOnChangedListener(this);
        }
        return view;
    }

    private void select(int base, long millseconds) {
        // Clamped to the max, so a time later than the max selects the max date and every wheel
        // position exists.
        WheelCalendar calendar = new WheelCalendar(Math.min(millseconds, mConfig.mMaxMillseconds));
        mWheels[base].setCurrentItem(calendar.year - MIN_YEAR);
        // The month list depends on the year and the day list on the month. Each update therefore
        // runs after the wheel it reads is set and before the next wheel is positioned.
        update(base);
        mWheels[base + 1].setCurrentItem(calendar.month - 1);
        update(base);
        mWheels[base + 2].setCurrentItem(calendar.day - 1);
    }

    /** Refills the month and day wheels of a row for its year and month, stopping at the max date. */
    private void update(int base) {
        // Read from the wheel index, so the row's year wheel must already be set.
        int year = MIN_YEAR + mWheels[base].getCurrentItem();
        // When Utils.isTimeEquals(mMax, year) holds, only mMax.month months are listed; otherwise
        // 12. With a max of 15 March in year Y and that check true for Y, year Y lists months 1 to
        // 3.
        mWheels[base + 1].setItems(numbers(Utils.isTimeEquals(mMax, year) ? mMax.month : 12, mConfig.mMonth));
        // Read after the month list is refilled, then made 1-based.
        int month = mWheels[base + 1].getCurrentItem() + 1;
        int days = Utils.isTimeEquals(mMax, year, month) ? mMax.day
                : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheels[base + 2].setItems(numbers(days, mConfig.mDay));
    }

    /**
     * Labels 1 to count through PickerContants.FORMAT with unit appended; a count of 0 gives an
     * empty list.
     */
    private static List<String> numbers(int count, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(String.format(PickerContants.FORMAT, i) + unit);
        }
        return list;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // The changed wheel's slot in mWheels identifies its row and field.
        int i = Arrays.asList(mWheels).indexOf(wheel);
        // A year or month change refills the row: wheel 4, the end month, gives 4 % 3 = 1 and so
        // update(3). A day change on wheel 2 or 5 needs nothing.
        if (i % 3 != 2) {
            update(i - i % 3);
        }
    }

    private long millis(int base) {
        // The month index is passed as it is, since it is already 0-based, and the day index
        // becomes 1-based with +1. Time fields stay 0, giving midnight in the default time zone.
        // For example, indexes 2, 4 and 9 give year MIN_YEAR + 2, May, day 10.
        return new GregorianCalendar(MIN_YEAR + mWheels[base].getCurrentItem(), mWheels[base + 1].getCurrentItem(),
                mWheels[base + 2].getCurrentItem() + 1).getTimeInMillis();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.picker_sure) {
            // Either row may hold the later day, and min and max order them. A start of 10 May
            // with an end of 2 May reports 2 May through the end of 10 May.
            long start = millis(0), end = millis(3);
            mStart = Math.min(start, end);
            mEnd = Math.max(start, end);
            if (mConfig.mCallBack != null) {
                // mEnd itself stays at the end day's midnight; only the reported end moves to that
                // day's last millisecond.
                mConfig.mCallBack.onDateSet(this, mStart, mEnd + ONE_DAY - 1);
            }
        }
        // Every click dismisses, but only picker_sure changes mStart and mEnd, so cancel keeps the
        // last range.
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDissmiss != null) {
            mDissmiss.myOnDialogDissmiss();
        }
    }

    /**
     * Only dates are picked, so the hour and minute labels, wrap-around and the type are accepted
     * but not used.
     */
    public static class Builder {
        /**
         * Every dialog this Builder builds shares this one object, so later setter calls reach
         * dialogs already built.
         */
        private final PickerConfig mConfig = new PickerConfig();

        public Builder setCallBack(OnDateSetListener listener) {
            mConfig.mCallBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            mConfig.mCancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            mConfig.mSureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            mConfig.mTitleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            mConfig.mYear = text;
            return this;
        }

        public Builder setMonthText(String text) {
            mConfig.mMonth = text;
            return this;
        }

        public Builder setDayText(String text) {
            mConfig.mDay = text;
            return this;
        }

        public Builder setHourText(String text) {
            return this;
        }

        public Builder setMinuteText(String text) {
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setType(Type type) {
            return this;
        }

        /**
         * Bounds the year list, the month and day lists, and the initial selection.
         */
        public Builder setMaxMillseconds(long millseconds) {
            mConfig.mMaxMillseconds = millseconds;
            return this;
        }

        /**
         * Sets where both rows start until a range has been confirmed.
         */
        public Builder setCurrentMillseconds(long millseconds) {
            mConfig.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setThemeColor(int color) {
            mConfig.mThemeColor = color;
            return this;
        }

        public Builder setLineColor(int color) {
            mConfig.mLineColor = color;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            mConfig.mNormalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            mConfig.mSelectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            mConfig.mTextSize = size;
            return this;
        }

        public TimePickerDialog build() {
            TimePickerDialog dialog = new TimePickerDialog();
            // Replaces the default config the dialog created for itself.
            dialog.mConfig = mConfig;
            return dialog;
        }
    }
}
