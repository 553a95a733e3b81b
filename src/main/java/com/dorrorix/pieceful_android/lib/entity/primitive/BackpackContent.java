/*
 * Groups three lists of cards: PoiCard items, DestinationCard items and plain strings, each
 * starting empty and replaced whole by its setter.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;

public class BackpackContent implements Serializable {
    public BackpackContent() {
    }

    public BackpackContent(ArrayList<PoiCard> poiCards, ArrayList<DestinationCard> destinationCards, ArrayList<String> otherCards) {
        this.poiCards = poiCards;
        this.destinationCards = destinationCards;
        this.otherCards = otherCards;
    }

    /**
     * These fields are package-private, so other classes in this package can read or replace the
     * lists without the accessors; the no-arg constructor keeps these empty defaults, while the
     * three-argument one overwrites them, null included.
     */
    ArrayList<PoiCard> poiCards = new ArrayList<PoiCard>();
    ArrayList<DestinationCard> destinationCards = new ArrayList<DestinationCard>();
    ArrayList<String> otherCards = new ArrayList<String>();

    public ArrayList<PoiCard> getPoiCards() {
        return poiCards;
    }

    public void setPoiCards(ArrayList<PoiCard> poiCards) {
        this.poiCards = poiCards;
    }

    public ArrayList<DestinationCard> getDestinationCards() {
        return destinationCards;
    }

    public void setDestinationCards(ArrayList<DestinationCard> destinationCards) {
        this.destinationCards = destinationCards;
    }

    public ArrayList<String> getOtherCards() {
        return otherCards;
    }

    public void setOtherCards(ArrayList<String> otherCards) {
        this.otherCards = otherCards;
    }

}
