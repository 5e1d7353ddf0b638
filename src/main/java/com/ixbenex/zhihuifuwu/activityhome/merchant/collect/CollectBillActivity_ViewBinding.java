/*
 * Connects CollectBillActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's matching field, and it routes clicks on the back, time and
 * type headers to onViewClicked. unbind reverses this by clearing those fields and listeners, and
 * it may be called only once per binding.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.collect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixbenex.zhihuifuwu.R;

public class CollectBillActivity_ViewBinding<T extends CollectBillActivity> implements Unbinder {

    /**
     * Activity being bound; it is set to null at the end of unbind, which is how a second unbind
     * is detected.
     */
    protected T target;
    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View llBassBackView;
    private View llCollectTimeView;
    private View llCollectTypeView;

    @UiThread
    public CollectBillActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the layout lacks the id or the view has
        // another type, so the layout and the fields must stay in step.
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_time, "field 'tvCollectTime'", TextView.class);
        target.tvHideStartTime = Utils.findRequiredViewAsType(source, R.id.tv_hide_start_time, "field 'tvHideStartTime'", TextView.class);
        target.tvHideEndTime = Utils.findRequiredViewAsType(source, R.id.tv_hide_end_time, "field 'tvHideEndTime'", TextView.class);
        target.llCollectHideTime = Utils.findRequiredViewAsType(source, R.id.ll_collect_hide_time, "field 'llCollectHideTime'", LinearLayout.class);
        target.ivCollectTime = Utils.findRequiredViewAsType(source, R.id.iv_collect_time, "field 'ivCollectTime'", ImageView.class);
        target.tvCollectType = Utils.findRequiredViewAsType(source, R.id.tv_collect_type, "field 'tvCollectType'", TextView.class);
        target.ivCollectType = Utils.findRequiredViewAsType(source, R.id.iv_collect_type, "field 'ivCollectType'", ImageView.class);
        target.collectListview = Utils.findRequiredViewAsType(source, R.id.collect_listview, "field 'collectListview'", ListView.class);
        target.llCollectNodata = Utils.findRequiredViewAsType(source, R.id.ll_collect_nodata, "field 'llCollectNodata'", LinearLayout.class);
        target.flowRefreshLayout = Utils.findRequiredViewAsType(source, R.id.flow_refreshLayout, "field 'flowRefreshLayout'", SmartRefreshLayout.class);

        View view;
        view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
        llBassBackView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one call, so a quick
        // double tap does not open the picker or popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect_time, "method 'onViewClicked'");
        llCollectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_collect_type, "method 'onViewClicked'");
        llCollectTypeView = view;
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
        // A second unbind throws here, because the first one left target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the fields keeps the activity from holding on to views after unbind.
        target.tvBaseTitle = null;
        target.tvCollectTime = null;
        target.tvHideStartTime = null;
        target.tvHideEndTime = null;
        target.llCollectHideTime = null;
        target.ivCollectTime = null;
        target.tvCollectType = null;
        target.ivCollectType = null;
        target.collectListview = null;
        target.llCollectNodata = null;
        target.flowRefreshLayout = null;

        // Listeners are removed before the references are dropped, because each listener captures
        // target.
        llBassBackView.setOnClickListener(null);
        llBassBackView = null;
        llCollectTimeView.setOnClickListener(null);
        llCollectTimeView = null;
        llCollectTypeView.setOnClickListener(null);
        llCollectTypeView = null;

        this.target = null;
    }
}
