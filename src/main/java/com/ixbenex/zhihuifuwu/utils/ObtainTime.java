/*
 * Formats the current clock time in fixed patterns; startTime and endTime return the same value.
 */
package com.ixbenex.zhihuifuwu.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ObtainTime {
    /** Today, "yyyy-MM-dd". */
    public static String startTime() {
        return now("yyyy-MM-dd");
    }

    /** Today, "yyyy-MM-dd". */
    public static String endTime() {
        return now("yyyy-MM-dd");
    }

    /** Now, "yyyy-MM-dd HH:mm:ss". */
    public static String endDataTime() {
        return now("yyyy-MM-dd HH:mm:ss");
    }

    /** Now, "yyyyMMddHHmmss". */
    public static String dataTime() {
        return now("yyyyMMddHHmmss");
    }

    private static String now(String pattern) {
        // A new formatter is made per call because SimpleDateFormat is not thread-safe. The
        // default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }
}
