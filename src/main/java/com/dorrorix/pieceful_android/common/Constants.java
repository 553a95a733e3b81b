/*
 * Holds the WeChat application id as a shared compile-time constant.
 */
package com.dorrorix.pieceful_android.common;

public class Constants {
    public final static String WECHAT_APP_ID="YOUR_WECHAT_APP_ID";
}
