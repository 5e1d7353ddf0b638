// Small stand-in for the PopWindow library (com.hmy.popwindow, not the library): only the members
// this app calls, including the app's own setOnClickDissmiss addition.
package com.hmy.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A full-width drop-down under an anchor view over android.widget.PopupWindow. A tap outside or
 * Back closes it, as does dismiss(); every close calls the onClickDissmiss callback.
 */
public class PopWindow {
    public enum PopWindowStyle { PopDown }

    /** Told when the window closes (a tap outside, Back, or dismiss()). */
    public interface onClickDissmiss {
        void myOnClickDissmiss();
    }

    private final PopupWindow window;
    private onClickDissmiss onDismiss;

    private PopWindow(View content) {
        window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onDismiss != null) {
                    onDismiss.myOnClickDissmiss();
                }
            }
        });
    }

    public void setOnClickDissmiss(onClickDissmiss listener) {
        onDismiss = listener;
    }

    public void dismiss() {
        window.dismiss();
    }

    public static class Builder {
        private final Activity activity;
        private View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /** Only PopDown (a drop-down under the anchor) is provided. */
        public Builder setStyle(PopWindowStyle style) {
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        /** Shows the view below the anchor and returns the open window. */
        public PopWindow show(View anchor) {
            PopWindow pop = new PopWindow(view != null ? view : new View(activity));
            pop.window.showAsDropDown(anchor);
            return pop;
        }
    }
}
