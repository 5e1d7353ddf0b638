package com.ixbenex.zhihuifuwu.datatimedialog;

/**
 * Placeholder for the month-day picker named by OnMonthDaySetListener; nothing opens it.
 */
public class MonthDayrDialog {
}
