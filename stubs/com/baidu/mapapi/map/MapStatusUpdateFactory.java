/*
 * Stand-in for the Baidu map SDK's MapStatusUpdateFactory.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate() {
            @Override
            MapStatus applyTo(MapStatus old) {
                return status;
            }
        };
    }

    /**
     * Centres the map on the bounds, which become the visible area.
     */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate() {
            // Keeps the old zoom and takes the given bounds as they are, whereas the real SDK
            // picks the zoom that fits them.
            @Override
            MapStatus applyTo(MapStatus old) {
                LatLng centre = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                        (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
                return new MapStatus(centre, old.zoom, bounds);
            }
        };
    }
}
