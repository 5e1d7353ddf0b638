/*
 * Declares the empty model, view and presenter roles for the activation code screen, each
 * extending a shared base interface.
 */
package com.ixbenex.zhihuifuwu.activityhome.code;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;

public interface ActivationCodeContract {
    interface IModel extends IBaseModel {
    }

    interface IView extends IFunction {
    }

    interface IPresenter extends IBasePresenter {
    }
}
