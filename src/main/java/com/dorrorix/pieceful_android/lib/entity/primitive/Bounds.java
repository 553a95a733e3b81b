/*
 * Stores a latitude and longitude rectangle as four doubles, one per side, with plain accessors.
 */
package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

public class Bounds implements Serializable {

    public Bounds() {
    }

    /**
     * Parameters come in the order south, west, east, north rather than paired by axis, so passing
     * them as two corner points would silently mix latitudes and longitudes; no check keeps south
     * below north or west below east.
     */
    public Bounds(double latitudeS, double longitudeW, double longitudeE, double latitudeN) {
        this.latitudeS = latitudeS;
        this.longitudeW = longitudeW;
        this.longitudeE = longitudeE;
        this.latitudeN = latitudeN;
    }

    private double latitudeS;
    private double longitudeW;
    private double longitudeE;
    private double latitudeN;

    public double getLatitudeS() {
        return latitudeS;
    }

    public void setLatitudeS(double latitudeS) {
        this.latitudeS = latitudeS;
    }

    public double getLongitudeW() {
        return longitudeW;
    }

    public void setLongitudeW(double longitudeW) {
        this.longitudeW = longitudeW;
    }

    public double getLongitudeE() {
        return longitudeE;
    }

    public void setLongitudeE(double longitudeE) {
        this.longitudeE = longitudeE;
    }

    public double getLatitudeN() {
        return latitudeN;
    }

    public void setLatitudeN(double latitudeN) {
        this.latitudeN = latitudeN;
    }

}
