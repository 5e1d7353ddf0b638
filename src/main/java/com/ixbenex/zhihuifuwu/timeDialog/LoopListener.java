/*
 * Single-method callback that receives a selected item index as an int.
 */
package com.ixbenex.zhihuifuwu.timeDialog;

public interface LoopListener {
	public void onItemSelect(int index);
}
