/*
 * Model for the activation code screen; it adds nothing to BaseModel.
 */
package com.ixbenex.zhihuifuwu.activityhome.code;

import com.ixbenex.zhihuifuwu.base.BaseModel;

public class ActivationCodeModel extends BaseModel implements ActivationCodeContract.IModel{
}
