package com.ixbenex.zhihuifuwu.datatimedialog.listener;

import com.ixbenex.zhihuifuwu.datatimedialog.MonthDayrDialog;

/**
 * Callback for when a time has been selected.
 */
public interface OnMonthDaySetListener {
    /**
     * Called with the firing dialog and the picked value as one long.
     */
    void onDateSet(MonthDayrDialog picker, long millseconds);
}
