package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * Adds no fields or methods of its own; it only gives Poi a distinct type for StationTransit.
 */
public class Station extends Poi implements Serializable {

}
