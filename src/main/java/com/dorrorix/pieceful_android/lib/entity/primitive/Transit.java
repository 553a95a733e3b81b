package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A transport leg: its two cities and stations, and transitInfo as a JSON string read by TransitInfo.
 */
public class Transit implements Serializable {
    private String transitInfo;
    /**
     * Both lists start empty rather than null. The setters keep the given list itself, so a
     * caller's later edits show here, and setting null brings back null.
     */
    private List<City> cities = new ArrayList<>();
    private List<Station> stations = new ArrayList<>();

    public String getTransitInfo() {
        return transitInfo;
    }

    public void setTransitInfo(String transitInfo) {
        this.transitInfo = transitInfo;
    }

    public List<City> getCities() {
        return cities;
    }

    public void setCities(List<City> cities) {
        this.cities = cities;
    }

    public List<Station> getStations() {
        return stations;
    }

    public void setStations(List<Station> stations) {
        this.stations = stations;
    }
}
