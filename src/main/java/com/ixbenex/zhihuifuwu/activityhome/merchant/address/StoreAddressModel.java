/*
 * Sends the address request for a parent code through normalServer and hands the response straight
 * to the caller's callback.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.address;

import com.ixbenex.zhihuifuwu.activityhome.agent.bean.StoreAddressBean;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class StoreAddressModel extends BaseModel implements StoreAddressContract.IModel {
    @Override
    public void requestAddress(String code, CallBack<StoreAddressBean> callBack) {
        this.normalServer().request(mApi.requestAddress(code), callBack);
    }
}
