/*
 * Wraps one TripTransitDetail read from the JSON key tripTransit. The field stays null until Gson
 * or setTripTransit fills it, so it must be checked before use.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripTransitDetail;

/**
 * 获取自增Trip添加的Transit信息，编辑自增Trip添加的Transit信息，删除Transit
 */
public class TripTransitDetailModel extends BaseModel {
    private TripTransitDetail tripTransit;

    public TripTransitDetail getTripTransit() {
        return tripTransit;
    }

    public void setTripTransit(TripTransitDetail tripTransit) {
        this.tripTransit = tripTransit;
    }
}
