/*
 * Presenter for the activation code screen. It passes the view to BasePresenter and returns a new
 * ActivationCodeModel from createModel, adding no behaviour of its own.
 */
package com.ixbenex.zhihuifuwu.activityhome.code;

import com.ixbenex.zhihuifuwu.base.BasePresenter;

public class ActivationCodePresenter extends BasePresenter<ActivationCodeContract.IModel, ActivationCodeContract.IView> implements ActivationCodeContract.IPresenter {
    public ActivationCodePresenter(ActivationCodeContract.IView iView) {
        super(iView);
    }

    @Override
    protected ActivationCodeContract.IModel createModel() {
        return new ActivationCodeModel();
    }
}
