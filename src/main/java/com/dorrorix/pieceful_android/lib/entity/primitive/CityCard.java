/*
 * Ties a City to a visited flag, a list of Card objects and a separate checked flag.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;

public class CityCard implements Serializable {
    private City city;
    private boolean visited;
    private ArrayList<Card> cards = new ArrayList<Card>();

    /**
     * Kept apart from visited, and both start false, so a new card is neither visited nor checked;
     * the setter is named setIsChecked while the getter is isChecked.
     */
    private boolean isChecked = false;

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public void setCards(ArrayList<Card> cards) {
        this.cards = cards;
    }

    public City getCity() {
        return city;
    }

    public boolean isVisited() {
        return visited;
    }

    public ArrayList<Card> getCards() {
        return cards;
    }
}
