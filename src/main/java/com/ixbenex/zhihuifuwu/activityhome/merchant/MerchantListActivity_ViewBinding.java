/*
 * Binds a MerchantListActivity layout's views to the activity's fields and routes clicks on four
 * of its views to the activity's onViewClicked. The constructor looks up each view in source by
 * id, casting it to the field's type; the description string names the field or method in the
 * error raised when a view is missing. The four clickable views are kept in fields so that unbind
 * can later detach their listeners. unbind clears the fields and listeners and can run only once
 * per binding.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbenex.zhihuifuwu.R;

public class MerchantListActivity_ViewBinding<T extends MerchantListActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these four view fields exists only so unbind can reach the view again and remove its
   * click listener.
   */
  private View view2131493319;

  private View view2131493320;

  private View view2131493321;

  private View view2131493324;

  @UiThread
  public MerchantListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused as a scratch reference for each clickable view before it is stored in its own field.
    View view;
    target.tvMerchAgent = Utils.findRequiredViewAsType(source, R.id.tv_merch_agent, "field 'tvMerchAgent'", TextView.class);
    target.ivMerchAgent = Utils.findRequiredViewAsType(source, R.id.iv_merch_agent, "field 'ivMerchAgent'", ImageView.class);
    target.tvAgentState = Utils.findRequiredViewAsType(source, R.id.tv_agent_state, "field 'tvAgentState'", TextView.class);
    target.ivAgentState = Utils.findRequiredViewAsType(source, R.id.iv_agent_state, "field 'ivAgentState'", ImageView.class);
    target.merchListview = Utils.findRequiredViewAsType(source, R.id.merch_listview, "field 'merchListview'", ListView.class);
    target.llMerchNodata = Utils.findRequiredViewAsType(source, R.id.ll_merch_nodata, "field 'llMerchNodata'", LinearLayout.class);
    target.flowRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_refreshLayout, "field 'flowRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_merch_back, "method 'onViewClicked'");
    view2131493319 = view;
    // Every clickable view forwards to the same onViewClicked, so the activity must tell the
    // sender apart by p0's id; the debouncing listener filters rapid repeat clicks before doClick
    // runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_merch_search, "method 'onViewClicked'");
    view2131493320 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_merch_agent, "method 'onViewClicked'");
    view2131493321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_state, "method 'onViewClicked'");
    view2131493324 = view;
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
    // target is nulled at the end of unbind, so a second call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMerchAgent = null;
    target.ivMerchAgent = null;
    target.tvAgentState = null;
    target.ivAgentState = null;
    target.merchListview = null;
    target.llMerchNodata = null;
    target.flowRefreshLayout = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target and would otherwise keep the activity reachable from its views.
    view2131493319.setOnClickListener(null);
    view2131493319 = null;
    view2131493320.setOnClickListener(null);
    view2131493320 = null;
    view2131493321.setOnClickListener(null);
    view2131493321 = null;
    view2131493324.setOnClickListener(null);
    view2131493324 = null;

    // Cleared last so that the null check above marks this binding as finished.
    this.target = null;
  }
}
