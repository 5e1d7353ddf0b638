/*
 * Callback interface that hands an AddPayProjectDialog result back as a millisecond value.
 */
package com.ixbenex.zhihuifuwu.datatimedialog.listener;

import com.ixbenex.zhihuifuwu.datatimedialog.wheel.AddPayProjectDialog;

public interface OnAddPayPrijectListener {
    void onDateSet(AddPayProjectDialog picker, long millseconds);
}
