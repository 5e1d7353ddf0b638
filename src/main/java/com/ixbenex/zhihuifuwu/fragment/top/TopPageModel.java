/*
 * Fetches the top-page data. It reads the saved login token from shared preferences (null when
 * none is stored) and sends it through the normal server request, which reports to the given
 * callback.
 */
package com.ixbenex.zhihuifuwu.fragment.top;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.base.BaseModel;
import com.ixbenex.zhihuifuwu.fragment.top.bean.TopBean;
import com.ixbenex.zhihuifuwu.network.CallBack;

public class TopPageModel extends BaseModel implements TopPageContract.IModel {
    @Override
    public void requestTopPage(CallBack<TopBean> callBack) {
        String token = MyApplication.sp.getString("login_token_f", null);
        normalServer().request(mApi.requestTopPage(token),callBack);
    }
}
