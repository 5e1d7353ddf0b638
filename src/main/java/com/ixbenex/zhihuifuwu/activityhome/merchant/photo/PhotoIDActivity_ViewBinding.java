/*
 * Connects PhotoIDActivity's layout to its fields and sends clicks on the back, complete and two
 * camera views to onViewClicked. The constructor must run before the activity uses its view
 * fields. unbind clears the fields and listeners, and a second call throws.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.photo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class PhotoIDActivity_ViewBinding<T extends PhotoIDActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields keep the clicked views so that unbind can remove their listeners; the
   * numbers in their names carry no meaning the code relies on.
   */
  private View view2131493511;

  private View view2131493510;

  private View view2131493035;

  private View view2131493038;

  @UiThread
  public PhotoIDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw an exception naming the field if the view is missing
    // from the layout or has another type.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // The complete view is both stored in a field and used as a click source, so one lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    view2131493511 = view;
    // A debouncing listener ignores further clicks on debounced views until the current click has
    // been handled, so a double tap does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivPhotoZheng = Utils.findRequiredViewAsType(source, R.id.iv_photo_zheng, "field 'ivPhotoZheng'", ImageView.class);
    target.ivPhotoFan = Utils.findRequiredViewAsType(source, R.id.iv_photo_fan, "field 'ivPhotoFan'", ImageView.class);
    target.tvPhotoZheng = Utils.findRequiredViewAsType(source, R.id.tv_photo_zheng, "field 'tvPhotoZheng'", TextView.class);
    target.tvPhotoFan = Utils.findRequiredViewAsType(source, R.id.tv_photo_fan, "field 'tvPhotoFan'", TextView.class);
    // The back view is only a click source; the activity has no field for it, so it is kept only
    // here.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    view2131493510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_zheng_camera, "method 'onViewClicked'");
    view2131493035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_photo_fan_camera, "method 'onViewClicked'");
    view2131493038 = view;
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
    // A null target means unbind has already run, so a repeated call fails rather than
    // dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivPhotoZheng = null;
    target.ivPhotoFan = null;
    target.tvPhotoZheng = null;
    target.tvPhotoFan = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the activity.
    view2131493511.setOnClickListener(null);
    view2131493511 = null;
    view2131493510.setOnClickListener(null);
    view2131493510 = null;
    view2131493035.setOnClickListener(null);
    view2131493035 = null;
    view2131493038.setOnClickListener(null);
    view2131493038 = null;

    this.target = null;
  }
}
