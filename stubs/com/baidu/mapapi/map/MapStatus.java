/*
 * Stand-in for the Baidu map SDK's MapStatus: the map's centre, zoom and visible bounds.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatus {
    public final LatLng target;
    public final float zoom;
    public final LatLngBounds bound;

    MapStatus(LatLng target, float zoom, LatLngBounds bound) {
        this.target = target;
        this.zoom = zoom;
        this.bound = bound;
    }

    public static final class Builder {
        private LatLng target = new LatLng(0, 0);
        private float zoom = 12f;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        /**
         * The bounds are a box around the target that halves with each zoom level, as on a
         * 256-pixel tile map about 1000 pixels wide.
         */
        public MapStatus build() {
            // Unlike the real map, this ignores the view's size: zoom 12 gives a box about 0.35°
            // wide and 0.18° tall.
            double half = 360.0 / Math.pow(2, zoom) * 2;
            LatLngBounds bound = new LatLngBounds.Builder()
                    .include(new LatLng(target.latitude + half / 2, target.longitude + half))
                    .include(new LatLng(target.latitude - half / 2, target.longitude - half)).build();
            return new MapStatus(target, zoom, bound);
        }
    }
}
