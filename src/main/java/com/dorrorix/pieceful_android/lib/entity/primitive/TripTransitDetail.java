package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * A transit of a trip as the transit endpoints send it: the same fields as TripTransit.
 */
public class TripTransitDetail extends TripTransit implements Serializable {

}
