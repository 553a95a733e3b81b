/*
 * Holds the cities returned for a map's visible area, each as a CityCard.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.CityCard;
import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: MapDestinationsModel
 * @Description: 地图范围内的城市
 */
public class MapDestinationsModel extends BaseModel {
    /**
     * Starts empty, so an area without cities iterates as empty unless setCities is given null.
     */
    private List<CityCard> cities = new ArrayList<>();

    public List<CityCard> getCities() {
        return cities;
    }

    public void setCities(List<CityCard> cities) {
        this.cities = cities;
    }
}
