package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One leg of a backpack's route: the cities in order.
 */
public class RouteInFull implements Serializable {
    /**
     * Starts empty; setCities keeps the given list itself, so the caller's later edits show here.
     */
    private List<CityInRoute> cities = new ArrayList<>();

    public List<CityInRoute> getCities() {
        return cities;
    }

    public void setCities(List<CityInRoute> cities) {
        this.cities = cities;
    }
}
