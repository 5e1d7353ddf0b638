/*
 * Static helpers: one compares a WheelCalendar's leading fields against given values, the other
 * hides views.
 */
package com.ixbenex.zhihuifuwu.datatimedialog.utils;

import android.view.View;

import com.ixbenex.zhihuifuwu.datatimedialog.data.WheelCalendar;

public class Utils {
    /**
     * Compares year, then month, day and hour, one field per supplied value; e.g. values (2020, 5)
     * checks only year and month.
     */
    public static boolean isTimeEquals(WheelCalendar startDate, int... values) {
        boolean isEqual = false;
        // Zero values, or more than four, match no case and yield false.
        switch (values.length) {
            case 1:
                isEqual = startDate.year == values[0];
                break;
            case 2:
                isEqual = startDate.year == values[0]
                        && startDate.month == values[1];
                break;
            case 3:
                isEqual = startDate.year == values[0]
                        && startDate.month == values[1]
                        && startDate.day == values[2];
                break;
            case 4:
                isEqual = startDate.year == values[0]
                        && startDate.month == values[1]
                        && startDate.day == values[2]
                        && startDate.hour == values[3];
                break;
        }
        return isEqual;
    }

    public static void hideViews(View... views){
        for (int i = 0;i < views.length;i ++){
            // GONE removes the view from layout rather than only making it invisible.
            views[i].setVisibility(View.GONE);
        }
    }
}
