package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * The country a poi lies in: a destination of country type.
 */
public class Country extends Destination implements Serializable {

}
