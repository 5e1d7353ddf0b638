/*
 * Gson fills these public fields by matching JSON keys to field names; data holds version,
 * download URL and text.
 */
package com.wevey.selector.dialog.bean;

/**
 * The api/basequery/appUpdate reply.
 */
public class UpdataBean {
    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String version;
        public String app_url;
        public String content;
    }
}
