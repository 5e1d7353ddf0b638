/*
 * Maps a gravity value and an in/out flag to an animation resource ID.
 */
package com.ixbenex.zhihuifuwu.regiondialog.utils;

import android.view.Gravity;

import com.ixbenex.zhihuifuwu.R;

public class PickerViewAnimateUtil {

	private static final int INVALID = -1;

	/**
	 * 获取Dialog 进入 退出动画资源
	 * @param isInAnimation 是否是进入资源
	 * @return 资源ID
	 */
	public static int getAnimationResource(int gravity,boolean isInAnimation){
		int res = INVALID;
		// Only Gravity.BOTTOM is matched; any other gravity returns -1.
		switch (gravity){
			case Gravity.BOTTOM:
				res = isInAnimation ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
				break;
		}
		return res;
	}

}
