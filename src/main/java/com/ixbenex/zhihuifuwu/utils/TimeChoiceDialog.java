/*
 * Builds a bottom-anchored date picker from three wheel views and writes the chosen date back into
 * a text field. The year and month wheels get fixed label lists, and any change on either rebuilds
 * the day wheel for that month's length. A date string seeds the wheels, and confirming turns the
 * three wheel indexes back into a date in the same format. The indexes map directly: the year
 * index plus the minimum year, the month index as the zero-based Calendar month, and the day index
 * plus one.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.datatimedialog.utils.PickerContants;
import com.ixbenex.zhihuifuwu.timeDialog.LoopListener;
import com.ixbenex.zhihuifuwu.timeDialog.LoopView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class TimeChoiceDialog {
    private static final int MIN_YEAR = PickerContants.DEFAULT_MIN_YEAR;

    /**
     * Opens a bottom dialog with year, month and day wheels (years 2015-2064) set to initialDate
     * ("yyyy-MM-dd", today when it does not parse). Confirm writes the date into target in the
     * same format; both buttons close the dialog.
     */
    public static void timeDialogShow(Activity activity, final EditText target, String initialDate) {
        final Dialog dialog = new Dialog(activity, R.style.picker_dialog);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_time_choice, null);
        final LoopView year = view.findViewById(R.id.picker_loop_year);
        final LoopView month = view.findViewById(R.id.picker_loop_month);
        final LoopView day = view.findViewById(R.id.picker_loop_day);
        final String dayUnit = activity.getString(R.string.picker_day);
        // Each label is the formatted number followed by the unit string.
        year.setArrayList(numbers(MIN_YEAR, PickerContants.YEAR_COUNT, "%d", activity.getString(R.string.picker_year)));
        month.setArrayList(numbers(1, 12, PickerContants.FORMAT, activity.getString(R.string.picker_month)));
        // The month index passes straight to GregorianCalendar because both count from zero.
        // Example: index 1 is February, so the day list gets 28 or 29 entries depending on the
        // year.
        LoopListener refreshDays = index -> day.setArrayList(numbers(1, new GregorianCalendar(MIN_YEAR + year.getCurrentItem(),
                month.getCurrentItem(), 1).getActualMaximum(Calendar.DAY_OF_MONTH), PickerContants.FORMAT, dayUnit));
        year.setListener(refreshDays);
        month.setListener(refreshDays);

        // The same formatter parses the input and formats the result, so both use one pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(initialDate));
        } catch (ParseException ignored) {
        }
        // The year index is the calendar year minus the minimum year, so a year below the minimum
        // gives a negative index.
        year.setCurrentItem(calendar.get(Calendar.YEAR) - MIN_YEAR);
        month.setCurrentItem(calendar.get(Calendar.MONTH));
        // Calendar counts days from 1, while the wheel counts from 0.
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);

        ((TextView) view.findViewById(R.id.picker_title)).setText(R.string.picker_choose_date);
        view.findViewById(R.id.picker_cancel).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.picker_sure).setOnClickListener(v -> {
            // The date is rebuilt from the wheel indexes at confirm time, not taken from the
            // initial value.
            target.setText(format.format(new GregorianCalendar(MIN_YEAR + year.getCurrentItem(),
                    month.getCurrentItem(), day.getCurrentItem() + 1).getTime()));
            dialog.dismiss();
        });
        dialog.setContentView(view);
        // Touching outside closes the dialog without writing to the target.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // Full width and content height, combined with bottom gravity, place the picker as a strip
        // along the bottom of the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Returns count consecutive labels starting at first. Example: numbers(1, 12, fmt, unit) gives
     * labels for 1 through 12. String.format here uses the default locale.
     */
    private static ArrayList<String> numbers(int first, int count, String format, String unit) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = first; i < first + count; i++) {
            list.add(String.format(format, i) + unit);
        }
        return list;
    }
}
