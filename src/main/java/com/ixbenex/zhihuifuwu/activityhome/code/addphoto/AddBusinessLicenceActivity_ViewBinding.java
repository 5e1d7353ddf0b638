/*
 * Wires AddBusinessLicenceActivity's views and clicks: the constructor looks up each id in the
 * source view, casts it into the matching target field, and routes clicks on six ids to
 * onViewClicked through debouncing listeners. The clickable views are also kept in this object's
 * own fields so that unbind can detach their listeners after clearing the target's fields, and a
 * second unbind throws.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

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

public class AddBusinessLicenceActivity_ViewBinding<T extends AddBusinessLicenceActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These references exist only so unbind can remove the click listeners it installed.
   */
  private View tvBaseCompleteView;

  private View ivBusinessPhotoView;

  private View ivBusinessDeleteView;

  private View ivBusinessOpenView;

  private View etBusinessTimeView;

  private View llBassBackView;

  @UiThread
  public AddBusinessLicenceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    // castView checks the found view against the declared type and fails with the field name if it
    // does not match.
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    tvBaseCompleteView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not open two
    // dialogs or finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_photo, "field 'ivBusinessPhoto' and method 'onViewClicked'");
    target.ivBusinessPhoto = Utils.castView(view, R.id.iv_business_photo, "field 'ivBusinessPhoto'", ImageView.class);
    ivBusinessPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_delete, "field 'ivBusinessDelete' and method 'onViewClicked'");
    target.ivBusinessDelete = Utils.castView(view, R.id.iv_business_delete, "field 'ivBusinessDelete'", ImageView.class);
    ivBusinessDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_open, "field 'ivBusinessOpen' and method 'onViewClicked'");
    target.ivBusinessOpen = Utils.castView(view, R.id.iv_business_open, "field 'ivBusinessOpen'", ImageView.class);
    ivBusinessOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBusinessTime = Utils.findRequiredViewAsType(source, R.id.ll_business_time, "field 'llBusinessTime'", LinearLayout.class);
    target.tvBusinessTime = Utils.findRequiredViewAsType(source, R.id.tv_business_time, "field 'tvBusinessTime'", TextView.class);
    target.etBusinessAccount = Utils.findRequiredViewAsType(source, R.id.et_business_account, "field 'etBusinessAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_business_time, "field 'etBusinessTime' and method 'onViewClicked'");
    target.etBusinessTime = Utils.castView(view, R.id.et_business_time, "field 'etBusinessTime'", EditText.class);
    etBusinessTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back area has no field on the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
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
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop its view references once bindings are cleared.
    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivBusinessPhoto = null;
    target.ivBusinessDelete = null;
    target.ivBusinessOpen = null;
    target.llBusinessTime = null;
    target.tvBusinessTime = null;
    target.etBusinessAccount = null;
    target.etBusinessTime = null;

    // Each listener is removed before the view reference is dropped, so the views no longer hold a
    // path back to the target.
    tvBaseCompleteView.setOnClickListener(null);
    tvBaseCompleteView = null;
    ivBusinessPhotoView.setOnClickListener(null);
    ivBusinessPhotoView = null;
    ivBusinessDeleteView.setOnClickListener(null);
    ivBusinessDeleteView = null;
    ivBusinessOpenView.setOnClickListener(null);
    ivBusinessOpenView = null;
    etBusinessTimeView.setOnClickListener(null);
    etBusinessTimeView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;

    this.target = null;
  }
}
