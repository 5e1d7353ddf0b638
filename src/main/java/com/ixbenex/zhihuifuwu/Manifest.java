/*
 * Holds the app's single custom permission name as a string constant.
 */
package com.ixbenex.zhihuifuwu;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.ixbenex.zhihuifuwu.permission.JPUSH_MESSAGE";
  }
}
