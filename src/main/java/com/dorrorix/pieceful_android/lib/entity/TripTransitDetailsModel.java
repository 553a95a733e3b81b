/*
 * Holds a batch of TripTransitDetail objects under the JSON key tripTransits. The list starts
 * empty, and setTripTransits stores the given list itself rather than a copy.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripTransitDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量添加的Transit信息
 */
public class TripTransitDetailsModel extends BaseModel {
    private List<TripTransitDetail> tripTransits = new ArrayList<TripTransitDetail>();

    public List<TripTransitDetail> getTripTransits() {
        return tripTransits;
    }

    public void setTripTransits(List<TripTransitDetail> tripTransits) {
        this.tripTransits = tripTransits;
    }
}
