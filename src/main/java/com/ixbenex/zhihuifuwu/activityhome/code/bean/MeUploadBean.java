/*
 * Response body whose nested data holds img_url plus the sfz and store license fields next to
 * status and message. Every field is a plain string, so is_long_time is compared as text.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class MeUploadBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public String img_url;
        public String sfz_name;
        public String sfz_no;
        public String sfz_stime;
        public String sfz_time;
        public String is_long_time;
        public String store_license_no;
        public String store_license_time;
    }
}
