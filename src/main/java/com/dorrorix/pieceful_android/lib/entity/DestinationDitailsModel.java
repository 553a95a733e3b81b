/*
 * Carries one Destination and a mapPic string from a destination detail reply. Both stay null when
 * the JSON lacks the destination or mapPic key, so readers must check them before use.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;

public class DestinationDitailsModel extends BaseModel {
    private Destination destination;
    private String mapPic;

    public void setDestination(Destination destination) {
        this.destination = destination;
    }

    public void setMapPic(String mapPic) {
        this.mapPic = mapPic;
    }

    public Destination getDestination() {
        return destination;
    }

    public String getMapPic() {
        return mapPic;
    }
}
