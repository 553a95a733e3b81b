package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * A city as places and transits name it: a destination of city type.
 */
public class City extends Destination implements Serializable {

}
