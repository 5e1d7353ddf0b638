/*
 * The loading-dialog pair that presenters call through their view around each request.
 */
package com.ixbenex.zhihuifuwu.base;

public interface IFunction {
    void showLoadingDialog(String message);

    void hideLoadingDialog();
}
