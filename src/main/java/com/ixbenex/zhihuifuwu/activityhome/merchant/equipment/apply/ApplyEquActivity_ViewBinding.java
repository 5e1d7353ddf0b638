/*
 * Wires ApplyEquActivity to its layout. The constructor finds each required view by id, stores it
 * in the activity's fields, and gives the four clickable views a debouncing listener that forwards
 * to onViewClicked. The clickable views are also kept here so that unbind can detach their
 * listeners. unbind then nulls every field the constructor set.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.apply;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class ApplyEquActivity_ViewBinding<T extends ApplyEquActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a second call.
   */
  protected T target;

  private View etAppTypeView;

  private View etAppAddressView;

  private View llBassBackView;

  private View butCommitView;

  @UiThread
  public ApplyEquActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The description string is used only in the exception thrown when the layout lacks this view
    // id.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_app_type, "field 'etAppType' and method 'onViewClicked'");
    // castView checks that the found view is an EditText and uses the same description in its
    // error.
    target.etAppType = Utils.castView(view, R.id.et_app_type, "field 'etAppType'", EditText.class);
    etAppTypeView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAppName = Utils.findRequiredViewAsType(source, R.id.et_app_name, "field 'etAppName'", EditText.class);
    target.etAppPhone = Utils.findRequiredViewAsType(source, R.id.et_app_phone, "field 'etAppPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_app_address, "field 'etAppAddress' and method 'onViewClicked'");
    target.etAppAddress = Utils.castView(view, R.id.et_app_address, "field 'etAppAddress'", EditText.class);
    etAppAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edAppDetails = Utils.findRequiredViewAsType(source, R.id.ed_app_details, "field 'edAppDetails'", EditText.class);
    // The back row and the submit button have no field in the activity, so only this binder keeps
    // a reference, for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_commit, "method 'onViewClicked'");
    butCommitView = view;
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
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.etAppType = null;
    target.etAppName = null;
    target.etAppPhone = null;
    target.etAppAddress = null;
    target.edAppDetails = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    etAppTypeView.setOnClickListener(null);
    etAppTypeView = null;
    etAppAddressView.setOnClickListener(null);
    etAppAddressView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;
    butCommitView.setOnClickListener(null);
    butCommitView = null;

    this.target = null;
  }
}
