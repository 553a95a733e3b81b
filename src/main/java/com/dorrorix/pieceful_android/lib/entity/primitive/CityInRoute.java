/*
 * Records a city name as a plain String, not a City object, together with a place count and a list
 * of integers.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CityInRoute implements Serializable {
    private String city;
    private int placeCount;
    /**
     * Starts empty, so getInDays returns a list until a caller passes null to setInDays.
     */
    private List<Integer> inDays = new ArrayList<>();

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    public void setPlaceCount(int placeCount) {
        this.placeCount = placeCount;
    }

    public int getPlaceCount() {
        return placeCount;
    }

    public void setInDays(List<Integer> inDays) {
        this.inDays = inDays;
    }

    public List<Integer> getInDays() {
        return inDays;
    }

}
