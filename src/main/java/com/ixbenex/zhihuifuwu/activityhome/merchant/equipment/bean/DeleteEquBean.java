/*
 * Holds the parsed reply to unbinding a device: a status, a message and a data object whose only
 * field is an id string, which is empty in the sample reply.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class DeleteEquBean extends BaseResponseBody{

    /**
     * status : 1
     * message : 设备解绑成功
     * data : {"id":""}
     */

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {
        /**
         * id :
         */

        public String id;
    }
}
