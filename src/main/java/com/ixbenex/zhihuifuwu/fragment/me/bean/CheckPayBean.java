/*
 * Response body for the pay-password check: a status code, a message and a data holder carrying
 * the is_pay_password flag.
 */
package com.ixbenex.zhihuifuwu.fragment.me.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

/**
 * description：查询支付密码设置 bean
 */

public class CheckPayBean extends BaseResponseBody {

    public int status;
    public String message;
    public DataBean data;

    public static class DataBean {

        public int is_pay_password;
    }
}
