/*
 * Wires BusinessLicenceActivity's annotated fields to views in a source tree and routes clicks on
 * six views to its onViewClicked. The constructor looks up each view, casts it to the field's type
 * and keeps the six clickable views in fields of its own. unbind later clears their listeners and
 * nulls the activity's fields. unbind can run only once, because it nulls target at the end.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class BusinessLicenceActivity_ViewBinding<T extends BusinessLicenceActivity> implements Unbinder {
  /**
   * The activity is held until unbind, which also marks the bindings as cleared.
   */
  protected T target;

  private View view2131493510;

  private View view2131493511;

  private View view2131493029;

  private View view2131493027;

  private View view2131493031;

  private View view2131493028;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType throw if a view is
   * missing, and the quoted description names the field or method in that error.
   */
  @UiThread
  public BusinessLicenceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    view2131493511 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself, so a rapid double
    // tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_photo, "field 'ivBusinessPhoto' and method 'onViewClicked'");
    target.ivBusinessPhoto = Utils.castView(view, R.id.iv_business_photo, "field 'ivBusinessPhoto'", ImageView.class);
    view2131493027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_delete, "field 'ivBusinessDelete' and method 'onViewClicked'");
    target.ivBusinessDelete = Utils.castView(view, R.id.iv_business_delete, "field 'ivBusinessDelete'", ImageView.class);
    view2131493028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_open, "field 'ivBusinessOpen' and method 'onViewClicked'");
    target.ivBusinessOpen = Utils.castView(view, R.id.iv_business_open, "field 'ivBusinessOpen'", ImageView.class);
    view2131493029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views have no click handling, so they are assigned without being kept for
    // listener removal.
    target.llBusinessTime = Utils.findRequiredViewAsType(source, R.id.ll_business_time, "field 'llBusinessTime'", LinearLayout.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.etBusinessAccount = Utils.findRequiredViewAsType(source, R.id.et_business_account, "field 'etBusinessAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_business_time, "field 'etBusinessTime' and method 'onViewClicked'");
    target.etBusinessTime = Utils.castView(view, R.id.et_business_time, "field 'etBusinessTime'", EditText.class);
    view2131493031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view has no field in the activity. It is kept here only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivBusinessPhoto = null;
    target.ivBusinessDelete = null;
    target.ivBusinessOpen = null;
    target.llBusinessTime = null;
    target.tvBusinessTime = null;
    target.etBusinessAccount = null;
    target.etBusinessTime = null;

    // Removing each listener stops the views from holding anonymous listeners that reference the
    // activity.
    view2131493511.setOnClickListener(null);
    view2131493511 = null;
    view2131493027.setOnClickListener(null);
    view2131493027 = null;
    view2131493028.setOnClickListener(null);
    view2131493028 = null;
    view2131493029.setOnClickListener(null);
    view2131493029 = null;
    view2131493031.setOnClickListener(null);
    view2131493031 = null;
    view2131493510.setOnClickListener(null);
    view2131493510 = null;

    this.target = null;
  }
}
