/*
 * Static helpers that narrow or reorder lists of PoiCard for display: substring searches over card
 * titles and POI names, a city-or-viewport filter, a tag filter, and two quicksorts, by hit count
 * and by distance. The sorts work on a copy, so the caller's list keeps its order. POI and
 * viewport coordinates go through BussinessTools.google2baidu before any geometric test, so all
 * comparisons happen in that converted frame.
 */
package com.dorrorix.pieceful_android.lib.common.tools;

import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.City;
import com.dorrorix.pieceful_android.lib.entity.primitive.Poi;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;

import java.util.ArrayList;
import java.util.List;

public class FilterTools {

    /**
     * Flattens the cards of all POIs and keeps those whose title contains keyword as a
     * case-sensitive substring; POIs with a null or empty card list add nothing, and a null title
     * or keyword throws.
     */
    public static List<Card> searchCards(List<PoiCard> mAllPoiCards, String keyword){
        List<Card> mSearchCards = new ArrayList<>();
        for (PoiCard mPoiCard : mAllPoiCards) {
            if (null == mPoiCard.getCards() || mPoiCard.getCards().isEmpty()) {
                //nothing
            }else {
                for (Card mCard : mPoiCard.getCards()) {
                    String mCardTitle = mCard.getTitle();
                    if (mCardTitle.contains(keyword)) {
                        mSearchCards.add(mCard);
                    }
                }
            }
        }
        return mSearchCards;
    }

    /**
     * Matches against whichever name BussinessTools.getName picks from the Chinese and English
     * names, keeping whole PoiCard entries in input order.
     */
    public static List<PoiCard> filterByStr(List<PoiCard> mAllPoiCards, String keyword){
        List<PoiCard> mSearchPois = new ArrayList<>();
        for (PoiCard mPoiCard : mAllPoiCards) {
            String name_cn = mPoiCard.getPoi().getName_cn();
            String name_en = mPoiCard.getPoi().getName_en();
            String mPoiTitle = BussinessTools.getName(name_cn, name_en);
            if (mPoiTitle.contains(keyword)) {
                mSearchPois.add(mPoiCard);
            }
        }
        return mSearchPois;
    }

    /**
     * Keeps a card if its POI's city ID equals mCityID or its position lies inside bounds;
     * TextUtils.equals counts two null IDs as equal.
     */
    public static ArrayList<PoiCard> filterByCityID(ArrayList<PoiCard> mPoiCards, String mCityID, LatLngBounds bounds) {
        // The corners are listed clockwise from northeast so they form a closed ring for the
        // polygon test; southeast and northwest each mix one coordinate from each stored corner.
        LatLng northeast = BussinessTools.google2baidu(bounds.northeast);
        LatLng southeast = BussinessTools.google2baidu(new LatLng(bounds.southwest.latitude, bounds.northeast.longitude));
        LatLng southwest = BussinessTools.google2baidu(bounds.southwest);
        LatLng northwest = BussinessTools.google2baidu(new LatLng(bounds.northeast.latitude, bounds.southwest.longitude));
        ArrayList<LatLng> latLngs = new ArrayList<>();
        latLngs.add(northeast);
        latLngs.add(southeast);
        latLngs.add(southwest);
        latLngs.add(northwest);

        ArrayList<PoiCard> mData = new ArrayList<>();
        for (PoiCard mPoiCard : mPoiCards) {
            Poi poi = mPoiCard.getPoi();
            City city = poi.getCity();
            //同cityID或在canvas内的取出来
            if (city != null) {
                String mID = city.getId();
                if (TextUtils.equals(mID, mCityID)) {
                    mData.add(mPoiCard);
                }
            }

            // The POI position gets the same conversion as the corners, so point and polygon share
            // one frame.
            LatLng latLng = BussinessTools.google2baidu(new LatLng(poi.getLatitude(), poi.getLongitude()));
            if (SpatialRelationUtil.isPolygonContainsPoint(latLngs, latLng)) {
                // Stops a card that both matches the city and lies in the viewport from being
                // added twice; this is a linear scan of mData.
                if (!mData.contains(mPoiCard))
                    mData.add(mPoiCard);
            }
        }

        return mData;
    }

    /**
     * A tag of 0 means no filtering and returns the same list object, not a copy, so changes to
     * the result also change the input.
     */
    public static ArrayList<PoiCard> filterByTag(ArrayList<PoiCard> mPoiCards, int tag) {
        if (tag != 0) {
            ArrayList<PoiCard> mData = new ArrayList<>();
            for (PoiCard mPoiCard : mPoiCards) {
                int mTag = mPoiCard.getPoi().getTag();
                if (mTag == tag) {
                    mData.add(mPoiCard);
                }
            }
            return mData;
        } else
            return mPoiCards;
    }

    /**
     * Sorts a copy by descending hit count; for an empty list right is -1 and the sort does
     * nothing.
     */
    public static ArrayList<PoiCard> filterByHeat(ArrayList<PoiCard> mPoiCards) {
        ArrayList<PoiCard> mData = new ArrayList<>();
        mData.addAll(mPoiCards);
        quickSort(mData, 0, mData.size() - 1);
        return mData;
    }

    private static void quickSort(ArrayList<PoiCard> mPoiCards, int left, int right) {
        if (left < right) {
            int pivotKey = getPivotKey(mPoiCards, left, right);

            quickSort(mPoiCards, left, pivotKey - 1);
            quickSort(mPoiCards, pivotKey + 1, right);
        }
    }

    /**
     * Holds the left element as pivot, then alternately moves a higher-hit element from the right
     * into the hole at left and a lower-hit one from the left into the hole at right, so
     * everything before the returned index has hits >= pivot and everything after has hits <=
     * pivot. Example hits [3,5,1]: right stops at 5 giving [5,5,1], left walks to index 1, and the
     * pivot lands there giving [5,3,1] and returning 1.
     */
    private static int getPivotKey(ArrayList<PoiCard> mPoiCards, int left, int right) {
        PoiCard pivotValue = mPoiCards.get(left);
        while (left < right) {
            while (left < right && mPoiCards.get(right).getPoi().getHits() <= pivotValue.getPoi().getHits())
                right--;
            mPoiCards.set(left, mPoiCards.get(right));
            while (left < right && mPoiCards.get(left).getPoi().getHits() >= pivotValue.getPoi().getHits())
                left++;
            mPoiCards.set(right, mPoiCards.get(left));
        }
        mPoiCards.set(left, pivotValue);
        return left;
    }

    /**
     * Sorts a copy by ascending distance; only POI positions are converted, so mCurrentLoc must
     * already be in the converted frame.
     */
    public static ArrayList<PoiCard> filterByDistance(ArrayList<PoiCard> mPoiCards, LatLng mCurrentLoc) {
        ArrayList<PoiCard> mData = new ArrayList<>();
        mData.addAll(mPoiCards);

        quickSortByDistance(mData, 0, mPoiCards.size() - 1, mCurrentLoc);
        return mData;
    }

    private static void quickSortByDistance(ArrayList<PoiCard> mPoiCards, int left, int right, LatLng mCurrentLoc) {
        if (left < right) {
            int pivotKey = getPivotKeyByDistance(mPoiCards, left, right, mCurrentLoc);

            quickSortByDistance(mPoiCards, left, pivotKey - 1, mCurrentLoc);
            quickSortByDistance(mPoiCards, pivotKey + 1, right, mCurrentLoc);
        }
    }

    /**
     * Same hole-filling partition as getPivotKey with the comparisons reversed, so nearer POIs
     * come first; distances are recomputed each time an index moves.
     */
    private static int getPivotKeyByDistance(ArrayList<PoiCard> mPoiCards, int left, int right, LatLng mCurrentLoc) {
        PoiCard pivotValue = mPoiCards.get(left);
        double pivotDistance = getDistance(pivotValue, mCurrentLoc);
        while (left < right) {
            PoiCard rightPoiCard = mPoiCards.get(right);
            double rightPoiDistance = getDistance(rightPoiCard, mCurrentLoc);
            while (left < right && rightPoiDistance >= pivotDistance) {
                right--;
                rightPoiCard = mPoiCards.get(right);
                rightPoiDistance = getDistance(rightPoiCard, mCurrentLoc);
            }
            mPoiCards.set(left, rightPoiCard);
            PoiCard leftPoiCard = mPoiCards.get(left);
            double leftPoiDistance = getDistance(leftPoiCard, mCurrentLoc);
            while (left < right && leftPoiDistance <= pivotDistance) {
                left++;
                leftPoiCard = mPoiCards.get(left);
                leftPoiDistance = getDistance(leftPoiCard, mCurrentLoc);
            }
            mPoiCards.set(right, leftPoiCard);
        }
        mPoiCards.set(left, pivotValue);
        return left;
    }

    /**
     * Builds the POI position as latitude then longitude, as LatLng expects, converts it, and
     * measures it against mLatLng with DistanceUtil.
     */
    private static double getDistance(PoiCard mPoiCard, LatLng mLatLng) {
        double lng = mPoiCard.getPoi().getLongitude();
        double lat = mPoiCard.getPoi().getLatitude();
        LatLng latLng = new LatLng(lat, lng);
        return DistanceUtil.getDistance(BussinessTools.google2baidu(latLng), mLatLng);
    }
}
