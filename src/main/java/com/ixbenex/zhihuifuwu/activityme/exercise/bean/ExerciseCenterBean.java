/*
 * Holds the activity-center response: a status code, a server message, and a list of entries, each
 * with a type, name and intro.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class ExerciseCenterBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String type;
        public String name;
        public String intro;
    }
}
