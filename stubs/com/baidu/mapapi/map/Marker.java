/*
 * Stand-in for the Baidu map SDK's Marker: an icon at a position, with its zIndex.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
    private final LatLng position;
    private final BitmapDescriptor icon;
    private final int zIndex;

    Marker(BaiduMap map, Bundle extraInfo, LatLng position, BitmapDescriptor icon, int zIndex) {
        super(map, extraInfo);
        this.position = position;
        this.icon = icon;
        this.zIndex = zIndex;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public int getZIndex() {
        return zIndex;
    }
}
