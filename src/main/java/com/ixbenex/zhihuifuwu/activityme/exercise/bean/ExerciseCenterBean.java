package com.ixbenex.zhihuifuwu.activityme.exercise.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class ExerciseCenterBean extends BaseResponseBody {

    public int status;
    public String message;
}
