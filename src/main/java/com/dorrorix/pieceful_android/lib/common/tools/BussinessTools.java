package com.dorrorix.pieceful_android.lib.common.tools;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;

/**
 * 业务相关的小工具：显示名称、背包图片、坐标转换
 */
public class BussinessTools {
    /**
     * The angle factor of the BD-09 transform, applied to the coordinates in degrees.
     */
    private static final double X_PI = Math.PI * 3000.0 / 180.0;

    /**
     * The Chinese name, or the English one when there is none; never null.
     */
    public static String getName(String name_cn, String name_en) {
        // An empty Chinese name counts as missing, as well as a null one.
        if (!TextUtils.isEmpty(name_cn)) {
            return name_cn;
        }
        return name_en == null ? "" : name_en;
    }

    /**
     * The cover picture, or the route picture when the backpack has no cover; never null.
     */
    public static String getBackpackPic(String coverPic, String routePic) {
        if (!TextUtils.isEmpty(coverPic)) {
            return coverPic;
        }
        return routePic == null ? "" : routePic;
    }

    /**
     * Server (GCJ-02) coordinates to Baidu's BD-09.
     */
    public static LatLng google2baidu(LatLng latLng) {
        double x = latLng.longitude, y = latLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        // LatLng takes latitude first, so the sine term plus 0.006 is the latitude, and the cosine
        // term plus 0.0065 is the longitude.
        return new LatLng(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    /**
     * Baidu's BD-09 coordinates back to the server's GCJ-02.
     */
    public static LatLng baidu2google(LatLng latLng) {
        double x = latLng.longitude - 0.0065, y = latLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        // This reverses the offsets and the perturbation approximately, so a round trip is close
        // but not exact.
        return new LatLng(z * Math.sin(theta), z * Math.cos(theta));
    }
}
