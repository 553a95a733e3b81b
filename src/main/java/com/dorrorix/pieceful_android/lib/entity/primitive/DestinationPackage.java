/*
 * Gathers everything attached to one Destination: general Card entries, PoiCard entries,
 * StationTransit groups and HotelStay groups.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;

public class DestinationPackage implements Serializable {

    /**
     * The only field without a default, so getDestination returns null until it is set.
     */
    private Destination destination;
    /**
     * Each list starts empty, and its setter stores the caller's list object itself without
     * copying, so passing null makes the getter return null and later edits by the caller show
     * through here.
     */
    private ArrayList<Card> cards = new ArrayList<Card>();
    private ArrayList<PoiCard> pois = new ArrayList<PoiCard>();
    private ArrayList<StationTransit> stations = new ArrayList<StationTransit>();
    private ArrayList<HotelStay> hotels = new ArrayList<HotelStay>();

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public void setCards(ArrayList<Card> cards) {
        this.cards = cards;
    }

    public void setPois(ArrayList<PoiCard> pois) {
        this.pois = pois;
    }

    public void setStations(ArrayList<StationTransit> stations) {
        this.stations = stations;
    }

    public void setHotels(ArrayList<HotelStay> hotels) {
        this.hotels = hotels;
    }

    public Destination getDestination() {
        return destination;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    public ArrayList<PoiCard> getPois() {
        return pois;
    }

    public ArrayList<StationTransit> getStations() {
        return stations;
    }

    public ArrayList<HotelStay> getHotels() {
        return hotels;
    }
}
