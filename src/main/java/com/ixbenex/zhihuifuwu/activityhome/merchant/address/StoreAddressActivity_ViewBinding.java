/*
 * Connects a StoreAddressActivity to its layout. The constructor finds each required view in
 * source and casts it into the activity's fields. It gives the complete button, the address field
 * and the back row a debounced click listener that forwards to onViewClicked. The three clicked
 * views are kept in fields so that unbind can detach their listeners.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class StoreAddressActivity_ViewBinding<T extends StoreAddressActivity> implements Unbinder {
  protected T target;

  private View view2131755835;

  private View view2131755865;

  private View view2131755838;

  @UiThread
  public StoreAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A required lookup fails if the view is absent, and the quoted text names the field or method
    // that needed it.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    view2131755865 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_address_sheng, "field 'etAddressSheng' and method 'onViewClicked'");
    target.etAddressSheng = Utils.castView(view, R.id.et_address_sheng, "field 'etAddressSheng'", EditText.class);
    view2131755835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddressDetails = Utils.findRequiredViewAsType(source, R.id.et_address_details, "field 'etAddressDetails'", EditText.class);
    // The back row only takes clicks and has no field on the activity, so just its listener
    // reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131755838 = view;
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
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.etAddressSheng = null;
    target.etAddressDetails = null;

    // Detach each listener so it no longer reaches the activity, then drop the view reference.
    view2131755865.setOnClickListener(null);
    view2131755865 = null;
    view2131755835.setOnClickListener(null);
    view2131755835 = null;
    view2131755838.setOnClickListener(null);
    view2131755838 = null;

    this.target = null;
  }
}
