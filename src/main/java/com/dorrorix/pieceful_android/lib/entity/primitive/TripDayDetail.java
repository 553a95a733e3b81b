/*
 * Describes one day of a trip: an id, an int index, the Destination objects for the day, a guide
 * string, notes as Card objects, TripPoi stops and TripTransit legs.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TripDayDetail implements Serializable {

    private String id;
    /**
     * Defaults to 0 and changes only through setIndex; nothing here ties it to the order of other
     * days.
     */
    private int index;
    /**
     * All four lists start empty, so a new day can be iterated at once; each setter stores the
     * given list itself, so null or a shared list passes straight through.
     */
    private List<Destination> cities = new ArrayList<>();
    private String guide;
    private List<Card> notes = new ArrayList<>();
    private List<TripPoi> pois = new ArrayList<>();
    private List<TripTransit> transit = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Destination> getCities() {
        return cities;
    }

    public void setCities(List<Destination> cities) {
        this.cities = cities;
    }

    public String getGuide() {
        return guide;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public List<Card> getNotes() {
        return notes;
    }

    public void setNotes(List<Card> notes) {
        this.notes = notes;
    }

    public List<TripPoi> getPois() {
        return pois;
    }

    public void setPois(List<TripPoi> pois) {
        this.pois = pois;
    }

    public List<TripTransit> getTransit() {
        return transit;
    }

    public void setTransit(List<TripTransit> transit) {
        this.transit = transit;
    }

}
