/*
 * Binds MeInfoActivity's annotated views from an inflated layout and wires clicks on six views to
 * its onViewClicked. The constructor looks up each required view by id, assigns the activity's
 * fields, keeps each clickable view in a private field and attaches a DebouncingOnClickListener to
 * it. unbind reverses this: it nulls the activity's view fields, detaches each stored listener and
 * drops the target, so a second unbind throws. Construction must happen before the activity
 * touches any of those view fields.
 */
package com.ixbenex.zhihuifuwu.activityme;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class MeInfoActivity_ViewBinding<T extends MeInfoActivity> implements Unbinder {
    /**
     * Becomes null after unbind; unbind checks this to detect a repeated call.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can remove their listeners. They are set in the
     * constructor and cleared in unbind.
     */
    private View view2131493512;
    private View view2131493514;
    private View view2131493300;
    private View view2131493510;
    private View view2131493306;
    private View view2131493307;

    @UiThread
    public MeInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type. The
        // quoted text names the field in that error message.
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        View view;
        // One lookup serves both the field and the click handler, and castView then checks the
        // type.
        view = Utils.findRequiredView(source, R.id.tv_base_modify, "field 'tvBaseModify' and method 'onViewClicked'");
        target.tvBaseModify = Utils.castView(view, R.id.tv_base_modify, "field 'tvBaseModify'", TextView.class);
        view2131493512 = view;
        // The debouncing listener ignores a click that follows another too quickly, so a rapid
        // double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_base_conserve, "field 'tvBaseConserve' and method 'onViewClicked'");
        target.tvBaseConserve = Utils.castView(view, R.id.tv_base_conserve, "field 'tvBaseConserve'", TextView.class);
        view2131493514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_info_address, "field 'etInfoAddress' and method 'onViewClicked'");
        target.etInfoAddress = Utils.castView(view, R.id.et_info_address, "field 'etInfoAddress'", EditText.class);
        view2131493300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etInfoDetails = Utils.findRequiredViewAsType(source, R.id.et_info_details, "field 'etInfoDetails'", EditText.class);
        target.etInfoName = Utils.findRequiredViewAsType(source, R.id.et_info_name, "field 'etInfoName'", EditText.class);
        target.etInfoPhone = Utils.findRequiredViewAsType(source, R.id.et_info_phone, "field 'etInfoPhone'", EditText.class);
        target.etInfoRole = Utils.findRequiredViewAsType(source, R.id.et_info_role, "field 'etInfoRole'", EditText.class);
        target.etInfoUserName = Utils.findRequiredViewAsType(source, R.id.et_info_user_name, "field 'etInfoUserName'", EditText.class);
        // These views are bound only for clicks and have no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
        view2131493510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_info_jihuo, "method 'onViewClicked'");
        view2131493306 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_info_tuozhan, "method 'onViewClicked'");
        view2131493307 = view;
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
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBaseTitle = null;
        target.tvBaseModify = null;
        target.tvBaseConserve = null;
        target.etInfoAddress = null;
        target.etInfoDetails = null;
        target.etInfoName = null;
        target.etInfoPhone = null;
        target.etInfoRole = null;
        target.etInfoUserName = null;

        // Detaching the listeners stops the views from holding the activity through target.
        view2131493512.setOnClickListener(null);
        view2131493512 = null;
        view2131493514.setOnClickListener(null);
        view2131493514 = null;
        view2131493300.setOnClickListener(null);
        view2131493300 = null;
        view2131493510.setOnClickListener(null);
        view2131493510 = null;
        view2131493306.setOnClickListener(null);
        view2131493306 = null;
        view2131493307.setOnClickListener(null);
        view2131493307 = null;

        this.target = null;
    }
}
