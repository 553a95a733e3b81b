/*
 * Holds a page of place search results plus a hasMore flag. Each Place pairs a Poi with a
 * Destination, and neither field is checked, so either may be null. Place is Serializable on its
 * own, and the outer model is Serializable through BaseModel.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 根据名字属于地名查询
 */
public class PlacesModel extends BaseModel {
    private ArrayList<Place> places = new ArrayList<>();
    private boolean hasMore;

    public ArrayList<Place> getPlaces() {
        return places;
    }

    public void setPlaces(ArrayList<Place> places) {
        this.places = places;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Place is a non-static inner class, so code that builds one needs an enclosing PlacesModel,
     * for example model.new Place(poi, destination).
     */
    public class Place implements Serializable {

        private Poi poi;
        private Destination destination;

        public Place() {
        }

        public Place(Poi poi, Destination destination) {
            this.poi = poi;
            this.destination = destination;
        }

        public Poi getPoi() {
            return poi;
        }

        public void setPoi(Poi poi) {
            this.poi = poi;
        }

        public Destination getDestination() {
            return destination;
        }

        public void setDestination(Destination destination) {
            this.destination = destination;
        }

    }
}
