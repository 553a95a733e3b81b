/*
 * Holds a single published trip; getTrip returns null until a trip is set.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripInfo;

/**
 * @ClassName: TripReleaseModel
 * @Description: 发布的行程
 */
public class TripReleaseModel extends BaseModel {
    private TripInfo trip;

    public TripInfo getTrip() {
        return trip;
    }

    public void setTrip(TripInfo trip) {
        this.trip = trip;
    }
}
