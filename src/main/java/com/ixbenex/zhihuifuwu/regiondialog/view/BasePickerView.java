package com.ixbenex.zhihuifuwu.regiondialog.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.regiondialog.utils.PickerViewAnimateUtil;

/**
 * A bottom sheet laid over the activity: show() adds the layout (which must hold a picker_content
 * view) to the window's decor view and slides the content in; dismiss() removes it at once.
 * Back closes it, and so does a touch outside the content when outSideCancelable is set.
 */
public class BasePickerView {
    protected final ViewGroup rootView;
    private final ViewGroup decorView;
    private onDialogDissmiss mDissmiss;

    public interface onDialogDissmiss {
        void myOnDialogDissmiss();
    }

    public BasePickerView(Activity activity, int layoutId, boolean outSideCancelable) {
        decorView = (ViewGroup) activity.getWindow().getDecorView();
        rootView = (ViewGroup) LayoutInflater.from(activity).inflate(layoutId, decorView, false);
        if (outSideCancelable) {
            rootView.setOnClickListener(v -> dismiss());
        }
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (event.getAction() == KeyEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        });
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView);
        rootView.requestFocus();
        rootView.findViewById(R.id.picker_content).startAnimation(AnimationUtils.loadAnimation(
                rootView.getContext(), PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true)));
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        decorView.removeView(rootView);
        if (mDissmiss != null) {
            mDissmiss.myOnDialogDissmiss();
        }
    }

    public void setOnDialogDissmiss(onDialogDissmiss listener) {
        mDissmiss = listener;
    }
}
