/*
 * Connects CollectDetailsActivity's annotated fields and its click method to views found in a
 * source view, and disconnects them again. The constructor looks up each field's view by id and
 * type. It then attaches debouncing click listeners to the back, payment and other-information
 * rows, each of which calls target.onViewClicked. unbind must run at most once after construction:
 * it nulls the fields, removes the three listeners and drops the target.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collectdetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class CollectDetailsActivity_ViewBinding<T extends CollectDetailsActivity> implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Back row view, kept so unbind can remove its listener; the next two fields hold the payment
   * and other-information rows.
   */
  private View view2131493510;

  private View view2131493173;

  private View view2131493180;

  @UiThread
  public CollectDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, so the layout must contain every bound id. The quoted string names the field in
    // that error.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.tvDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_details_type, "field 'tvDetailsType'", TextView.class);
    target.ivDetailsBill = Utils.findRequiredViewAsType(source, R.id.iv_details_bill, "field 'ivDetailsBill'", ImageView.class);
    target.tvDetailsMode = Utils.findRequiredViewAsType(source, R.id.tv_details_mode, "field 'tvDetailsMode'", TextView.class);
    target.tvDetailsMoney = Utils.findRequiredViewAsType(source, R.id.tv_details_money, "field 'tvDetailsMoney'", TextView.class);
    target.tvDetailsJiesuan = Utils.findRequiredViewAsType(source, R.id.tv_details_jiesuan, "field 'tvDetailsJiesuan'", TextView.class);
    target.tvDetailsActual = Utils.findRequiredViewAsType(source, R.id.tv_details_actual, "field 'tvDetailsActual'", TextView.class);
    target.llDetailsHide = Utils.findRequiredViewAsType(source, R.id.ll_details_hide, "field 'llDetailsHide'", LinearLayout.class);
    target.ivDetailsOther = Utils.findRequiredViewAsType(source, R.id.iv_details_other, "field 'ivDetailsOther'", ImageView.class);
    target.tvOtherStore = Utils.findRequiredViewAsType(source, R.id.tv_other_store, "field 'tvOtherStore'", TextView.class);
    target.tvOtherStaff = Utils.findRequiredViewAsType(source, R.id.tv_other_staff, "field 'tvOtherStaff'", TextView.class);
    target.llDeStaff = Utils.findRequiredViewAsType(source, R.id.ll_de_staff, "field 'llDeStaff'", LinearLayout.class);
    target.tvOtherTime = Utils.findRequiredViewAsType(source, R.id.tv_other_time, "field 'tvOtherTime'", TextView.class);
    target.tvOtherOrder = Utils.findRequiredViewAsType(source, R.id.tv_other_order, "field 'tvOtherOrder'", TextView.class);
    target.tvOtherType = Utils.findRequiredViewAsType(source, R.id.tv_other_type, "field 'tvOtherType'", TextView.class);
    target.tvOtherInfo = Utils.findRequiredViewAsType(source, R.id.tv_other_info, "field 'tvOtherInfo'", TextView.class);
    target.llDeInfo = Utils.findRequiredViewAsType(source, R.id.ll_de_info, "field 'llDeInfo'", LinearLayout.class);
    target.llOtherHide = Utils.findRequiredViewAsType(source, R.id.ll_other_hide, "field 'llOtherHide'", LinearLayout.class);
    // The three click views are looked up without a type check, and all route to the same
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been dispatched,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_bill, "method 'onViewClicked'");
    view2131493173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_details_other, "method 'onViewClicked'");
    view2131493180 = view;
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
    // A second call finds target null and throws IllegalStateException rather than clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields lets the activity's views be released after unbinding.
    target.tvBaseTitle = null;
    target.tvTotalMoney = null;
    target.tvDetailsType = null;
    target.ivDetailsBill = null;
    target.tvDetailsMode = null;
    target.tvDetailsMoney = null;
    target.tvDetailsJiesuan = null;
    target.tvDetailsActual = null;
    target.llDetailsHide = null;
    target.ivDetailsOther = null;
    target.tvOtherStore = null;
    target.tvOtherStaff = null;
    target.llDeStaff = null;
    target.tvOtherTime = null;
    target.tvOtherOrder = null;
    target.tvOtherType = null;
    target.tvOtherInfo = null;
    target.llDeInfo = null;
    target.llOtherHide = null;

    // Listeners are removed before the references are dropped, because the anonymous listeners
    // capture target.
    view2131493510.setOnClickListener(null);
    view2131493510 = null;
    view2131493173.setOnClickListener(null);
    view2131493173 = null;
    view2131493180.setOnClickListener(null);
    view2131493180 = null;

    this.target = null;
  }
}
