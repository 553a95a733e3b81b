package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A place with the cards that mention it; cards may be null.
 */
public class PoiCard implements Serializable {
    private Poi poi;
    /**
     * Starts empty rather than null; setCards keeps the given list itself, so the caller's later
     * edits show here.
     */
    private List<Card> cards = new ArrayList<>();

    public Poi getPoi() {
        return poi;
    }

    public void setPoi(Poi poi) {
        this.poi = poi;
    }

    public List<Card> getCards() {
        return cards;
    }

    public void setCards(List<Card> cards) {
        this.cards = cards;
    }
}
