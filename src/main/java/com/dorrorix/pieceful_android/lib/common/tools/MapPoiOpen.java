package com.dorrorix.pieceful_android.lib.common.tools;

/**
 * Whether the poi card pager on a map is expanded, shared by the map and its pages.
 */
public class MapPoiOpen {
    private static MapPoiOpen _Instance = null;
    private boolean isOpenCard = false;

    /**
     * Made on first call and kept for the whole process, so the flag outlives any single map
     * screen.
     */
    public static MapPoiOpen Instance() {
        if (_Instance == null) {
            _Instance = new MapPoiOpen();
        }
        return _Instance;
    }

    public boolean isOpenCard() {
        return isOpenCard;
    }

    public void setIsOpenCard(boolean isOpenCard) {
        this.isOpenCard = isOpenCard;
    }
}
