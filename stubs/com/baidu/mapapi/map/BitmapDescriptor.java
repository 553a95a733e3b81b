/*
 * Stand-in for the Baidu map SDK's BitmapDescriptor: the drawable resource of a marker's icon.
 */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
