package com.dorrorix.pieceful_android.lib.eventbus;

/**
 * Posted when the nearby poi card panel opens or closes.
 */
public class NearbyPoiEvent {
    /**
     * Carries the new state, not a toggle; one event per change.
     */
    public boolean isOpen;

    public NearbyPoiEvent(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
