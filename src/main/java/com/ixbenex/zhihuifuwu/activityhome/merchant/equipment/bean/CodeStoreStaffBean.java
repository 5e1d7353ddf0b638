/*
 * Holds a parsed reply with a status, a message, the integers p, l and t, and a list of entries,
 * each with a merchant id, type, name and phone.
 */
package com.ixbenex.zhihuifuwu.activityhome.merchant.equipment.bean;

import java.io.Serializable;
import java.util.List;

public class CodeStoreStaffBean {


    /**
     * status : 1
     * message : 获取成功
     * p : 1
     * l : 10
     * t : 2
     */

    public int status;
    public String message;
    public int p;
    public int l;
    public int t;
    public List<DataBean> data;

    /**
     * Serializable, so an entry can be stored in an Intent extra or a Bundle.
     */
    public static class DataBean implements Serializable{

        public int merchant_id;
        public String type;
        public String name;
        public String phone;
    }
}
