/*
 * Holds a list of TripPoi read from the JSON key tripPois and exposed through getTripDays and
 * setTripDays. Gson reads the field, so the accessor names play no part in parsing.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripPoi;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量添加自增Trip中自己添加的POI
 */
public class TripPoisModel extends BaseModel {
    private List<TripPoi> tripPois = new ArrayList<TripPoi>();

    public List<TripPoi> getTripDays() {
        return tripPois;
    }

    public void setTripDays(List<TripPoi> tripPois) {
        this.tripPois = tripPois;
    }
}
