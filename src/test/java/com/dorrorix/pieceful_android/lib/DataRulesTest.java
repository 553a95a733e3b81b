/*
 * Checks data-layer helpers against one parsed backpack. FULL describes a single destination with
 * four places, one hotel and one station; it is parsed into full for each test, and pois() hands
 * each assertion a fresh copy of the places. The remaining tests parse rich text, rewrite image
 * urls, read response envelopes and round-trip the account through AccountManager.
 */
package com.dorrorix.pieceful_android.lib;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.dorrorix.pieceful_android.lib.common.tools.BackPackDetailManager;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.lib.common.tools.FilterTools;
import com.dorrorix.pieceful_android.lib.entity.AccountModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.BaseModel;
import com.dorrorix.pieceful_android.lib.entity.ResponseModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Account;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.PoiCard;
import com.dorrorix.pieceful_android.lib.entity.primitive.TagContent;
import com.dorrorix.pieceful_android.lib.utils.ImageUtils;
import com.dorrorix.pieceful_android.lib.utils.JsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The rules the data layer's jobs rest on: filtering and lookups in a full backpack, rich text,
 * image urls, model parsing and the stored account.
 */
@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    /**
     * Template for one place with its single card. %1$s and %2$s reuse the id and name, so place
     * p3 named Market gets card c-p3 titled "Market story".
     */
    private static final String POI = "{\"poi\":{\"id\":\"%s\",\"name_cn\":\"%s\",\"tag\":%d,\"hits\":%d,"
            + "\"latitude\":%s,\"longitude\":%s,\"city\":{\"id\":\"%s\"},\"country\":{\"id\":\"jp\"}},"
            + "\"cards\":[{\"id\":\"c-%1$s\",\"title\":\"%2$s story\"}]}";

    /**
     * The arguments fill, in order, the id, name, tag, hits, latitude, longitude and city id;
     * every place is in country jp.
     */
    private static String poi(String id, String name, int tag, int hits, double lat, double lng, String city) {
        return String.format(POI, id, name, tag, hits, lat, lng, city);
    }

    /**
     * The places are p1 (tag 1, 10 hits), p2 (tag 2, 50 hits), p3 (tag 1, 30 hits) and p4 (tag 1,
     * 20 hits). p1 and p2 have city tokyo, p3 has city other, and p4 has city osaka.
     */
    private static final String FULL = "{\"destinations\":[{\"destination\":{\"id\":\"tokyo\"},"
            + "\"cards\":[{\"id\":\"C1\",\"title\":\"Tokyo\"}],"
            + "\"pois\":[" + poi("p1", "Temple", 1, 10, 35.71, 139.79, "tokyo") + ","
            + poi("p2", "Tower", 2, 50, 35.65, 139.74, "tokyo") + ","
            + poi("p3", "Market", 1, 30, 35.66, 139.77, "other") + ","
            + poi("p4", "Castle", 1, 20, 34.68, 135.52, "osaka") + "],"
            + "\"hotels\":[{\"hotel\":{\"id\":\"h1\",\"name_cn\":\"Inn\"}}],"
            + "\"stations\":[{\"station\":{\"id\":\"s1\",\"name_cn\":\"Station\"}}]}]}";

    private final BackpackFullModel full = BaseModel.getData(FULL, BackpackFullModel.class);

    private ArrayList<PoiCard> pois() {
        // Returns a new list on each call, so every assertion starts from p1 to p4 in order,
        // whatever a filter does to the list it is given.
        return new ArrayList<>(full.getDestinations().get(0).getPois());
    }

    private static List<String> ids(List<PoiCard> list) {
        List<String> ids = new ArrayList<>();
        for (PoiCard poiCard : list) {
            ids.add(poiCard.getPoi().getId());
        }
        return ids;
    }

    @Test
    public void filtersPlacesByCityTagHeatDistanceAndText() {
        LatLngBounds tokyo = new LatLngBounds.Builder().include(new LatLng(35.6, 139.7)).include(new LatLng(35.8, 139.9)).build();
        // p1, p2 by city id; p3 by lying inside the bounds; p4 neither
        assertEquals(Arrays.asList("p1", "p2", "p3"), ids(FilterTools.filterByCityID(pois(), "tokyo", tokyo)));
        // Tag 1 keeps p1, p3 and p4 in their original order.
        assertEquals(Arrays.asList("p1", "p3", "p4"), ids(FilterTools.filterByTag(pois(), 1)));
        ArrayList<PoiCard> all = pois();
        // Tag 0 means no filter, and the very same list object comes back.
        assertSame(all, FilterTools.filterByTag(all, 0));
        // Sorted by hits, most first: 50, 30, 20, 10.
        assertEquals(Arrays.asList("p2", "p3", "p4", "p1"), ids(FilterTools.filterByHeat(pois())));
        // The point is converted with google2baidu, as the map screen converts places, before
        // distances are measured.
        LatLng here = BussinessTools.google2baidu(new LatLng(35.655, 139.745));
        // From just beside p2 the order is p2, then p3 (about 0.025 degrees east), then p1
        // (farther north-east), with p4 in Osaka last.
        assertEquals(Arrays.asList("p2", "p3", "p1", "p4"), ids(FilterTools.filterByDistance(pois(), here)));
        // Text search matches part of a name, so "Tow" finds only Tower.
        assertEquals(Arrays.asList("p2"), ids(FilterTools.filterByStr(pois(), "Tow")));
        // searchCards returns cards, not places, and its one hit is p3's card.
        List<Card> cards = FilterTools.searchCards(pois(), "Market");
        assertEquals(1, cards.size());
        assertEquals("c-p3", cards.get(0).getId());
    }

    @Test
    public void looksUpPlacesCardsDestinationsAndCountries() {
        // Lookups ignore case: "P2" finds p2, "c1" finds card C1 and "TOKYO" finds the destination
        // tokyo.
        assertEquals("Tower", BackPackDetailManager.getPoiCardDetail(full, "P2").getPoi().getName_cn());
        // Hotels and stations are found by the same place lookups as ordinary places.
        assertEquals("Inn", BackPackDetailManager.getPoiCardDetail(full, "h1").getPoi().getName_cn());
        assertEquals("Station", BackPackDetailManager.getPoiDetail(full, "s1").getName_cn());
        assertEquals("Tokyo", BackPackDetailManager.getCardDetail(full, "c1").getTitle());
        assertEquals("tokyo", BackPackDetailManager.getDestinationDetail(full, "TOKYO").getDestination().getId());
        assertEquals("jp", BackPackDetailManager.getCountryDetail(full, "jp").getId());
        assertNull(BackPackDetailManager.getPoiCardDetail(full, "nowhere"));
        // getCardDetail finds destination cards only, so a place's own card c-p1 gives null.
        assertNull(BackPackDetailManager.getCardDetail(full, "c-p1"));
    }

    @Test
    public void parsesRichText() {
        String content = "[\"Hello&nbsp;world\",{\"tag\":\"p\",\"contents\":[\"inner &amp; more\","
                + "{\"tag\":\"img\",\"attributes\":{\"src\":\"http://img/1.jpg\"}}]},{\"tag\":\"br\"}]";
        List<TagContent> list = JsonUtils.parse("root", content);
        // Three entries result: the two texts and the image, while the br element adds none.
        assertEquals(3, list.size());
        // "&nbsp;" is dropped rather than turned into a space, whereas "&amp;" below becomes "&".
        assertEquals("Helloworld", list.get(0).getContents());
        // Top-level text takes the tag passed in, and text inside an element takes that element's
        // tag.
        assertEquals("root", list.get(0).getTag());
        assertEquals("inner & more", list.get(1).getContents());
        assertEquals("p", list.get(1).getTag());
        // An img becomes its own entry carrying its src, even when it is nested inside p.
        assertEquals("http://img/1.jpg", list.get(2).getImgUrl());
        // Input that is not JSON yields an empty list rather than an exception, and blank input
        // does not count as good JSON.
        assertTrue(JsonUtils.parse("root", "not json").isEmpty());
        assertFalse(JsonUtils.isGoodJson("  "));
    }

    @Test
    public void rewritesImageUrls() {
        // The {width} and {height} placeholders take their size from the name's _640x480 suffix.
        assertEquals("http://i/a_640x480?w=640&h=480", ImageUtils.getTranImageUrl("http://i/a_640x480?w={width}&h={height}"));
        // Without a size suffix the width becomes 1024.
        assertEquals("http://i/a?w=1024", ImageUtils.getTranImageUrl("http://i/a?w={width}"));
        // Null gives an empty string.
        assertEquals("", ImageUtils.getTranImageUrl(null));
        // Every /w/N/h/N pair is rewritten to the given size, not only the first; a url without
        // such a pair is returned unchanged.
        assertEquals("x/w/800/h/400/y/w/800/h/400", ImageUtils.changeImageUrlSize("x/w/1/h/2/y/w/1/h/2", 800, 400));
        assertEquals("plain", ImageUtils.changeImageUrlSize("plain", 800, 400));
    }

    @Test
    public void parsesGoodAndBadEnvelopes() {
        // A well-formed envelope is read as it stands.
        ResponseModel ok = BaseModel.getData("{\"success\":true,\"result\":{\"a\":1}}", ResponseModel.class);
        assertTrue(ok.getSuccess());
        // On failure the message is read from errMsg in the result.
        ResponseModel failed = BaseModel.getData("{\"success\":false,\"result\":{\"errCode\":3,\"errMsg\":\"wrong password\"}}", ResponseModel.class);
        assertFalse(failed.getSuccess());
        assertEquals("wrong password", failed.getResult().getMessage());
        // Truncated JSON still gives an envelope, marked failed and carrying a fixed fallback
        // message.
        ResponseModel broken = BaseModel.getData("{\"success\":", ResponseModel.class);
        assertFalse(broken.getSuccess());
        assertEquals("未知错误", broken.getResult().getMessage());
        // JSON that parses but has the wrong shape gives null instead.
        assertNull(BaseModel.getData("{\"success\":[1]}", ResponseModel.class));
    }

    @Test
    public void storesReadsAndClearsTheAccount() {
        AccountManager manager = AccountManager.getInstance(RuntimeEnvironment.getApplication());
        // Robolectric gives each test a fresh application, so no account is stored at the start.
        assertFalse(manager.isLogin());
        AccountModel model = BaseModel.getData("{\"token\":\"t1\",\"account\":{\"id\":\"u1\",\"name\":\"Ann\",\"sex\":true}}", AccountModel.class);
        manager.saveAccount(model);
        Account account = manager.getAccount();
        assertEquals("Ann", account.getName());
        assertTrue(account.getSex());
        // The token is stored alongside the account, and saving is what makes isLogin true.
        assertEquals("t1", manager.getToken());
        assertTrue(manager.isLogin());
        manager.clearAccount();
        assertFalse(manager.isLogin());
        // After clearing, getAccount still returns an object, its sex reads false, and the token
        // reads as an empty string.
        assertFalse(manager.getAccount().getSex());
        assertEquals("", manager.getToken());
    }
}
