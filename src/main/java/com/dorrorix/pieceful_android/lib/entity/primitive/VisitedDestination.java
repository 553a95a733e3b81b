package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * Has no fields or methods; Backpack only holds lists of this type.
 */
public class VisitedDestination implements Serializable {

}
