/*
 * Pairs a string id with a Poi held by reference; both start null, and the setters store exactly
 * what they are given.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * A place of a trip day.
 */
public class TripPoi implements Serializable {
    private String id;
    private Poi poi;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Poi getPoi() {
        return poi;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }
}
