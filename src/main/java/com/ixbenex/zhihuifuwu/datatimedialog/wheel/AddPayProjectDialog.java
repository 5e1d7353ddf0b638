package com.ixbenex.zhihuifuwu.datatimedialog.wheel;

/**
 * Placeholder for the dialog named by OnAddPayPrijectListener; nothing opens it.
 */
public class AddPayProjectDialog {
}
