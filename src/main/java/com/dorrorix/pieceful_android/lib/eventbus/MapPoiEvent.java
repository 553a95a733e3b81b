package com.dorrorix.pieceful_android.lib.eventbus;

import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;

import java.util.ArrayList;

/**
 * The places the nearby map found; null pois asks the list to sort again.
 */
public class MapPoiEvent {
    /**
     * Keeps the caller's list itself, so later edits to it show here.
     */
    public ArrayList<PoiCard> pois;

    public MapPoiEvent(ArrayList<PoiCard> pois) {
        this.pois = pois;
    }
}
