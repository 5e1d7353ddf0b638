/*
 * Presenter for the extension code screen: it only wires the view and an ExtensionCodeModel
 * through BasePresenter and makes no requests of its own.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.code;

import com.ixbenex.zhihuifuwu.base.BasePresenter;

public class ExtensionCodePresenter extends BasePresenter<ExtensionCodeContract.IModel,ExtensionCodeContract.IView> implements ExtensionCodeContract.IPresenter{
    public ExtensionCodePresenter(ExtensionCodeContract.IView iView) {
        super(iView);
    }

    @Override
    protected ExtensionCodeContract.IModel createModel() {
        return new ExtensionCodeModel();
    }
}
