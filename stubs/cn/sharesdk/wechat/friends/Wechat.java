/*
 * Stand-in for ShareSDK's Wechat.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
