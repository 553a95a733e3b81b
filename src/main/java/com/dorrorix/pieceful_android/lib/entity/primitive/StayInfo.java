/*
 * Holds five detail fields of a stay, all strings with plain accessors, and adds nothing to
 * BaseModel beyond them.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import com.dorrorix.pieceful_android.lib.entity.BaseModel;

/**
 * The details of a stay, parsed from Stay.stayInfo.
 */
public class StayInfo extends BaseModel {
    private String checkInTime;
    private String checkOutTime;
    /**
     * The price is text, not a number, so it keeps whatever format it arrived in; convert it
     * before doing arithmetic.
     */
    private String roomPrice;
    /**
     * Also text; an unset amount is null rather than zero.
     */
    private String roomAmount;
    /**
     * Free text, stored as given.
     */
    private String memo;

    public String getCheckInTime() {
        return checkInTime;
    }

    public void setCheckInTime(String checkInTime) {
        this.checkInTime = checkInTime;
    }

    public String getCheckOutTime() {
        return checkOutTime;
    }

    public void setCheckOutTime(String checkOutTime) {
        this.checkOutTime = checkOutTime;
    }

    public String getRoomPrice() {
        return roomPrice;
    }

    public void setRoomPrice(String roomPrice) {
        this.roomPrice = roomPrice;
    }

    public String getRoomAmount() {
        return roomAmount;
    }

    public void setRoomAmount(String roomAmount) {
        this.roomAmount = roomAmount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
