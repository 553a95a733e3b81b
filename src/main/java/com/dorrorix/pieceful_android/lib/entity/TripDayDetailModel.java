/*
 * Wraps one TripDayDetail. Unlike BackpackModel or TripModel, it starts with a fresh instance, so
 * getTripDay returns non-null unless JSON or setTripDay supplies null.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripDayDetail;

/**
 * 获取Trip的某一天信息
 */
public class TripDayDetailModel extends BaseModel {
    private TripDayDetail tripDay = new TripDayDetail();

    public TripDayDetail getTripDay() {
        return tripDay;
    }

    public void setTripDay(TripDayDetail tripDay) {
        this.tripDay = tripDay;
    }
}
