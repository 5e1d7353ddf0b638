/*
 * Connects AddBankPhotoActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view in the given root, stores it in the activity's field and routes
 * four clickable views to onViewClicked, while unbind undoes all of it. The clicked views are also
 * kept in private fields so that unbind can detach their listeners. The constructor must run after
 * the layout is set, as ButterKnife.bind does in onCreate.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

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

public class AddBankPhotoActivity_ViewBinding<T extends AddBankPhotoActivity> implements Unbinder {
  protected T target;

  private View viewIvBankZhengCamera;

  private View viewIvBankFanCamera;

  private View viewTvBaseComplete;

  private View viewLlBassBack;

  @UiThread
  public AddBankPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent or the view has another type, so a layout change
    // fails at bind time rather than later with a null field.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    target.ivBankZheng = Utils.findRequiredViewAsType(source, R.id.iv_bank_zheng, "field 'ivBankZheng'", ImageView.class);
    target.tvBankZheng = Utils.findRequiredViewAsType(source, R.id.tv_bank_zheng, "field 'tvBankZheng'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_bank_zheng_camera, "field 'ivBankZhengCamera' and method 'onViewClicked'");
    target.ivBankZhengCamera = Utils.castView(view, R.id.iv_bank_zheng_camera, "field 'ivBankZhengCamera'", LinearLayout.class);
    viewIvBankZhengCamera = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a double tap opens the photo dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBankFan = Utils.findRequiredViewAsType(source, R.id.iv_bank_fan, "field 'ivBankFan'", ImageView.class);
    target.tvBankFan = Utils.findRequiredViewAsType(source, R.id.tv_bank_fan, "field 'tvBankFan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_bank_fan_camera, "field 'ivBankFanCamera' and method 'onViewClicked'");
    target.ivBankFanCamera = Utils.castView(view, R.id.iv_bank_fan_camera, "field 'ivBankFanCamera'", LinearLayout.class);
    viewIvBankFanCamera = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    viewTvBaseComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back container has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    viewLlBassBack = view;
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
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.ivBankZheng = null;
    target.tvBankZheng = null;
    target.ivBankZhengCamera = null;
    target.ivBankFan = null;
    target.tvBankFan = null;
    target.ivBankFanCamera = null;
    target.tvBaseComplete = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewIvBankZhengCamera.setOnClickListener(null);
    viewIvBankZhengCamera = null;
    viewIvBankFanCamera.setOnClickListener(null);
    viewIvBankFanCamera = null;
    viewTvBaseComplete.setOnClickListener(null);
    viewTvBaseComplete = null;
    viewLlBassBack.setOnClickListener(null);
    viewLlBassBack = null;

    // Clearing target last marks the binding as used up, which the check at the start of unbind
    // relies on.
    this.target = null;
  }
}
