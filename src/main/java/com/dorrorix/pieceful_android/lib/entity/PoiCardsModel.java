package com.dorrorix.pieceful_android.lib.entity;

/**
 * @ClassName: PoiCardsModel
 * @Description: POI的卡片列表，与DestinationCardModel同形（hasMore + cards）
 */
public class PoiCardsModel extends DestinationCardModel {

}
