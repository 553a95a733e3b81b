/*
 * Wraps a single Poi from a POI detail reply. It stays null until it is parsed or set.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;

public class PoiDetailsModel extends BaseModel {
    private Poi poi;

    public void setPoi(Poi poi) {
        this.poi = poi;
    }

    public Poi getPoi() {
        return poi;
    }

}
