/*
 * Stand-in for the Baidu map SDK's MapStatusUpdate: a change of the map status.
 */
package com.baidu.mapapi.map;

public abstract class MapStatusUpdate {
    abstract MapStatus applyTo(MapStatus status);
}
