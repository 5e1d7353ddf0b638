/*
 * Wires AddStoreAddressActivity to its layout. The constructor finds the four required views by id
 * and stores them in the activity's fields. It also hooks the complete button, the region field
 * and the back area to onViewClicked through debouncing click listeners. The three clickable views
 * are kept in fields so unbind can remove their listeners. unbind clears the activity's fields and
 * listeners and may run once; a second call throws IllegalStateException.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addresscode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class AddStoreAddressActivity_ViewBinding<T extends AddStoreAddressActivity> implements Unbinder {
  protected T target;

  private View view2131493511;

  private View view2131493089;

  private View view2131493510;

  @UiThread
  public AddStoreAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // tv_base_complete is both a bound field and a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    view2131493511 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address_sheng, "field 'etAddressSheng' and method 'onViewClicked'");
    target.etAddressSheng = Utils.castView(view, R.id.et_address_sheng, "field 'etAddressSheng'", EditText.class);
    view2131493089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'etAddressDetails'", EditText.class);
    // The back area only takes a click and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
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
    // target is set to null at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.etAddressSheng = null;
    target.etAddressDetails = null;

    view2131493511.setOnClickListener(null);
    view2131493511 = null;
    view2131493089.setOnClickListener(null);
    view2131493089 = null;
    view2131493510.setOnClickListener(null);
    view2131493510 = null;

    this.target = null;
  }
}
