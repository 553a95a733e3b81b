/*
 * Carries one page of PoiCard results for the map, plus a hasMore flag. Gson uses the no-argument
 * constructor, so a missing pois key leaves the empty list rather than null.
 */
package com.dorrorix.pieceful_android.lib.entity;

import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;

import java.util.ArrayList;

/**
 * @ClassName: MapPoiModel
 * @Description: 返回的POI信息
 */
public class MapPoiModel extends BaseModel {

    private boolean hasMore;// 判断是否显示更多
    private ArrayList<PoiCard> pois = new ArrayList<PoiCard>();// 显示的多个pois信息

    public MapPoiModel() {
        super();
    }

    /**
     * @param hasMore 是否加载更多判断条件
     * @param pois    显示的多个pois信息
     */
    public MapPoiModel(boolean hasMore, ArrayList<PoiCard> pois) {
        super();
        this.hasMore = hasMore;
        // The list is stored as given and replaces the empty default. Passing null makes getPois
        // return null.
        this.pois = pois;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public ArrayList<PoiCard> getPois() {
        return pois;
    }

    public void setPois(ArrayList<PoiCard> pois) {
        this.pois = pois;
    }

}
