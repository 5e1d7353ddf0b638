/*
 * Binds FlowerBillActivity's annotated fields to views from the layout and routes back-button
 * clicks to onViewClicked. unbind reverses every assignment and may be called at most once per
 * binding.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flower;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbenex.zhihuifuwu.R;

public class FlowerBillActivity_ViewBinding<T extends FlowerBillActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it installed.
   */
  private View llBassBack;

  @UiThread
  public FlowerBillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup fails if the id is missing or the view has another type, naming the
    // field in the message.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.flowListview = Utils.findRequiredViewAsType(source, R.id.flow_listview, "field 'flowListview'", ListView.class);
    target.llFlowNodata = Utils.findRequiredViewAsType(source, R.id.ll_flow_nodata, "field 'llFlowNodata'", LinearLayout.class);
    target.flowRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_refreshLayout, "field 'flowRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBack = view;
    // The debouncing listener drops rapid repeat taps before calling finish through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled below and throws instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.flowListview = null;
    target.llFlowNodata = null;
    target.flowRefreshLayout = null;

    llBassBack.setOnClickListener(null);
    llBassBack = null;

    this.target = null;
  }
}
