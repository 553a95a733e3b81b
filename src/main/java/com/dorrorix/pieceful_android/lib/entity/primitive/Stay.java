package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A stay: its hotels, and stayInfo as a JSON string read by StayInfo.
 */
public class Stay implements Serializable {
    private List<Hotel> hotels = new ArrayList<>();
    /**
     * Raw JSON text, not parsed here; StayInfo holds the parsed form, and this starts null.
     */
    private String stayInfo;

    public List<Hotel> getHotels() {
        return hotels;
    }

    public void setHotels(List<Hotel> hotels) {
        this.hotels = hotels;
    }

    public String getStayInfo() {
        return stayInfo;
    }

    public void setStayInfo(String stayInfo) {
        this.stayInfo = stayInfo;
    }
}
