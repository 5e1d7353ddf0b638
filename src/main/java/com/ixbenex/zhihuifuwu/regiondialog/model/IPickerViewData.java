package com.ixbenex.zhihuifuwu.regiondialog.model;

/**
 * Pickerview 中实现该接口的实体类将显示item的 getPickerViewText 方法的返回值
 */

public interface IPickerViewData {

	/**
	 * The returned string is the label the picker shows for this item.
	 */
	String getPickerViewText();
}
