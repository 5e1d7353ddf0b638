/*
 * Connects ExtensionCodeActivity's fields and clicks to its layout. The constructor looks up four
 * views by id, assigns them to the activity, then wires the back and copy views to onViewClicked.
 * unbind reverses this: it nulls the activity's fields and detaches the two listeners. The binding
 * can be unbound only once, because the target is null afterwards.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.RoundImageView;

public class ExtensionCodeActivity_ViewBinding<T extends ExtensionCodeActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so that unbind can remove their listeners.
   */
  private View llExtenBack;

  private View ivExtenCopy;

  @UiThread
  public ExtensionCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivExtenIcon = Utils.findRequiredViewAsType(source, R.id.iv_exten_icon, "field 'ivExtenIcon'", RoundImageView.class);
    target.tvExtenName = Utils.findRequiredViewAsType(source, R.id.tv_exten_name, "field 'tvExtenName'", TextView.class);
    target.ivExtenCode = Utils.findRequiredViewAsType(source, R.id.iv_exten_code, "field 'ivExtenCode'", ImageView.class);
    target.tvExtenActivation = Utils.findRequiredViewAsType(source, R.id.tv_exten_activation, "field 'tvExtenActivation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_exten_back, "method 'onViewClicked'");
    llExtenBack = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before its reset runs on the main
    // thread, so a burst of taps on back or copy reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_exten_copy, "method 'onViewClicked'");
    ivExtenCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivExtenIcon = null;
    target.tvExtenName = null;
    target.ivExtenCode = null;
    target.tvExtenActivation = null;

    llExtenBack.setOnClickListener(null);
    llExtenBack = null;
    ivExtenCopy.setOnClickListener(null);
    ivExtenCopy = null;

    this.target = null;
  }
}
