/*
 * Holds the user's trips as a list of TripInfo.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripInfo;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: TripListModel
 * @Description: 用户的行程列表
 */
public class TripListModel extends BaseModel {
    /**
     * Starts empty, so a user without trips gets an empty list rather than null, unless setTrips
     * is given null.
     */
    private List<TripInfo> trips = new ArrayList<>();

    public List<TripInfo> getTrips() {
        return trips;
    }

    public void setTrips(List<TripInfo> trips) {
        this.trips = trips;
    }
}
