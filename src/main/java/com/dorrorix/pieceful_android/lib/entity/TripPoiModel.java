/*
 * Wraps one TripPoi under the JSON key tripPoi. It stays null when the reply lacks that key.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripPoi;

/**
 * 获取或者编辑自增Trip中自已添加的POI
 */
public class TripPoiModel extends BaseModel {
    private TripPoi tripPoi;

    public TripPoi getTripPoi() {
        return tripPoi;
    }

    public void setTripPoi(TripPoi tripPoi) {
        this.tripPoi = tripPoi;
    }
}
