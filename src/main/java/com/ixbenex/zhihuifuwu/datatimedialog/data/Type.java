package com.ixbenex.zhihuifuwu.datatimedialog.data;

/**
 * Picker modes; each constant decides which date and time fields can be chosen.
 */
public enum Type {
    ALL,            // 选择所有
    YEAR_MONTH_DAY,   // 选择年月日
    HOURS_MINS,        // 选择时间
    MONTH_DAY_HOUR_MIN,  // 选择月日时分
    YEAR_MONTH,          // 选择年月
    YEAR               // 选择年
}
