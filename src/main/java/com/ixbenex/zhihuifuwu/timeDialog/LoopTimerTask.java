/*
 * Timer task that plays a fling on a LoopView. Each run moves totalScrollY by one step of a
 * shrinking speed and posts message 1000. Once the speed is spent, it cancels its Timer and posts
 * 2000.
 */
package com.ixbenex.zhihuifuwu.timeDialog;

import java.util.Timer;
import java.util.TimerTask;

final class LoopTimerTask extends TimerTask {
	/**
	 * Holds a sentinel until the first run replaces it with the start speed, capped at plus or
	 * minus 2000.
	 */
	float velocity = 2.14748365E9F;
	final float startVelocity;

	final Timer timer;

	final LoopView loopView;

	LoopTimerTask(LoopView loopview, float f, Timer timer1) {
		super();
		this.loopView = loopview;
		this.startVelocity = f;
		this.timer = timer1;
	}

	public final void run() {
		if (this.velocity == 2.14748365E9F) {
			if (java.lang.Math.abs(this.startVelocity) > 2000F) {
				if (this.startVelocity > 0.0F) {
					this.velocity = 2000F;
				} else {
					this.velocity = -2000F;
				}
			} else {
				this.velocity = this.startVelocity;
			}
		}
		if (java.lang.Math.abs(velocity) < 0 || java.lang.Math.abs(velocity) > 20) {
			// The step is a hundredth of the speed: 2000 moves 20 px, and each tick cuts the speed
			// by 20, so a full fling lasts 99 ticks.
			int i = (int) ((this.velocity * 10F) / 1000F);
			this.loopView.totalScrollY -= i;
			if (!loopView.isLoop) {
				// Without looping, reaching either end pins totalScrollY there and sets the speed
				// to plus or minus 40. The step below cuts that to 20, so the next tick stops.
				if (this.loopView.totalScrollY <= (int) ((float) (-this.loopView.positon) * ((float) loopView.l * loopView.h))) {
					this.velocity = 40;
					this.loopView.totalScrollY = (int) ((float) (-this.loopView.positon) * ((float) loopView.l * loopView.h));
				} else if (this.loopView.totalScrollY >= (int) ((float) ((this.loopView.arrayList.size() - 1) - this.loopView.positon) * ((float) loopView.l * loopView.h))) {
					this.loopView.totalScrollY = (int) ((float) ((this.loopView.arrayList.size() - 1) - this.loopView.positon) * ((float) loopView.l * loopView.h));
					this.velocity = -40;
				}
			}
			if (this.velocity < 0.0F) {
				this.velocity = this.velocity + 20F;
			} else {
				this.velocity = this.velocity - 20F;
			}
			this.loopView.handler.sendEmptyMessage(1000);
		} else {
			this.timer.cancel();
			this.loopView.handler.sendEmptyMessage(2000);
		}
	}
}
