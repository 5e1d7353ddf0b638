/*
 * Marker type for models; it bounds BasePresenter's model parameter.
 */
package com.ixbenex.zhihuifuwu.base;

public interface IBaseModel {
}
