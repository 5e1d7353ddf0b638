/*
 * Holds the parsed list of device types that the server returns. Each entry pairs a device_type
 * value with a device_name, and in the sample reply both fields carry the same text.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class EquTypeBean extends BaseResponseBody{

    /**
     * status : 1
     * message : 操作成功
     * data : [{"device_type":"wangpos","device_name":"wangpos"},{"device_type":"newland","device_name":"newland"},{"device_type":"newland_N5","device_name":"newland_N5"},{"device_type":"newland_N85","device_name":"newland_N85"},{"device_type":"koolborn","device_name":"koolborn"},{"device_type":"memwin","device_name":"memwin"},{"device_type":"tonglian","device_name":"tonglian"},{"device_type":"weipai_t5","device_name":"weipai_t5"},{"device_type":"weipai_t7","device_name":"weipai_t7"}]
     */

    public int status;
    public String message;
    /**
     * The entries keep the order of the JSON array; the sample reply lists nine of them.
     */
    public List<DataBean> data;

    public static class DataBean {
        /**
         * device_type : wangpos
         * device_name : wangpos
         */

        public String device_type;
        public String device_name;
    }
}
