/*
 * Model for the extension code screen; it adds nothing to BaseModel.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.code;

import com.ixbenex.zhihuifuwu.base.BaseModel;

public class ExtensionCodeModel extends BaseModel implements ExtensionCodeContract.IModel {
}
