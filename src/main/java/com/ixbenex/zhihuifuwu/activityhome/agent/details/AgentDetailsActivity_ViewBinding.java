/*
 * Connects AgentDetailsActivity's layout to its fields and its click handler, and later undoes
 * that link. The constructor looks up views by id in the source view and stores ten of them in the
 * activity's fields. It also attaches a listener that forwards to onViewClicked to six clickable
 * views. unbind may run only once after construction: it clears the activity fields, detaches the
 * six listeners and drops the target.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixbenex.zhihuifuwu.R;

public class AgentDetailsActivity_ViewBinding<T extends AgentDetailsActivity> implements Unbinder {
  /**
   * This stays non-null from construction until unbind, which uses null here to detect a second
   * call.
   */
  protected T target;

  /**
   * These six views are kept only so unbind can remove the listener each one was given. Three of
   * them (back, jihuo, shanghu) have no matching activity field.
   */
  private View llBassMoreView;
  private View llAgentDetaTuozhanView;
  private View llAgentDetaYewuyuanView;
  private View llBassBackView;
  private View llAgentDetaJihuoView;
  private View llAgentDetaShanghuView;

  @UiThread
  public AgentDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. So a layout change that drops one of these ids fails here rather than later.
    target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
    View view;
    // The ll_bass_more view is both stored in a field and given a listener, which is why the
    // lookup message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.ll_bass_more, "field 'llBassMore' and method 'onViewClicked'");
    target.llBassMore = Utils.castView(view, R.id.ll_bass_more, "field 'llBassMore'", LinearLayout.class);
    llBassMoreView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentDetaRegion = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_region, "field 'tvAgentDetaRegion'", TextView.class);
    target.tvAgentDetaRegionDeta = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_region_deta, "field 'tvAgentDetaRegionDeta'", TextView.class);
    target.tvAgentDetaName = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_name, "field 'tvAgentDetaName'", TextView.class);
    target.tvAgentDetaPhone = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_phone, "field 'tvAgentDetaPhone'", TextView.class);
    target.tvAgentDetaType = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_type, "field 'tvAgentDetaType'", TextView.class);
    target.tvAgentDetaShangji = Utils.findRequiredViewAsType(source, R.id.tv_agent_deta_shangji, "field 'tvAgentDetaShangji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_tuozhan, "field 'llAgentDetaTuozhan' and method 'onViewClicked'");
    target.llAgentDetaTuozhan = Utils.castView(view, R.id.ll_agent_deta_tuozhan, "field 'llAgentDetaTuozhan'", LinearLayout.class);
    llAgentDetaTuozhanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_yewuyuan, "field 'llAgentDetaYewuyuan' and method 'onViewClicked'");
    target.llAgentDetaYewuyuan = Utils.castView(view, R.id.ll_agent_deta_yewuyuan, "field 'llAgentDetaYewuyuan'", LinearLayout.class);
    llAgentDetaYewuyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, jihuo and shanghu views only get a listener, and onViewClicked tells them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.ll_bass_back, "method 'onViewClicked'");
    llBassBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_jihuo, "method 'onViewClicked'");
    llAgentDetaJihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_deta_shanghu, "method 'onViewClicked'");
    llAgentDetaShanghuView = view;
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
    // A second unbind fails here, because target is set to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBaseTitle = null;
    target.llBassMore = null;
    target.tvAgentDetaRegion = null;
    target.tvAgentDetaRegionDeta = null;
    target.tvAgentDetaName = null;
    target.tvAgentDetaPhone = null;
    target.tvAgentDetaType = null;
    target.tvAgentDetaShangji = null;
    target.llAgentDetaTuozhan = null;
    target.llAgentDetaYewuyuan = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls into
    // the activity.
    llBassMoreView.setOnClickListener(null);
    llBassMoreView = null;
    llAgentDetaTuozhanView.setOnClickListener(null);
    llAgentDetaTuozhanView = null;
    llAgentDetaYewuyuanView.setOnClickListener(null);
    llAgentDetaYewuyuanView = null;
    llBassBackView.setOnClickListener(null);
    llBassBackView = null;
    llAgentDetaJihuoView.setOnClickListener(null);
    llAgentDetaJihuoView = null;
    llAgentDetaShanghuView.setOnClickListener(null);
    llAgentDetaShanghuView = null;

    // This is cleared last, after every field and listener, which arms the check at the top.
    this.target = null;
  }
}
