/*
 * Holds a batch of TripDayDetail objects under the JSON key tripDays. The list starts empty, so a
 * reply without that key still gives a usable list.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripDayDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量获取需要的Trip Day信息
 */
public class TripDayDetailsModel extends BaseModel {
    private List<TripDayDetail> tripDays = new ArrayList<TripDayDetail>();

    public List<TripDayDetail> getTripDays() {
        return tripDays;
    }

    public void setTripDays(List<TripDayDetail> tripDays) {
        this.tripDays = tripDays;
    }
}
