/*
 * Wraps a single TripInfo read from the JSON key trip. It stays null until it is parsed or set.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.TripInfo;

/**
 * 获取自增Trip基本信息、编辑、删除
 */
public class TripModel extends BaseModel {
    private TripInfo trip;

    public TripInfo getTrip() {
        return trip;
    }

    public void setTrip(TripInfo trip) {
        this.trip = trip;
    }
}
