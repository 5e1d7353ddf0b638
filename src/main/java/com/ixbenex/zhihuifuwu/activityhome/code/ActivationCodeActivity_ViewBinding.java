/*
 * Connects ActivationCodeActivity to its inflated layout. The constructor looks up five views into
 * the activity's fields and puts click listeners on three views, all of which forward to
 * onViewClicked. Those three views are also kept here so that unbind can detach their listeners.
 * unbind may run only once: it nulls the activity's fields, removes the listeners and drops the
 * target.
 */
package com.ixbenex.zhihuifuwu.activityhome.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.utils.RoundImageView;

public class ActivationCodeActivity_ViewBinding<T extends ActivationCodeActivity> implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second call is detected.
   */
  protected T target;

  private View llCodeMoreView;

  private View llCodeBackView;

  private View ivCodeCopyView;

  @UiThread
  public ActivationCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the layout lacks the id or the view has another type, naming
    // the field in the message.
    target.ivCodeIcon = Utils.findRequiredViewAsType(source, R.id.iv_code_icon, "field 'ivCodeIcon'", RoundImageView.class);
    target.tvCodeName = Utils.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
    target.ivCodeCode = Utils.findRequiredViewAsType(source, R.id.iv_code_code, "field 'ivCodeCode'", ImageView.class);
    target.tvCodeActivation = Utils.findRequiredViewAsType(source, R.id.tv_code_activation, "field 'tvCodeActivation'", TextView.class);
    // ll_code_more is both a bound field and a click source, so the view is fetched once, cast for
    // the field and also given a listener.
    view = Utils.findRequiredView(source, R.id.ll_code_more, "field 'llCodeMore' and method 'onViewClicked'");
    target.llCodeMore = Utils.castView(view, R.id.ll_code_more, "field 'llCodeMore'", LinearLayout.class);
    llCodeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and copy views are not fields of the activity; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.ll_code_back, "method 'onViewClicked'");
    llCodeBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code_copy, "method 'onViewClicked'");
    ivCodeCopyView = view;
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
    // A second unbind throws instead of doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivCodeIcon = null;
    target.tvCodeName = null;
    target.ivCodeCode = null;
    target.tvCodeActivation = null;
    target.llCodeMore = null;

    // Removing the listeners stops the views from holding the activity through the forwarding
    // listeners.
    llCodeMoreView.setOnClickListener(null);
    llCodeMoreView = null;
    llCodeBackView.setOnClickListener(null);
    llCodeBackView = null;
    ivCodeCopyView.setOnClickListener(null);
    ivCodeCopyView = null;

    this.target = null;
  }
}
