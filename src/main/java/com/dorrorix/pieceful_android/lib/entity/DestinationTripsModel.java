/*
 * Holds the Backpack entries for a destination under the JSON key trips. The package-private field
 * starts as an empty list, and Gson fills it like any other field.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Backpack;

import java.util.ArrayList;

/**
 * @ClassName: DestinationTripsModel
 * @Description:显示关于这个目的地的背包
 */
public class DestinationTripsModel extends BaseModel {
    ArrayList<Backpack> trips = new ArrayList<Backpack>();

    public void setTrips(ArrayList<Backpack> trips) {
        this.trips = trips;
    }

    public ArrayList<Backpack> getTrips() {
        return trips;
    }
}
