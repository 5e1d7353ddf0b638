/*
 * Shows or hides the soft keyboard for a given text field through the input method service.
 */
package com.ixbenex.zhihuifuwu.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CallKeyboardUtils {
    public static void hideSoftKeyboard(EditText editText, Activity activity) {
        // Hiding works through the field's window token, so the field must be attached to a window
        // for this to act on it.
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(EditText editText, Activity activity) {
        // The field is focused first because the input method shows for the focused view, and
        // SHOW_IMPLICIT lets the system decline.
        editText.requestFocus();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
