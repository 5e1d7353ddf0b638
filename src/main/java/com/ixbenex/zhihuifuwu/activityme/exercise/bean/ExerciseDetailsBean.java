/*
 * Holds a response with only a status code and a server message.
 */
package com.ixbenex.zhihuifuwu.activityme.exercise.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

public class ExerciseDetailsBean extends BaseResponseBody {

    public int status;
    public String message;
}
