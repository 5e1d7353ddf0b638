/*
 * Names the view, presenter and model roles for the extension code screen; none of them adds
 * methods beyond its base interface.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.code;

import com.ixbenex.zhihuifuwu.base.IBaseModel;
import com.ixbenex.zhihuifuwu.base.IBasePresenter;
import com.ixbenex.zhihuifuwu.base.IFunction;

public interface ExtensionCodeContract {
    interface IView extends IFunction {

    }
    interface IPresenter extends IBasePresenter{

    }
    interface IModel extends IBaseModel{

    }
}
