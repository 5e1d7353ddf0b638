/*
 * Binds AddAgentActivity's annotated fields to views in the inflated layout. Clicks on the region
 * field, the confirm button and the back area all go to onViewClicked, which tells them apart by
 * view id. The constructor wires everything at once; unbind reverses it and works only once,
 * because it then clears target.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.add;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class AddAgentActivity_ViewBinding<T extends AddAgentActivity> implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the bindings as cleared.
     */
    protected T target;
    /**
     * Clicked views are kept here so unbind can remove their listeners; the back area gets a
     * listener but no field on the target.
     */
    private View viewEtAddRegion;
    private View viewButAddSure;
    private View viewLlBassBack;

    @UiThread

    public AddAgentActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // A missing id makes the lookup throw with the quoted description in its message, so a
        // layout change fails at bind time rather than on first use.
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.et_add_region, "field 'etAddRegion' and method 'onViewClicked'");
        target.etAddRegion = Utils.castView(view, R.id.et_add_region, "field 'etAddRegion'", EditText.class);
        viewEtAddRegion = view;
        // DebouncingOnClickListener drops a click that follows another before the next frame,
        // which damps double taps on confirm.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etAddRegionDetails = Utils.findRequiredViewAsType(source, R.id.et_add_region_details, "field 'etAddRegionDetails'", EditText.class);
        target.etAddAgentName = Utils.findRequiredViewAsType(source, R.id.et_add_agent_name, "field 'etAddAgentName'", EditText.class);
        target.etAddLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_add_login_phone, "field 'etAddLoginPhone'", EditText.class);
        target.etAddLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_add_login_pwd, "field 'etAddLoginPwd'", EditText.class);
        view = Utils.findRequiredView(source, R.id.but_add_sure, "field 'butAddSure' and method 'onViewClicked'");
        target.butAddSure = Utils.castView(view, R.id.but_add_sure, "field 'butAddSure'", Button.class);
        viewButAddSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only, so no cast or target field is needed.
        view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
        viewLlBassBack = view;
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
        // A second unbind throws here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBaseTitle = null;
        target.etAddRegion = null;
        target.etAddRegionDetails = null;
        target.etAddAgentName = null;
        target.etAddLoginPhone = null;
        target.etAddLoginPwd = null;
        target.butAddSure = null;

        // Listeners capture target, so they are removed before the view references are dropped,
        // and the views no longer hold the activity.
        viewEtAddRegion.setOnClickListener(null);
        viewEtAddRegion = null;
        viewButAddSure.setOnClickListener(null);
        viewButAddSure = null;
        viewLlBassBack.setOnClickListener(null);
        viewLlBassBack = null;

        this.target = null;
    }
}
