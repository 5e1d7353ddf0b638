package com.ixbenex.zhihuifuwu.regiondialog.adapter;

/**
 * The simpliest adapter interface
 */

public interface WheelAdapter<T> {

	/**
	 * Item count the wheel reads; getItem and indexOf work on positions inside this count.
	 */
	int getItemsCount();

	T getItem(int index);

	int indexOf(T o);
}
