package com.ixbenex.zhihuifuwu.datatimedialog.wheel;

/**
 * Wheel scrolled listener interface.
 * <p>The onScrollingStarted() method is called when the wheel is just beginning to be scrolled.
 * The onScrollingFinished() method is called when the wheel has just stopped scrolling
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started
	 * <p>
	 *     The onScrollingStarted() method is called when the wheel is just beginning to scrolled.
	 * </p>
	 * @param wheel the wheel view whose state has changed
	 */
	void onScrollingStarted(WheelView wheel);
	/**
	 * Callback method to be invoked when scrolling ended
	 * <p>
	 *     The onScrollingFinished() method is called when the wheel has just stopped scrolling
	 * </p>
	 * @param wheel the wheel view whose state has changed
	 */
	void onScrollingFinished(WheelView wheel);	
}
