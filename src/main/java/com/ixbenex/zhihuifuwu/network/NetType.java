package com.ixbenex.zhihuifuwu.network;

/**
 * Retrofit2HelperForJsonp rebuilds its Retrofit whenever its mode is not NORMAL.
 */
public enum NetType {
    NORMAL,     //普通网络
    DOWNLOAD,   //下载
    UPLOAD     //上传
}
