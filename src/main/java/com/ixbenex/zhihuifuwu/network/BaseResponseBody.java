package com.ixbenex.zhihuifuwu.network;

/**
 * The parent of the reply beans. Each bean declares its own status, message and data, so none is
 * declared here (Gson refuses a field name that a subclass repeats).
 */
public class BaseResponseBody {
}
