package com.dorrorix.pieceful_android.lib.common.tools;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Locale;

/**
 * 距离标签
 */
public class DistanceTools {

    /**
     * The distance from the current position (Baidu coordinates) to a poi (server coordinates),
     * in metres below one kilometre and in kilometres above; empty while no position is known.
     */
    public static String getDistanceTab(Context context, LatLng poi, LatLng now) {
        if (poi == null || now == null) {
            return "";
        }
        // The poi is moved into Baidu coordinates first, so both points share one system.
        double distance = DistanceUtil.getDistance(BussinessTools.google2baidu(poi), now);
        if (distance < 1000) {
            // The cast truncates: 999.9 m shows as "999m".
            return String.format(Locale.US, "%dm", (int) distance);
        }
        // One decimal with a Locale.US point: 1234 m shows as "1.2km".
        return String.format(Locale.US, "%.1fkm", distance / 1000);
    }
}
