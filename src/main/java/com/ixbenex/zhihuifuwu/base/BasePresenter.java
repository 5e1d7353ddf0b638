/*
 * Holds the view passed to the constructor and the model built by createModel during construction.
 */
package com.ixbenex.zhihuifuwu.base;

public abstract class BasePresenter<M extends IBaseModel, V extends IFunction> implements IBasePresenter {
    protected M mModel;
    protected V mView;

    public BasePresenter(V view) {
        mView = view;
        mModel = createModel();
    }

    protected abstract M createModel();
}
