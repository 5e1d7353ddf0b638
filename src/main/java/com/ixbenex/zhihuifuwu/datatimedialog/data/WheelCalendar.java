package com.ixbenex.zhihuifuwu.datatimedialog.data;

import java.util.Calendar;

/**
 * A point in time split into the fields the pickers compare; month and day start at 1.
 */
public class WheelCalendar {
    public int year, month, day, hour;

    public WheelCalendar(long millseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
    }
}
