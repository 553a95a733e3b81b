/*
 * Holds a transport leg's details: an int type and three strings, each with a plain getter and
 * setter.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import com.dorrorix.pieceful_android.lib.entity.BaseModel;

/**
 * The details of a transport leg: type 0 flight, 1 train, 2 bus.
 */
public class TransitInfo extends BaseModel {
    /**
     * An int, so an unset type reads as 0, which the class comment lists as flight.
     */
    private int type;
    private String shift;
    /**
     * Kept as text; nothing here parses it as a time.
     */
    private String departTime;
    private String memo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getShift() {
        return shift;
    }

    public void setShift(String shift) {
        this.shift = shift;
    }

    public String getDepartTime() {
        return departTime;
    }

    public void setDepartTime(String departTime) {
        this.departTime = departTime;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }
}
