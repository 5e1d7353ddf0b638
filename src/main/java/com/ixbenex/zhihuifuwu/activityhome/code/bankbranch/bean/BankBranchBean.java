/*
 * Parsed reply for the branch list: status, message, and each branch's name and bank number.
 */
package com.ixbenex.zhihuifuwu.activityhome.code.bankbranch.bean;

import com.ixbenex.zhihuifuwu.network.BaseResponseBody;

import java.util.List;

public class BankBranchBean extends BaseResponseBody {

    public int status;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        public String sub_bank_name;
        public String bank_no;
    }
}
