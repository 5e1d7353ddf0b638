/*
 * Connects AddEquipmentActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view in the source view and casts it into the target's field.
 * For the five clickable ids, it also attaches a debouncing listener that forwards the click to
 * onViewClicked. unbind reverses all of this by nulling the fields, detaching each listener and
 * dropping the target, and it may run only once.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class AddEquipmentActivity_ViewBinding<T extends AddEquipmentActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one view that received a click listener, kept only so that unbind
   * can remove that listener.
   */
  private View view2131493514;

  private View view2131493040;

  private View view2131493041;

  private View view2131493042;

  private View view2131493510;

  @UiThread
  public AddEquipmentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, so a removed or renamed view
    // fails at bind time instead of leaving a null field.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_base_conserve, "field 'tvBaseConserve' and method 'onViewClicked'");
    target.tvBaseConserve = Utils.castView(view, R.id.tv_base_conserve, "field 'tvBaseConserve'", TextView.class);
    view2131493514 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap on save does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_equ_store, "field 'etEquStore' and method 'onViewClicked'");
    target.etEquStore = Utils.castView(view, R.id.et_equ_store, "field 'etEquStore'", EditText.class);
    view2131493040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_equ_staff, "field 'etEquStaff' and method 'onViewClicked'");
    target.etEquStaff = Utils.castView(view, R.id.et_equ_staff, "field 'etEquStaff'", EditText.class);
    view2131493041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_equ_type, "field 'etEquType' and method 'onViewClicked'");
    target.etEquType = Utils.castView(view, R.id.et_equ_type, "field 'etEquType'", EditText.class);
    view2131493042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two inputs are only read, so they get fields but no listener.
    target.etEquXinghao = Utils.findRequiredViewAsType(source, R.id.et_equ_xinghao, "field 'etEquXinghao'", EditText.class);
    target.etEquMiyao = Utils.findRequiredViewAsType(source, R.id.et_equ_miyao, "field 'etEquMiyao'", EditText.class);
    // The back row has a click handler but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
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
    // A second call throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvBaseTitle = null;
    target.tvBaseConserve = null;
    target.etEquStore = null;
    target.etEquStaff = null;
    target.etEquType = null;
    target.etEquXinghao = null;
    target.etEquMiyao = null;

    // Detaching the listeners stops them from calling into the activity once it is unbound.
    view2131493514.setOnClickListener(null);
    view2131493514 = null;
    view2131493040.setOnClickListener(null);
    view2131493040 = null;
    view2131493041.setOnClickListener(null);
    view2131493041 = null;
    view2131493042.setOnClickListener(null);
    view2131493042 = null;
    view2131493510.setOnClickListener(null);
    view2131493510 = null;

    this.target = null;
  }
}
