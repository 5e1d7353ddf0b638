/*
 * Builds a normal Retrofit instance for the server_url string resource and returns an unexecuted
 * upload Call. The caller runs that Call to get a MeUploadBean.
 */
package com.ixbenex.zhihuifuwu.network;

import com.ixbenex.zhihuifuwu.MyApplication;
import com.ixbenex.zhihuifuwu.R;
import com.ixbenex.zhihuifuwu.activityhome.code.bean.MeUploadBean;

import java.util.List;

import okhttp3.MultipartBody;
import retrofit2.Call;

public class UploadApi {
    /** Uploads the parts (token and the attach_name file) to api/basequery/upload. */
    public static Call<MeUploadBean> uploadMemberIcon(List<MultipartBody.Part> parts) {
        String baseUrl = MyApplication.getAppManager().getString(R.string.server_url);
        return Retrofit2Helper.getInstance().getNormalRetrofit(baseUrl).create(NetServerApi.class)
                .uploadMemberIcon(parts);
    }
}
