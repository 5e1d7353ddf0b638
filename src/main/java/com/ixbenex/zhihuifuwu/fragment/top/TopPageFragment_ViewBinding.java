/*
 * Binds and clears TopPageFragment's web view field. The constructor looks up x5_webview in the
 * given root view and fails if the view is missing or of another type. unbind clears both that
 * field and the stored target.
 */
package com.ixbenex.zhihuifuwu.fragment.top;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.x5webview.X5WebView;

public class TopPageFragment_ViewBinding <T extends TopPageFragment> implements Unbinder {
    protected T target;

    @UiThread
    public TopPageFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5WebView'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.x5WebView = null;

        this.target = null;
    }
}
