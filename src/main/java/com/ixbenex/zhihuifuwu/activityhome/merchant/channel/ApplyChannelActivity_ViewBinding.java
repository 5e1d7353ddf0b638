/*
 * Connects ApplyChannelActivity to its layout through ButterKnife. The constructor looks up the
 * title, list and empty view by id into the activity's fields and wires the back view to
 * onViewClicked; unbind undoes both.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.channel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class ApplyChannelActivity_ViewBinding<T extends ApplyChannelActivity> implements Unbinder {
    protected T target;
    private View view2131493510;

    @UiThread
    public ApplyChannelActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain all three views.
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.applyListview = Utils.findRequiredViewAsType(source, R.id.apply_listview, "field 'applyListview'", ListView.class);
        target.llApplyNodata = Utils.findRequiredViewAsType(source, R.id.ll_apply_nodata, "field 'llApplyNodata'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
        // The back view is kept so that unbind can detach its listener.
        view2131493510 = view;
        // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double
        // tap calls onViewClicked once.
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
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvBaseTitle = null;
        target.applyListview = null;
        target.llApplyNodata = null;

        view2131493510.setOnClickListener(null);
        view2131493510 = null;

        this.target = null;
    }
}
