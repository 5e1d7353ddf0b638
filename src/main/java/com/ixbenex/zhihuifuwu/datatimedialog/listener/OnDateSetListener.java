package com.ixbenex.zhihuifuwu.datatimedialog.listener;

import com.ixbenex.zhihuifuwu.datatimedialog.TimePickerDialog;

/**
 * Callback for when a time has been selected.
 */
public interface OnDateSetListener {
    /**
     * Gives back a range as two longs, start first, then end.
     */
    void onDateSet(TimePickerDialog picker, long startDateLong,long endDateLong);
}
