/*
 * Pairs one Hotel with a list of Stay entries; the list starts empty and the setter stores the
 * given list directly, while the hotel stays null until set.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HotelStay implements Serializable {

    private Hotel hotel;
    private List<Stay> stay = new ArrayList<>();

    public void setHotel(Hotel hotel) {
        this.hotel = hotel;
    }

    public void setStay(List<Stay> stay) {
        this.stay = stay;
    }

    public Hotel getHotel() {
        return hotel;
    }

    public List<Stay> getStay() {
        return stay;
    }

}
