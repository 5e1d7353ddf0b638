/*
 * Fixed bounds for date-time picker fields, a default first year and a year count.
 */
package com.ixbenex.zhihuifuwu.datatimedialog.utils;

public class PickerContants {
    public static final int MIN_MONTH = 1;
    public static final int MAX_MONTH = 12;
    public static final int MIN_DAY = 1;
    public static final int MIN_HOUR = 0;
    public static final int MIN_MINUTE = 0;
    public static final int MAX_HOUR = 23;
    public static final int MAX_MINUTE = 59;
    public static final int DEFAULT_MIN_YEAR = 2015;
    public static final int YEAR_COUNT = 50;
    /**
     * Zero-pads to two digits: 5 formats as "05".
     */
    public static final String FORMAT = "%02d";
}
