/*
 * Looks up the views of AddPhotoIDActivity's layout, stores them in its fields and sends clicks on
 * four views to onViewClicked, where the view id picks the action. The clickable views are kept in
 * the view fields so unbind can detach their listeners. unbind clears every field it set and
 * throws if it is called a second time.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addphoto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class AddPhotoIDActivity_ViewBinding<T extends AddPhotoIDActivity> implements Unbinder {
  protected T target;

  private View view2131493511;

  private View view2131493510;

  private View view2131493035;

  private View view2131493038;

  @UiThread
  public AddPhotoIDActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    // tv_base_complete is both a bound field and a click target, so one lookup serves both and the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.tv_base_complete, "field 'tvBaseComplete' and method 'onViewClicked'");
    target.tvBaseComplete = Utils.castView(view, R.id.tv_base_complete, "field 'tvBaseComplete'", TextView.class);
    view2131493511 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled, so
    // a quick double tap does not open the photo dialog twice.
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
    // target is set to null at the end of unbind, so a repeat call fails here instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.tvBaseComplete = null;
    target.ivPhotoZheng = null;
    target.ivPhotoFan = null;
    target.tvPhotoZheng = null;
    target.tvPhotoFan = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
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
