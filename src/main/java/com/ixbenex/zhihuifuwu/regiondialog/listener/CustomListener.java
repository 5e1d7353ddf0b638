/*
 * Single-method callback that is handed a View through customLayout.
 */
package com.ixbenex.zhihuifuwu.regiondialog.listener;

import android.view.View;

public interface CustomListener {
	void customLayout(View v);
}
