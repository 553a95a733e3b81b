/*
 * Describes one transit leg with a string id and four ints: a start index, a method code, a
 * distance and a duration.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

public class TripTransit implements Serializable {

    private String id;
    /**
     * All four ints default to 0 and are stored as given, with no range check, so a negative index
     * or distance is kept as is.
     */
    private int startPoiIndex;
    private int method;
    private int distance;
    private int duration;

    public void setId(String id) {
        this.id = id;
    }

    public void setStartPoiIndex(int startPoiIndex) {
        this.startPoiIndex = startPoiIndex;
    }

    public void setMethod(int method) {
        this.method = method;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getId() {
        return id;
    }

    public int getStartPoiIndex() {
        return startPoiIndex;
    }

    public int getMethod() {
        return method;
    }

    public int getDistance() {
        return distance;
    }

    public int getDuration() {
        return duration;
    }

}
