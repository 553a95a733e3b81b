/*
 * Walks the screens of an opened backpack under Robolectric, backed by the same local server as
 * the network tests. openBackpack logs in through StartTest, opens the first backpack from home
 * and waits for its two city rows; then each test opens a city and works its list, map, filter
 * dialog, city and country pages, search screen or directions. The helpers force a layout pass on
 * RecyclerViews, find the shown filter dialog and pump the main looper after each tap so that
 * posted work completes before the checks. Data that a test changes in the server's store, or the
 * location system property, is restored in finally.
 */
package com.dorrorix.pieceful_android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.support.Backend;
import com.google.gson.JsonObject;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackListActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackSearchActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.DestinationDitailsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An opened backpack: its cover and cities, a city's places as a list and on the map, the city
 * and country pages, and search in the backpack.
 */
@RunWith(RobolectricTestRunner.class)
public class BackpackScreensTest {

    @Before
    public void setUp() {
        // Starts the server only once per run; later calls find it already created.
        Backend.start();
    }

    /** Opens the first backpack from home's cover and taps the cover. */
    static BackpackInfoActivity openBackpack() {
        // Assumes home lists at least one backpack; the first row's cover image opens
        // BackpackInfoActivity, and its name must match the stored first backpack.
        BackpackListActivity home = StartTest.logIn();
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleview_backpack_list);
        list.getChildAt(0).findViewById(R.id.backpack_list_item_imageView).performClick();
        BackpackInfoActivity info = StartTest.next(home, BackpackInfoActivity.class);
        assertEquals("Tokyo & Kyoto in spring", ((TextView) info.findViewById(R.id.name)).getText().toString());
        info.findViewById(R.id.backpack_info_launch_imageView).performClick();
        // The launch tap posts work to the main looper, so it is pumped once and then
        // Backend.await keeps pumping until both cities have been laid out as rows.
        ShadowLooper.shadowMainLooper().idle();
        Backend.await(() -> cityRows(info).size() == 2);
        return info;
    }

    /** A stored card of the first backpack: card index card of Tokyo's place index place. */
    static JsonObject storedCard(int place, int card) {
        // Walks the server's JSON store directly, so a test can change a card before the app reads
        // it: first backpack, its full view, first destination, then the place and the card by the
        // given indexes.
        return Backend.server.store.getAsJsonArray("backpacks").get(0).getAsJsonObject().getAsJsonObject("full")
                .getAsJsonArray("destinations").get(0).getAsJsonObject().getAsJsonArray("pois").get(place)
                .getAsJsonObject().getAsJsonArray("cards").get(card).getAsJsonObject();
    }

    static List<View> cityRows(Activity info) {
        return rows((RecyclerView) info.findViewById(R.id.recycleview_backpack_cities));
    }

    static List<View> rows(RecyclerView list) {
        // Robolectric gives views no real layout pass, so the list is measured and laid out by
        // hand at 480 by 4000 pixels. The tall height lets every row fit, and only children the
        // layout creates are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Opens the city in the given row; its places show as a list. */
    static ExpandableListView openCity(BackpackInfoActivity info, int row) {
        // The city's place list only appears after the click's posted work runs, hence the idle
        // before the lookup.
        cityRows(info).get(row).performClick();
        ShadowLooper.shadowMainLooper().idle();
        return (ExpandableListView) info.findViewById(R.id.expand_backpack_location);
    }

    static List<String> placeNames(ExpandableListView list) {
        // Group views come straight from the adapter, so names are read for every group whether or
        // not it is on screen.
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            View group = adapter.getGroupView(i, false, null, list);
            names.add(((TextView) group.findViewById(R.id.item_backpack_location_name)).getText().toString());
        }
        return names;
    }

    /** A button of the city's toolbar. */
    static View toolbar(Activity info, int id) {
        return info.findViewById(R.id.backpack_info_location).findViewById(id);
    }

    /** Taps the filter entry at the given position of the toolbar's filter dialog. */
    static void chooseTag(View filterButton, int position) {
        // The filter button opens the dialog; its tag entries are a RecyclerView and only exist as
        // children after the manual layout in rows.
        filterButton.performClick();
        Dialog dialog = filterDialog();
        List<View> tags = rows((RecyclerView) dialog.findViewById(R.id.recycleview_filter_type));
        tags.get(position).performClick();
        ShadowLooper.shadowMainLooper().idle();
    }

    static Dialog filterDialog() {
        // Several dialogs may have been shown during a test, so the one holding the filter radio
        // group is picked; if none holds it, the test fails.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(R.id.radiogroup_backpack_filter) != null) {
                return dialog;
            }
        }
        throw new AssertionError("no filter dialog");
    }

    static void chooseSort(View filterButton, int id) {
        // Checking the radio button is what applies the sort; the dialog is left as it is.
        filterButton.performClick();
        ((RadioButton) filterDialog().findViewById(id)).setChecked(true);
        ShadowLooper.shadowMainLooper().idle();
    }

    /** Flips from the list to the map and returns the map. */
    static BaiduMap flipToMap(Activity info) {
        toolbar(info, R.id.navigation_right1).performClick();
        // Idles for one second of looper time, not just the queue, so that delayed work posted by
        // the flip to the map also runs.
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        return ((MapView) info.findViewById(R.id.bmapView)).getMap();
    }

    /** The place page that the map's pager shows. */
    static View page(Activity info) {
        // Reads the view of the fragment that the adapter gives for the pager's current position.
        ViewPager pager = (ViewPager) info.findViewById(R.id.viewPager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    static String pageName(Activity info) {
        return ((TextView) page(info).findViewById(R.id.nearby_poi_name)).getText().toString();
    }

    @Test
    public void opensABackpackAndListsItsCitiesInRouteOrder() {
        BackpackInfoActivity info = openBackpack();
        List<String> names = new ArrayList<>();
        for (View row : cityRows(info)) {
            names.add(((TextView) row.findViewById(R.id.item_backpack_city_name)).getText().toString());
        }
        assertEquals(Arrays.asList("东京", "京都"), names);
    }

    @Test
    public void listsACitysPlacesFilteredAndSorted() {
        BackpackInfoActivity info = openBackpack();
        ExpandableListView list = openCity(info, 0);
        // The first city shows six places in stored order before any filter or sort.
        assertEquals(Arrays.asList("浅草寺", "筑地场外市场", "银座六丁目", "东京巨蛋", "新宿御苑", "东京塔"), placeNames(list));

        // Tag entry 1 leaves only one place, entry 6 brings back all six, and the heat sort then
        // orders them by that measure.
        chooseTag(toolbar(info, R.id.navigation_right0), 1);
        assertEquals(Arrays.asList("筑地场外市场"), placeNames(list));
        chooseTag(toolbar(info, R.id.navigation_right0), 6);
        chooseSort(toolbar(info, R.id.navigation_right0), R.id.type_heat);
        assertEquals(Arrays.asList("浅草寺", "东京塔", "筑地场外市场", "新宿御苑", "银座六丁目", "东京巨蛋"), placeNames(list));

        // The previous value is kept so the finally block can restore it, or clear it if it was
        // unset.
        String old = System.getProperty("pieceful.location");
        // A fixed position near Tokyo Tower, so the distance sort puts Tokyo Tower first and
        // Senso-ji last.
        System.setProperty("pieceful.location", "35.6649,139.7519");
        try {
            chooseSort(toolbar(info, R.id.navigation_right0), R.id.type_distance);
            assertEquals(Arrays.asList("东京塔", "银座六丁目", "筑地场外市场", "新宿御苑", "东京巨蛋", "浅草寺"), placeNames(list));

            // Back to the cities before the next fix arrives
            chooseSort(toolbar(info, R.id.navigation_right0), R.id.type_heat);
            // The dialog is reopened and distance chosen again, and back is pressed while that
            // sort is still pending. Pending fragment transactions and looper work are flushed so
            // the check sees the city list once more.
            toolbar(info, R.id.navigation_right0).performClick();
            ((RadioButton) filterDialog().findViewById(R.id.type_distance)).setChecked(true);
            info.onBackPressed();
            info.getSupportFragmentManager().executePendingTransactions();
            ShadowLooper.shadowMainLooper().idle();
            assertEquals(View.VISIBLE, info.findViewById(R.id.recycleview_backpack_cities).getVisibility());
        } finally {
            if (old == null) {
                System.clearProperty("pieceful.location");
            } else {
                System.setProperty("pieceful.location", old);
            }
        }
    }

    @Test
    public void showsTheCityOnTheMapWithItsPages() {
        BackpackInfoActivity info = openBackpack();
        openCity(info, 0);
        BaiduMap map = flipToMap(info);
        List<Overlay> markers = map.getOverlays();
        // One marker per place, six for Tokyo, and the pager starts on the first place.
        assertEquals(6, markers.size());
        assertEquals("浅草寺", pageName(info));

        // Tapping marker 2 must move the pager to page 2 and switch that marker to the green icon.
        map.performMarkerClick((Marker) markers.get(2));
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(2, ((ViewPager) info.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("银座六丁目", pageName(info));
        assertEquals(R.drawable.map_location_green, ((Marker) map.getOverlays().get(2)).getIcon().getResourceId());

        // Back leaves the map, so the second city can be opened fresh; in Kyoto, tag entry 2
        // matches no place, and the empty message names the shopping tag.
        info.onBackPressed();
        openCity(info, 1);
        flipToMap(info);
        chooseTag(toolbar(info, R.id.navigation_right0), 2);
        TextView noPois = (TextView) info.findViewById(R.id.no_Pois);
        assertEquals(View.VISIBLE, noPois.getVisibility());
        assertEquals(info.getString(R.string.no_poi_in_backpack, info.getString(R.string.tag_shopping)), noPois.getText().toString());
    }

    @Test
    public void showsTheCityAndCountryPages() {
        BackpackInfoActivity info = openBackpack();
        openCity(info, 0);
        info.findViewById(R.id.backpack_loc_head_image).performClick();
        DestinationDitailsActivity city = StartTest.next(info, DestinationDitailsActivity.class);
        assertEquals("东京", ((TextView) city.findViewById(R.id.navigation_middle)).getText().toString());
        // The introduction is the English name, a blank line, then the description text.
        assertEquals("Tokyo\n\nJapan's busy capital, from old temples to neon streets. Best in spring.",
                ((TextView) city.findViewById(R.id.tv_destination_introduction)).getText().toString());
        RecyclerView cards = (RecyclerView) city.findViewById(R.id.hao_recycleview_destination_details);
        // Cards load over the network, so the test waits for all five titles, then separately
        // waits for the loading completed footer before leaving the page.
        Backend.await(() -> cardTitles(cards).size() == 5);
        assertEquals(Arrays.asList("Tokyo in three days", "Night view from Tokyo Tower", "Ginza on a rainy day",
                "A morning at Senso-ji", "Sushi at Tsukiji"), cardTitles(cards));
        Backend.await(() -> texts(rows(cards)).contains(city.getString(R.string.loading_completed)));

        // The belongs link opens a second DestinationDitailsActivity, this time for the country.
        city.findViewById(R.id.tv_belongs).performClick();
        DestinationDitailsActivity country = StartTest.next(city, DestinationDitailsActivity.class);
        assertEquals("日本", ((TextView) country.findViewById(R.id.navigation_middle)).getText().toString());
        assertEquals("An island country in East Asia.", ((TextView) country.findViewById(R.id.tv_destination_introduction)).getText().toString());
    }

    static List<String> cardTitles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            // Rows without this title view, such as the loading footer, are skipped.
            TextView title = (TextView) row.findViewById(R.id.tv_title_bp_loc_child);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    static List<String> texts(List<View> views) {
        List<String> texts = new ArrayList<>();
        for (View view : views) {
            // Only rows that are TextViews themselves count, which is how the footer text is
            // found.
            if (view instanceof TextView) {
                texts.add(((TextView) view).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void searchesCardsAndPlacesInTheBackpack() {
        // The store is deep copied and restored in finally, so the blanked thumbnail only affects
        // the data this backpack loads and no later test sees it.
        JsonObject saved = Backend.server.store.deepCopy();
        // Blanks the thumbnail of Tokyo's second place's first card, which is the Tsukiji card
        // that later appears as the second search result.
        storedCard(1, 0).addProperty("thumbnail", "");
        BackpackInfoActivity info;
        try {
            info = openBackpack();
        } finally {
            Backend.server.store = saved;
        }
        openCity(info, 0);
        info.findViewById(R.id.lin_search).performClick();
        BackpackSearchActivity search = StartTest.next(info, BackpackSearchActivity.class);
        StartTest.type(search, R.id.et__backpack_search_content, "at");
        ShadowLooper.shadowMainLooper().idle();
        ViewGroup content = (ViewGroup) search.findViewById(R.id.backpack_search_content);
        RecyclerView cards = (RecyclerView) content.getChildAt(0);
        RecyclerView places = (RecyclerView) content.getChildAt(1);
        // The text at matches two card titles; the second, whose thumbnail was blanked, must show
        // no image.
        assertEquals(Arrays.asList("A morning at Senso-ji", "Sushi at Tsukiji"), cardTitles(cards));
        assertFalse(StartTest.showsImage(StartTest.rebind(cards, 0, 1).findViewById(R.id.item_bp_loc_child_bg)));

        // A character found in temple names switches results to places, which include a place from
        // the second city as well; the card results are then empty.
        StartTest.type(search, R.id.et__backpack_search_content, "寺");
        search.findViewById(R.id.rel_place).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(View.VISIBLE, places.getVisibility());
        List<String> names = new ArrayList<>();
        for (View row : rows(places)) {
            names.add(((TextView) row.findViewById(R.id.tv_title_bp_loc_chid1)).getText().toString());
        }
        assertEquals(Arrays.asList("浅草寺", "金阁寺"), names);
        assertTrue(cardTitles(cards).isEmpty());

        // Clearing the text still leaves the two place rows.
        StartTest.type(search, R.id.et__backpack_search_content, "");
        assertEquals(2, rows(places).size());

        // A new activity is built from the same intent and then recreated; the search content must
        // still hold its two lists.
        ActivityController<BackpackSearchActivity> again = Robolectric.buildActivity(BackpackSearchActivity.class, search.getIntent()).setup();
        again.recreate();
        assertEquals(2, ((ViewGroup) again.get().findViewById(R.id.backpack_search_content)).getChildCount());
    }

    @Test
    public void directionsGoToTheBaiduMapsApp() {
        BackpackInfoActivity info = openBackpack();
        openCity(info, 0);
        flipToMap(info);
        // The first dialog item is the transit choice; without the maps app installed, an install
        // prompt appears, and accepting it starts an ACTION_VIEW activity.
        page(info).findViewById(R.id.nearby_poi_navigation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.shadowMainLooper().idle();
        AlertDialog install = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(install.isShowing());
        install.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(info).getNextStartedActivity().getAction());

        // Registers the maps app and a filter for the baidumap scheme in Robolectric's package
        // manager, so a second try resolves to it and starts a transit route whose destination
        // ends with the place name.
        ComponentName baidu = new ComponentName("com.baidu.BaiduMap", "com.baidu.BaiduMap.Main");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(baidu);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("baidumap");
        packages.addIntentFilterForActivity(baidu, filter);
        page(info).findViewById(R.id.nearby_poi_navigation).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowLooper.shadowMainLooper().idle();
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        Uri uri = route.getData();
        assertEquals("transit", uri.getQueryParameter("mode"));
        assertTrue(uri.getQueryParameter("destination").endsWith("|name:浅草寺"));
    }
}
