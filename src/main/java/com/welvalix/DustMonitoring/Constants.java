/*
 * Holds app-wide settings: a mutable logging flag and a fixed English app name.
 */
package com.welvalix.DustMonitoring;

public class Constants {
    public static boolean isLog;
     public static final String APPNAME_ENGLISH = "zhgd";//通过接口获取的App的英文名
}
