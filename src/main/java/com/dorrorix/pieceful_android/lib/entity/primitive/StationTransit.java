/*
 * Pairs one Station with a list of Transit entries; the list starts empty, while the station stays
 * null until set.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StationTransit implements Serializable {

    private Station station;
    private List<Transit> transit = new ArrayList<>();

    public void setStation(Station station) {
        this.station = station;
    }

    public void setTransit(List<Transit> transit) {
        this.transit = transit;
    }

    public Station getStation() {
        return station;
    }

    public List<Transit> getTransit() {
        return transit;
    }

}
