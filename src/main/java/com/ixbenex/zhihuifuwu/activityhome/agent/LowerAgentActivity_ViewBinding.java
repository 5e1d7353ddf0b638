/*
 * Binds views from the activity layout into the activity's fields and routes clicks on the back,
 * add and promotion-code views to onViewClicked through debouncing listeners. Required lookups
 * fail with an exception naming the field or method when a view is missing. unbind clears the
 * fields and listeners and can run only once.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent;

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

public class LowerAgentActivity_ViewBinding<T extends LowerAgentActivity> implements Unbinder {
  /**
   * target is set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * These three fields keep the clickable views so unbind can detach their listeners.
   */
  private View view2131493516;

  private View view2131493510;

  private View view2131493292;

  @UiThread
  public LowerAgentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The add view is both a bound field and a click source, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.ll_bass_add, "field 'llBassAdd' and method 'onViewClicked'");
    target.llBassAdd = Utils.castView(view, R.id.ll_bass_add, "field 'llBassAdd'", LinearLayout.class);
    view2131493516 = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks before they reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentAddsum = Utils.findRequiredViewAsType(source, R.id.tv_agent_addsum, "field 'tvAgentAddsum'", TextView.class);
    target.agentListview = Utils.findRequiredViewAsType(source, R.id.agent_listview, "field 'agentListview'", ListView.class);
    target.llBillNodata = Utils.findRequiredViewAsType(source, R.id.ll_bill_nodata, "field 'llBillNodata'", LinearLayout.class);
    target.flowRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_refreshLayout, "field 'flowRefreshLayout'", SmartRefreshLayout.class);
    // The back and promotion-code views are bound only for clicks; the activity has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_lower, "method 'onViewClicked'");
    view2131493292 = view;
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
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.llBassAdd = null;
    target.tvAgentAddsum = null;
    target.agentListview = null;
    target.llBillNodata = null;
    target.flowRefreshLayout = null;

    // Detaching the listeners removes the views' references to the activity through the click
    // callbacks.
    view2131493516.setOnClickListener(null);
    view2131493516 = null;
    view2131493510.setOnClickListener(null);
    view2131493510 = null;
    view2131493292.setOnClickListener(null);
    view2131493292 = null;

    this.target = null;
  }
}
