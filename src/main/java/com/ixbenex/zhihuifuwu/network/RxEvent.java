/*
 * Generic holder whose public eventTag field carries an event payload.
 */
package com.ixbenex.zhihuifuwu.network;

public class RxEvent<T> {

    public T eventTag;

}
