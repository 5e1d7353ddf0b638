/*
 * Binds FlowerDetailsActivity's annotated fields and click handler to views found under a source
 * view. The constructor looks up each required view by id and assigns it to the matching field on
 * the target, then attaches a debouncing click listener to three containers, each forwarding to
 * onViewClicked. unbind reverses all of this: it nulls every field, removes the three listeners
 * and clears target. Because target is cleared, calling unbind a second time throws
 * IllegalStateException.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.flowerdetails;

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

public class FlowerDetailsActivity_ViewBinding<T extends FlowerDetailsActivity> implements Unbinder {
  /**
   * Held so that unbind can clear the activity's fields; a null value means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * The three view fields below keep the clickable containers only so that unbind can detach their
   * listeners.
   */
  private View view2131493510;

  private View view2131493173;

  private View view2131493180;

  @UiThread
  public FlowerDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // text names the field in that failure message.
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
    // Each container is stored before its listener is attached. All three forward to the same
    // onViewClicked, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
    // double tap on back triggers finish only once.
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
    // This guard is what makes a second unbind fail instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree once it is unbound.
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

    // Listeners are removed before the references are dropped, since the anonymous listeners hold
    // the target.
    view2131493510.setOnClickListener(null);
    view2131493510 = null;
    view2131493173.setOnClickListener(null);
    view2131493173 = null;
    view2131493180.setOnClickListener(null);
    view2131493180 = null;

    // target is cleared last so that the null check above detects any later call.
    this.target = null;
  }
}
