/*
 * Butter Knife binder that assigns SearchBranchActivity's view fields from the given source view
 * and routes clicks on the cancel text to onViewClicked. unbind reverses this wiring and may run
 * only once.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class SearchBranchActivity_ViewBinding<T extends SearchBranchActivity> implements Unbinder {
  protected T target;

  private View tvSearchCancelView;

  @UiThread
  public SearchBranchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must match these fields.
    target.ivSearchHide = Utils.findRequiredViewAsType(source, R.id.iv_search_hide, "field 'ivSearchHide'", ImageView.class);
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'tvSearchCancel' and method 'onViewClicked'");
    target.tvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'tvSearchCancel'", TextView.class);
    // The cancel view is kept so unbind can remove its click listener.
    tvSearchCancelView = view;
    // The debouncing listener ignores a click that arrives right after another before doClick
    // forwards the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchListview = Utils.findRequiredViewAsType(source, R.id.search_listview, "field 'searchListview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchHide = null;
    target.etSearchContent = null;
    target.tvSearchCancel = null;
    target.searchListview = null;

    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;

    this.target = null;
  }
}
