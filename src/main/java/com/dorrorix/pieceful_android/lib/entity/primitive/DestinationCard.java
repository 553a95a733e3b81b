package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * A card listed under a destination in a backpack's content.
 */
public class DestinationCard implements Serializable {
}
