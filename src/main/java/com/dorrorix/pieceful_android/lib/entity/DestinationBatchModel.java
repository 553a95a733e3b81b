/*
 * Holds the destinations returned when several are requested by id in one call, as full
 * Destination objects.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.Destination;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: DestinationBatchModel
 * @Description: 按id批量获取的目的地
 */
public class DestinationBatchModel extends BaseModel {
    /**
     * Starts empty, so an absent list reads as empty rather than null, unless setDestinations is
     * given null.
     */
    private List<Destination> destinations = new ArrayList<>();

    public List<Destination> getDestinations() {
        return destinations;
    }

    public void setDestinations(List<Destination> destinations) {
        this.destinations = destinations;
    }
}
