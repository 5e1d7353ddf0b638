/*
 * Holds the region list returned for an area code; AddAgentPresneter passes data to the view only
 * when status is 1.
 */
package com.ixbenex.zhihuifuwu.activityhome.agent.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class StoreAddressBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {

        public String area_code;
        public String area_name;
        public int area_parent_id;
        public int area_type;
    }
}
