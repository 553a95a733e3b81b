/*
 * Holds a list of Poi objects together with one City.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;

public class Activity implements Serializable {

    public Activity() {
    }

    public Activity(ArrayList<Poi> pois, City city) {
        this.pois = pois;
        this.city = city;
    }
    /**
     * Starts empty, so getPois returns a list until a caller passes null to setPois or the
     * two-argument constructor.
     */
    private ArrayList<Poi> pois = new ArrayList<Poi>();
    private City city;

    public ArrayList<Poi> getPois() {
        return pois;
    }

    public void setPois(ArrayList<Poi> pois) {
        this.pois = pois;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

}
