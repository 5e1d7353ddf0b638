/*
 * Holds a store's parsed device list with its status, message and the p, l and t integers.
 * BaobaoPresenter passes data to BaobaoActivity, which shows it through a PrintAdapter.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.io.Serializable;
import java.util.List;

public class PrintBean extends BaseResponseBody implements Serializable {

    public int status;
    public String message;
    public int p;
    public int l;
    public int t;
    public List<DataBean> data;

    /**
     * Serializable because BaobaoActivity passes one entry to EquDetailsActivity as the
     * details_equ_list extra.
     */
    public static class DataBean implements Serializable {

        public String merchant_name;
        public String updated_at;
        public String device_name;
        public String created_at;
        public String device_no;
        public int id;
        /**
         * The device's own status, held as text, separate from the reply's integer status.
         */
        public String status;
        public String merchant_id;
        public String device_type;
        public String store_name;
        public String store_id;
        public String device_key;
    }
}
