/*
 * Wires SettleModeActivity's fields to views found under the given root and routes clicks on five
 * views to onViewClicked. The constructor fills the fields and attaches a debouncing listener to
 * each clickable view, keeping each such view in a field so unbind can later detach it; unbind
 * nulls the activity's fields, removes those listeners and may run only once.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.mode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class SettleModeActivity_ViewBinding<T extends SettleModeActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; its being null is what makes a second unbind throw.
   */
  protected T target;

  /**
   * Clickable views kept only so unbind can clear their listeners.
   */
  private View view2131493510;

  private View view2131493439;

  private View view2131493443;

  private View view2131493445;

  private View view2131493444;

  @UiThread
  public SettleModeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw with the quoted description when the view is missing
    // from the layout.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The mode field is both a bound field and a click target, so the view is found once, then
    // cast and given a listener.
    view = Utils.findRequiredView(source, R.id.et_settle_mode, "field 'etSettleMode' and method 'onViewClicked'");
    target.etSettleMode = Utils.castView(view, R.id.et_settle_mode, "field 'etSettleMode'", EditText.class);
    view2131493439 = view;
    // DebouncingOnClickListener drops a repeat click that follows another too closely, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etSettlePhone = Utils.findRequiredViewAsType(source, R.id.et_settle_phone, "field 'etSettlePhone'", EditText.class);
    target.etSettleCode = Utils.findRequiredViewAsType(source, R.id.et_settle_code, "field 'etSettleCode'", EditText.class);
    target.tvSettleLine = Utils.findRequiredViewAsType(source, R.id.tv_settle_line, "field 'tvSettleLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settle_code, "field 'tvSettleCode' and method 'onViewClicked'");
    target.tvSettleCode = Utils.castView(view, R.id.tv_settle_code, "field 'tvSettleCode'", TextView.class);
    view2131493443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_xieyi, "field 'tvSetXieyi' and method 'onViewClicked'");
    target.tvSetXieyi = Utils.castView(view, R.id.tv_set_xieyi, "field 'tvSetXieyi'", TextView.class);
    view2131493444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and submit views have no field on the activity; only their listeners are kept here.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_settle, "method 'onViewClicked'");
    view2131493445 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.etSettleMode = null;
    target.etSettlePhone = null;
    target.etSettleCode = null;
    target.tvSettleLine = null;
    target.tvSettleCode = null;
    target.tvSetXieyi = null;

    // Clearing the listeners drops the anonymous listeners' hold on the activity.
    view2131493439.setOnClickListener(null);
    view2131493439 = null;
    view2131493443.setOnClickListener(null);
    view2131493443 = null;
    view2131493444.setOnClickListener(null);
    view2131493444 = null;
    view2131493510.setOnClickListener(null);
    view2131493510 = null;
    view2131493445.setOnClickListener(null);
    view2131493445 = null;

    this.target = null;
  }
}
