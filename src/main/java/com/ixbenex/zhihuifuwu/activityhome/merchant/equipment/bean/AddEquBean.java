/*
 * Holds the parsed reply to binding a device to a store: a status code, a message and, under data,
 * the bound device's number, type, key, store id and name, all as strings.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class AddEquBean extends BaseResponseBody{

    /**
     * status : 1
     * message : 设备绑定成功
     * data : {"device_no":"654321","device_type":"select","device_key":"jdhh873k","store_id":"8","device_name":"测试2号机"}
     */

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * device_no : 654321
         * device_type : select
         * device_key : jdhh873k
         * store_id : 8
         * device_name : 测试2号机
         */

        public String device_no;
        public String device_type;
        public String device_key;
        public String store_id;
        public String device_name;
    }
}
