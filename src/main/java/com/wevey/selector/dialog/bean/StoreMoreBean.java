/*
 * Holds a store-list response with a status, a message, three int fields and a list of store
 * entries, each entry carrying an id and a short name exposed through public fields and matching
 * getters and setters.
 */
package com.wevey.selector.dialog.bean;

import java.util.List;

public class StoreMoreBean {
    public int status;
    public String message;
    public int p;
    public int l;
    public int t;
    public List<DataBean> data;

    public static class DataBean {
        public String store_id;
        public String store_short_name;

        public String getStore_id() {
            return store_id;
        }

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_short_name() {
            return store_short_name;
        }

        public void setStore_short_name(String store_short_name) {
            this.store_short_name = store_short_name;
        }
    }
}
