/*
 * On every layout pass of a root view, compares the visible window frame with the full root
 * height. When the hidden part crosses a quarter of that height, it flips the opened flag and
 * notifies each registered listener once per change.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells when the soft keyboard opens or closes, from the height the root view loses.
 */
public class SoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View root;
    private final List<SoftKeyboardStateListener> listeners = new ArrayList<>();
    /**
     * Holds the last reported state, so listeners hear only transitions and not every layout.
     */
    private boolean opened;

    public SoftKeyboardStateHelper(View root) {
        this.root = root;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        // Example: a root height of 2000 and a visible frame of 1200 leave 800 hidden, which is
        // above the 500 threshold, so opened fires with 800.
        int hidden = root.getRootView().getHeight() - visible.height();
        // More than a quarter of the screen hidden means the keyboard is up.
        if (!opened && hidden > root.getRootView().getHeight() / 4) {
            opened = true;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardOpened(hidden);
            }
        } else if (opened && hidden < root.getRootView().getHeight() / 4) {
            // Closing needs the hidden part strictly below the quarter; at exactly the quarter,
            // neither branch runs and the state holds.
            opened = false;
            for (SoftKeyboardStateListener listener : listeners) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
