/*
 * Connects LowerDailiActivity's annotated fields to views found by id in the source view, and
 * sends back-button clicks to onViewClicked. The constructor must run before the activity uses any
 * bound field. unbind sets those fields to null and removes the click listener.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.lower;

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

public class LowerDailiActivity_ViewBinding<T extends LowerDailiActivity> implements Unbinder {
  protected T target;

  private View view2131493510;

  @UiThread
  public LowerDailiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvLowerAddsum = Utils.findRequiredViewAsType(source, R.id.tv_lower_addsum, "field 'tvLowerAddsum'", TextView.class);
    target.lowerListview = Utils.findRequiredViewAsType(source, R.id.lower_listview, "field 'lowerListview'", ListView.class);
    target.llLowerNodata = Utils.findRequiredViewAsType(source, R.id.ll_lower_nodata, "field 'llLowerNodata'", LinearLayout.class);
    target.flowRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_refreshLayout, "field 'flowRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
    // A debouncing listener ignores a click that comes right after another, so a double tap calls
    // finish only once.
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvLowerAddsum = null;
    target.lowerListview = null;
    target.llLowerNodata = null;
    target.flowRefreshLayout = null;

    // Removing the listener stops the back view from keeping a reference to the activity.
    view2131493510.setOnClickListener(null);
    view2131493510 = null;

    this.target = null;
  }
}
