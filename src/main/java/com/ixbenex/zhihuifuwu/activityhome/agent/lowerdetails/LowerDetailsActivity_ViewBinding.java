/*
 * Binds the detail layout's views to LowerDetailsActivity's fields and routes four clickable views
 * to its single onViewClicked, which switches on the view id. The constructor must run after the
 * layout is inflated, because every lookup is required. unbind reverses all of this and may be
 * called only once.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lowerdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class LowerDetailsActivity_ViewBinding<T extends LowerDetailsActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind uses that null to detect the repeat.
   */
  protected T target;

  /**
   * Each clickable view is kept so unbind can detach its listener without searching the layout
   * again.
   */
  private View view2131493510;

  private View view2131493105;

  private View view2131493517;

  private View view2131493108;

  @UiThread
  public LowerDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // description names the field in that error.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // ll_bass_more is both a bound field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_bass_more, "field 'llBassMore' and method 'onViewClicked'");
    target.llBassMore = Utils.castView(view, R.id.ll_bass_more, "field 'llBassMore'", LinearLayout.class);
    view2131493517 = view;
    // DebouncingOnClickListener drops a click that comes right after another debounced click. A
    // double tap therefore cannot, for example, start ActivationCodeActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentDetaRegion = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_region, "field 'tvAgentDetaRegion'", TextView.class);
    target.tvAgentDetaRegionDeta = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_region_deta, "field 'tvAgentDetaRegionDeta'", TextView.class);
    target.tvAgentDetaName = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_name, "field 'tvAgentDetaName'", TextView.class);
    target.tvAgentDetaPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_phone, "field 'tvAgentDetaPhone'", TextView.class);
    target.tvAgentDetaType = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_type, "field 'tvAgentDetaType'", TextView.class);
    target.tvAgentDetaShangji = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_shangji, "field 'tvAgentDetaShangji'", TextView.class);
    // The back, activation and merchant views are click targets only and get no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_jihuo, "method 'onViewClicked'");
    view2131493105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_shanghu, "method 'onViewClicked'");
    view2131493108 = view;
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
    // Calling unbind twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.llBassMore = null;
    target.tvAgentDetaRegion = null;
    target.tvAgentDetaRegionDeta = null;
    target.tvAgentDetaName = null;
    target.tvAgentDetaPhone = null;
    target.tvAgentDetaType = null;
    target.tvAgentDetaShangji = null;

    // Clearing the listeners stops these views from holding a reference back to the activity
    // through target.
    view2131493510.setOnClickListener(null);
    view2131493510 = null;
    view2131493105.setOnClickListener(null);
    view2131493105 = null;
    view2131493517.setOnClickListener(null);
    view2131493517 = null;
    view2131493108.setOnClickListener(null);
    view2131493108 = null;

    this.target = null;
  }
}
