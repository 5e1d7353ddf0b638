/*
 * Handler that routes timer messages to its LoopView on the handler's thread: 1000 redraws, 2000
 * calls LoopView.b, and 3000 calls c.
 */
package com.ixbenex.zhihuifuwu.timeDialog;

import android.os.Handler;
import android.os.Message;

final class MessageHandler extends Handler {
	final LoopView loopView;

	MessageHandler(LoopView loopview) {
		super();
		loopView = loopview;
	}

	public final void handleMessage(Message paramMessage) {
		if (paramMessage.what == 1000) {
			loopView.invalidate();
		}
		if (paramMessage.what == 2000) {
			LoopView.b(loopView);
		} else if (paramMessage.what == 3000) {
			loopView.c();
		}
		super.handleMessage(paramMessage);
	}
}
