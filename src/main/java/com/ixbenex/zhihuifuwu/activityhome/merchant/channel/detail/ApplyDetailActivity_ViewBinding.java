/*
 * Connects ApplyDetailActivity's annotated fields to views found under a root view, and routes
 * clicks on the apply button and on the back view to onViewClicked. The constructor fails if any
 * required view is missing or has the wrong type. unbind reverses every assignment and listener
 * and may be called only once.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class ApplyDetailActivity_ViewBinding<T extends ApplyDetailActivity> implements Unbinder {

    protected T target;

    /**
     * Both clickable views are kept so that unbind can remove their listeners.
     */
    private View viewBtApplyShenqing;
    private View viewLlBassBack;

    @UiThread
    public ApplyDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tv_apply_detail_company = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_company, "field 'tv_apply_detail_company'", TextView.class);
        target.tv_apply_detail_content = Utils.findRequiredViewAsType(source, R.id.tv_apply_detail_content, "field 'tv_apply_detail_content'", TextView.class);
        target.tv_apply_error = Utils.findRequiredViewAsType(source, R.id.tv_apply_error, "field 'tv_apply_error'", TextView.class);
        target.lv_apply_detail = Utils.findRequiredViewAsType(source, R.id.lv_apply_detail, "field 'lv_apply_detail'", ListView.class);
        target.lt_apply_error = Utils.findRequiredViewAsType(source, R.id.lt_apply_error, "field 'lt_apply_error'", LinearLayout.class);
        View view;
        // Found once as a plain View because it serves both as a field, after the cast, and as a
        // click source.
        view = Utils.findRequiredView(source, R.id.bt_apply_shenqing, "field 'bt_apply_shenqing' and method 'onViewClicked'");
        target.bt_apply_shenqing = Utils.castView(view, R.id.bt_apply_shenqing, "field 'bt_apply_shenqing'", Button.class);
        viewBtApplyShenqing = view;
        // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back view gets only a click handler; the activity has no field for it.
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
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBaseTitle = null;
        target.tv_apply_detail_company = null;
        target.tv_apply_detail_content = null;
        target.tv_apply_error = null;
        target.lv_apply_detail = null;
        target.lt_apply_error = null;
        target.bt_apply_shenqing = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        viewBtApplyShenqing.setOnClickListener(null);
        viewBtApplyShenqing = null;
        viewLlBassBack.setOnClickListener(null);
        viewLlBassBack = null;

        this.target = null;
    }
}
