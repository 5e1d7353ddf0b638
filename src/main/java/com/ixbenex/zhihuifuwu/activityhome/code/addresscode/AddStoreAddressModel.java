/*
 * Fetches the region entries under parentCode by handing the api request to normalServer; the
 * caller's callback gets the reply.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.addresscode;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class AddStoreAddressModel extends BaseModel implements AddStoreAddressContract.IModel {
    @Override
    public void requestAddress(String parentCode, CallBack<StoreAddressBean> callBack) {
        normalServer().request(mApi.requestAddress(parentCode),callBack);
    }
}
