/*
 * Single-method callback whose onDismiss receives one untyped Object argument.
 */
package com.ixbenex.zhihuifuwu.regiondialog.listener;

public interface OnDismissListener {
	/**
	 * 窗口消失回调
	 */
	void onDismiss(Object o);
}
