/*
 * Connects SearchMerchantActivity's annotated fields to views under the given root and sends
 * clicks on the clear button and the cancel text to onViewClicked. The constructor must run before
 * the activity uses those fields, and unbind releases fields and listeners exactly once.
 */
package com.ixbenex.zhihuifuwu.activityhome.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbenex.zhihuifuwu.R;

public class SearchMerchantActivity_ViewBinding<T extends SearchMerchantActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as released.
   */
  protected T target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View llSearchDeleteView;

  private View tvSearchCancelView;

  @UiThread
  public SearchMerchantActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredView throws with the given description if the id is not in the layout, so a
    // layout missing any of these views fails at bind time.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_search_delete, "field 'llSearchDelete' and method 'onViewClicked'");
    target.llSearchDelete = Utils.castView(view, R.id.ll_search_delete, "field 'llSearchDelete'", LinearLayout.class);
    llSearchDeleteView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchListview = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", ListView.class);
    target.flowRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_refreshLayout, "field 'flowRefreshLayout'", SmartRefreshLayout.class);
    target.llMerchNodata = Utils.findRequiredViewAsType(source, R.id.ll_merch_nodata, "field 'llMerchNodata'", LinearLayout.class);
    // The cancel text has a click handler but no field, so its view is held only for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "method 'onViewClicked'");
    tvSearchCancelView = view;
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
    // A second unbind throws because the first already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearchContent = null;
    target.llSearchDelete = null;
    target.searchListview = null;
    target.flowRefreshLayout = null;
    target.llMerchNodata = null;

    // Listeners are removed before the references are dropped so the views no longer point back at
    // the activity.
    llSearchDeleteView.setOnClickListener(null);
    llSearchDeleteView = null;
    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;

    this.target = null;
  }
}
