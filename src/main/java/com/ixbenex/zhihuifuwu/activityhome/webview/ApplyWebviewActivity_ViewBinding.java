/*
 * Connects ApplyWebviewActivity's two view fields and its back-button click handler to views in a
 * given layout, and undoes those connections on unbind.
 */
package com.ixbenex.zhihuifuwu.activityhome.webview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.x5webview.X5WebView;

public class ApplyWebviewActivity_ViewBinding<T extends ApplyWebviewActivity> implements Unbinder {
  protected T target;

  private View llBassBackView;

  @UiThread
  public ApplyWebviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout lacking
    // these views fails at bind time instead of later through a null field.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.x5WebView = Utils.findRequiredViewAsType(source, R.id.x5_webview, "field 'x5WebView'", X5WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws. Nulling the fields, the listener and the target drops the references
    // to the views and the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.x5WebView = null;

    llBassBackView.setOnClickListener(null);
    llBassBackView = null;

    this.target = null;
  }
}
