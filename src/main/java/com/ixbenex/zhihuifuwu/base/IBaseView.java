/*
 * Layout and init hooks that both base classes call, in this order.
 */
package com.ixbenex.zhihuifuwu.base;

public interface IBaseView {
    int getLayoutId();

    void initView();

    void initData();
}
