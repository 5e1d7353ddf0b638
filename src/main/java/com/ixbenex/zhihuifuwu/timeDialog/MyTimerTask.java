/*
 * Timer task that scrolls a LoopView 10 px per tick until it reaches targetIndex. It posts 1000
 * after each step and 2000 once the distance is used up.
 */
package com.ixbenex.zhihuifuwu.timeDialog;

import java.util.Timer;
import java.util.TimerTask;

final class MyTimerTask extends TimerTask {
	float distance = 2.14748365E9F;
	float speed = 0.0F;

	final int targetIndex;

	final LoopView loopView;

	final Timer timer;

	MyTimerTask(LoopView loopview, int i, Timer timer1) {
		super();
		this.loopView = loopview;
		this.targetIndex = i;
		this.timer = timer1;
	}

	public final void run() {
		if (this.distance == 2.14748365E9F) {
			this.distance = (float) (this.targetIndex - LoopView.getSelectItem(loopView)) * ((float) loopView.l * loopView.h);
			if (this.targetIndex > LoopView.getSelectItem(loopView)) {
				this.speed = -1000F;
			} else {
				this.speed = 1000F;
			}
		}

		if (java.lang.Math.abs(this.distance) < 1.0F) {
			this.timer.cancel();
			this.loopView.handler.sendEmptyMessage(2000);
		} else {
			int i = (int) ((this.speed * 10F) / 1000F);
			int k = i;
			// The last step is clipped to what is left: with 25 px to go it moves 10, 10, then 5,
			// reaching 0 so the next run stops.
			if (java.lang.Math.abs(this.distance) < java.lang.Math.abs(i)) {
				k = (int) (distance * -1);
			}
			loopView.totalScrollY -= k;
			this.distance = this.distance + k;
			this.loopView.handler.sendEmptyMessage(1000);
		}
	}
}
