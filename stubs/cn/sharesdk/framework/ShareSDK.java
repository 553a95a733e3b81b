/*
 * Stand-in for ShareSDK (a sharing service, not rebuilt here): gives the platform of a name.
 */
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareSDK {
    private static Context sContext;

    public static void initSDK(Context context) {
        sContext = context;
    }

    public static Platform getPlatform(String name) {
        if (SinaWeibo.NAME.equals(name)) {
            return new Platform(sContext, "com.sina.weibo");
        }
        if (Wechat.NAME.equals(name) || WechatMoments.NAME.equals(name)) {
            return new Platform(sContext, "com.tencent.mm");
        }
        throw new IllegalArgumentException("unknown platform " + name);
    }
}
