package com.dorrorix.pieceful_android.lib.entity.primitive;

import java.io.Serializable;

/**
 * Has no fields or state; Backpack keeps lists of it.
 */
public class VisitedPoi implements Serializable {

}
