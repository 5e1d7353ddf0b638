/*
 * Butter Knife binding for WithdrawActivity. The constructor finds each annotated view in source
 * and assigns it to the activity's field. For the six click targets it installs a
 * DebouncingOnClickListener that forwards to onViewClicked. The click views are also kept here so
 * unbind can detach their listeners. unbind then nulls the activity's fields and target, and a
 * second call throws IllegalStateException. Binding needs the layout already inflated, since each
 * required lookup throws when its id is missing from source.
 */
package com.ixbenex.zhihuifuwu.activityhome.reward.turnout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the binding as already undone.
   */
  protected T target;

  /**
   * Views carrying click listeners, kept so unbind can detach them; ll_bass_back, tv_with_change
   * and tv_with_whole are held only here, with no field on the activity.
   */
  private View tvBaseDetailView;
  private View llWithWeibangView;
  private View butWithView;
  private View llBassBackView;
  private View tvWithChangeView;
  private View tvWithWholeView;

  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    View view;
    // The description names both the field and the method, so the error for a missing view points
    // at every annotation that needs it.
    view = Utils.findRequiredView(source, R.id.tv_base_detail, "field 'tvBaseDetail' and method 'onViewClicked'");
    target.tvBaseDetail = Utils.castView(view, R.id.tv_base_detail, "field 'tvBaseDetail'", TextView.class);
    tvBaseDetailView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_with_weibang, "field 'llWithWeibang' and method 'onViewClicked'");
    target.llWithWeibang = Utils.castView(view, R.id.ll_with_weibang, "field 'llWithWeibang'", LinearLayout.class);
    llWithWeibangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithAli = Utils.findRequiredViewAsType(source, R.id.tv_with_ali, "field 'tvWithAli'", TextView.class);
    target.llWithYibang = Utils.findRequiredViewAsType(source, R.id.ll_with_yibang, "field 'llWithYibang'", LinearLayout.class);
    target.etWithMoney = Utils.findRequiredViewAsType(source, R.id.et_with_money, "field 'etWithMoney'", EditText.class);
    target.tvWithYue = Utils.findRequiredViewAsType(source, R.id.tv_with_yue, "field 'tvWithYue'", TextView.class);
    target.llWithYue = Utils.findRequiredViewAsType(source, R.id.ll_with_yue, "field 'llWithYue'", LinearLayout.class);
    target.tvWithError = Utils.findRequiredViewAsType(source, R.id.tv_with_error, "field 'tvWithError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.but_with, "field 'butWith' and method 'onViewClicked'");
    target.butWith = Utils.castView(view, R.id.but_with, "field 'butWith'", Button.class);
    butWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llWithMain = Utils.findRequiredViewAsType(source, R.id.ll_with_main, "field 'llWithMain'", LinearLayout.class);
    // This view has only a click handler and no activity field, so no castView step is needed.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_change, "method 'onViewClicked'");
    tvWithChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_whole, "method 'onViewClicked'");
    tvWithWholeView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseDetail = null;
    target.llWithWeibang = null;
    target.tvWithAli = null;
    target.llWithYibang = null;
    target.etWithMoney = null;
    target.tvWithYue = null;
    target.llWithYue = null;
    target.tvWithError = null;
    target.butWith = null;
    target.llWithMain = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity after unbind.
    tvBaseDetailView.setOnClickListener(null);
    tvBaseDetailView = null;
    llWithWeibangView.setOnClickListener(null);
    llWithWeibangView = null;
    butWithView.setOnClickListener(null);
    butWithView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;
    tvWithChangeView.setOnClickListener(null);
    tvWithChangeView = null;
    tvWithWholeView.setOnClickListener(null);
    tvWithWholeView = null;

    this.target = null;
  }
}
