/*
 * Robolectric tests that open the first backpack, open its tools panel and drive one tool screen
 * each. They check the rows against the data in Backend's store and check which screen each tap
 * starts. Every test enters through openTool, which taps the toolbar, idles the main looper, taps
 * the tool and takes the started activity from StartTest.next. Tests change shared state, namely
 * the live store and the pieceful.location system property, so setUp snapshots both and tearDown
 * puts them back. Small static helpers read row texts, memo texts and map marker ids, and open the
 * place search or tap its sticky header.
 */
package com.dorrorix.pieceful_android.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.common.tools.BussinessTools;
import com.dorrorix.pieceful_android.support.Backend;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.SearchPlaceActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoAgendaActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoHotelActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoMemoActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoNearbyActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.backpackInfo.BackpackInfoTrafficActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.cardPoiInfo.CardPoiMapActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The backpack's tools panel and its screens: agenda, hotels, transport, memos, nearby places and
 * the place search.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolsScreensTest {
    /**
     * Deep copy of the store made before each test; tearDown makes it the live store again.
     */
    private JsonObject saved;
    /**
     * Value of pieceful.location before the test, or null when it was unset.
     */
    private String location;

    @Before
    public void setUp() {
        Backend.start();
        // A deep copy is needed because tests change the live store in place: the transport test
        // nulls a nested station and the memo screen's saves grow and shrink the memos array, so a
        // plain reference would carry those edits too.
        saved = Backend.server.store.deepCopy();
        location = System.getProperty("pieceful.location");
    }

    @After
    public void tearDown() {
        // The whole store is swapped for the snapshot instead of undoing each edit.
        Backend.server.store = saved;
        // System.setProperty throws on a null value, so a property that was unset before the test
        // is cleared instead.
        if (location == null) {
            System.clearProperty("pieceful.location");
        } else {
            System.setProperty("pieceful.location", location);
        }
    }

    /** Opens the first backpack, opens its tools panel from the toolbar and taps one tool. */
    static <T extends Activity> T openTool(int tool, Class<T> cls) {
        BackpackInfoActivity info = BackpackScreensTest.openBackpack();
        info.findViewById(R.id.backpack_info_cities).findViewById(R.id.navigation_right1).performClick();
        // Runs the posted work of the toolbar tap so the tools panel is showing before a tool view
        // is looked up.
        ShadowLooper.shadowMainLooper().idle();
        info.findViewById(tool).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // A tool tap must hide the panel fragment as well as start the tool's screen.
        assertTrue(info.getSupportFragmentManager().findFragmentById(R.id.backpack_info_tools).isHidden());
        // The tool screen is what StartTest.next gives for the activity started from info,
        // expected to be of class cls.
        return StartTest.next(info, cls);
    }

    /**
     * Reads the text of view id in each row, in row order; a row lacking that view would throw
     * NullPointerException, so callers pass an id that every row has.
     */
    static List<String> texts(List<View> rows, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows) {
            texts.add(((TextView) row.findViewById(id)).getText().toString());
        }
        return texts;
    }

    static List<View> rows(Activity activity, int id) {
        return BackpackScreensTest.rows((RecyclerView) activity.findViewById(id));
    }

    @Test
    public void agendaListsTheDaysAndJumpsToOne() {
        BackpackInfoAgendaActivity agenda = openTool(R.id.tools_schedule_word, BackpackInfoAgendaActivity.class);
        List<String> rows = new ArrayList<>();
        // Day headers and places share one list: a row with no agenda_name is a day header and is
        // read from agenda_day instead, which is why D1 to D3 appear between the places.
        for (View row : rows(agenda, R.id.recycleview_backpack_agenda)) {
            TextView name = (TextView) row.findViewById(R.id.agenda_name);
            rows.add(name == null ? ((TextView) row.findViewById(R.id.agenda_day)).getText().toString() : name.getText().toString());
        }
        assertEquals(Arrays.asList("D1", "浅草寺", "筑地场外市场", "东京塔", "D2", "银座六丁目", "新宿御苑", "D3", "金阁寺", "锦市场"), rows);

        // The title tap opens the day chooser, whose rows hold only agenda_day.
        agenda.findViewById(R.id.backpack_agenda_title).performClick();
        ShadowLooper.shadowMainLooper().idle();
        List<View> days = rows(agenda, R.id.recycleview_choose_day);
        assertEquals(Arrays.asList("D1", "D2", "D3"), texts(days, R.id.agenda_day));
        RecyclerView list = (RecyclerView) agenda.findViewById(R.id.recycleview_backpack_agenda);
        // The list is given a fixed 480 by 100 size and laid out by hand so that it has visible
        // positions; this is repeated after each jump so findFirstVisibleItemPosition sees the new
        // scroll state.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        // Chooser row 2 is D3.
        days.get(2).performClick();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        // D3 sits at position 7 of the flat list: D1 and its three places take 0 to 3 and D2 and
        // its two places take 4 to 6, so the jump puts that header first.
        assertEquals(7, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        // The pinned day in the title layout follows the first visible day.
        assertEquals("D3", ((TextView) agenda.findViewById(R.id.backpack_agenda_title_layout).findViewById(R.id.agenda_day)).getText().toString());
        // With D3 at the top, child 1 is its first place, the one with poi_id k1.
        View place = list.getChildAt(1);
        ShadowLooper.shadowMainLooper().idle();
        place.findViewById(R.id.agenda_name).performClick();
        // The name opens the place's details with its poi_id, and the address below opens the same
        // place on the map.
        assertEquals("k1", StartTest.next(agenda, BackpackDetailsActivity.class).getIntent().getStringExtra("poi_id"));
        place.findViewById(R.id.agenda_address).performClick();
        assertEquals("金阁寺", ((TextView) StartTest.next(agenda, CardPoiMapActivity.class).findViewById(R.id.nearby_poi_name)).getText().toString());

        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(3, 0);
        // Position 3 is the last place of D1, so after this layout the title must read D1 again.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        assertEquals("D1", ((TextView) agenda.findViewById(R.id.backpack_agenda_title_layout).findViewById(R.id.agenda_day)).getText().toString());

        // A second screen built from the same intent opens the chooser, is recreated and gets a
        // second title tap; ending with no fragment at backpack_agenda_days means that tap closes
        // the chooser kept across recreation rather than adding another.
        ActivityController<BackpackInfoAgendaActivity> again = Robolectric.buildActivity(BackpackInfoAgendaActivity.class, agenda.getIntent()).setup();
        again.get().findViewById(R.id.backpack_agenda_title).performClick();
        ShadowLooper.shadowMainLooper().idle();
        again.recreate();
        again.get().findViewById(R.id.backpack_agenda_title).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertNull(again.get().getSupportFragmentManager().findFragmentById(R.id.backpack_agenda_days));
    }

    @Test
    public void hotelsListEachStay() {
        BackpackInfoHotelActivity hotels = openTool(R.id.tools_hotel_image, BackpackInfoHotelActivity.class);
        List<View> stays = rows(hotels, R.id.recycleview_backpack_hotel);
        // Each assertion checks one field across both stays, in stay order.
        assertEquals(Arrays.asList("东京站酒店", "京都町家旅馆"), texts(stays, R.id.hotel_name));
        assertEquals(Arrays.asList("2026-04-01 15:00", "2026-04-03 15:00"), texts(stays, R.id.hotel_date));
        assertEquals(Arrays.asList("1-9-1 Marunouchi, Chiyoda", "Gion, Higashiyama"), texts(stays, R.id.hotel_address));
        assertEquals(Arrays.asList("2026-04-03 11:00", "2026-04-05 10:00"), texts(stays, R.id.hotel_checkOutTime));
        assertEquals(Arrays.asList("32000 JPY", "18000 JPY"), texts(stays, R.id.hotel_roomPrice));
        assertEquals(Arrays.asList("1", "1"), texts(stays, R.id.hotel_roomAmount));
        // A stay with no memo shows the memo_none string.
        assertEquals(Arrays.asList("Breakfast included", hotels.getString(R.string.memo_none)), texts(stays, R.id.hotel_memo));
    }

    @Test
    public void transportListsEachLegAndShowsAStation() {
        // Clears the first station of leg 2 in the live store before the screen loads, so that leg
        // has no departure station; saved still holds the original.
        Backend.server.store.getAsJsonArray("backpacks").get(0).getAsJsonObject().getAsJsonObject("full").getAsJsonArray("transit")
                .get(2).getAsJsonObject().getAsJsonArray("stations").set(0, JsonNull.INSTANCE);
        BackpackInfoTrafficActivity traffic = openTool(R.id.tools_traffic_image, BackpackInfoTrafficActivity.class);
        List<View> legs = rows(traffic, R.id.recycleview_backpack_traffic);
        // The leg count comes from the snapshot, which the edit above did not touch.
        JsonArray transit = saved.getAsJsonArray("backpacks").get(0).getAsJsonObject().getAsJsonObject("full").getAsJsonArray("transit");
        assertEquals(transit.size(), legs.size());
        View first = legs.get(0);
        assertEquals("东京", ((TextView) first.findViewById(R.id.name_from)).getText().toString());
        assertEquals(traffic.getString(R.string.traffic_flight), ((TextView) first.findViewById(R.id.traffic_name)).getText().toString());
        // getCreatedFromResId gives the drawable resource the leg's icon was made from.
        assertEquals(R.drawable.traffic_departure, shadowOf(((ImageView) first.findViewById(R.id.traffic_tools)).getDrawable()).getCreatedFromResId());
        assertEquals("NH 12", ((TextView) first.findViewById(R.id.traffic_shift)).getText().toString());
        assertEquals("2026-04-01 08:30", ((TextView) first.findViewById(R.id.traffic_departTime)).getText().toString());
        assertEquals("羽田机场", ((TextView) first.findViewById(R.id.traffic_station_from)).getText().toString());
        assertEquals(traffic.getString(R.string.memo_none), ((TextView) first.findViewById(R.id.traffic_memo)).getText().toString());
        View second = legs.get(1);
        assertEquals("京都", ((TextView) second.findViewById(R.id.name_to)).getText().toString());

        // A leg whose departure station is set opens that station on the map.
        second.findViewById(R.id.traffic_station_from).performClick();
        CardPoiMapActivity map = StartTest.next(traffic, CardPoiMapActivity.class);
        assertEquals("东京站", ((TextView) map.findViewById(R.id.nearby_poi_name)).getText().toString());

        // The row that showed leg 1 is bound again to leg 2, whose first station was cleared: it
        // must show memo_none and its tap must start nothing, so a reused row keeps neither the
        // text nor the click from leg 1.
        View recycled = StartTest.rebind((RecyclerView) traffic.findViewById(R.id.recycleview_backpack_traffic), 1, 2);
        assertEquals(traffic.getString(R.string.memo_none), ((TextView) recycled.findViewById(R.id.traffic_station_from)).getText().toString());
        recycled.findViewById(R.id.traffic_station_from).performClick();
        assertNull(shadowOf(traffic).getNextStartedActivity());
    }

    @Test
    public void memosAreAddedEditedAndDeleted() {
        BackpackInfoMemoActivity memo = openTool(R.id.tools_memo_word, BackpackInfoMemoActivity.class);
        // A reference into the live store, not a copy, so it shows each save the screen makes.
        JsonArray stored = Backend.server.store.getAsJsonArray("backpacks").get(0).getAsJsonObject().getAsJsonObject("full").getAsJsonArray("memos");
        // The memos arrive after the screen opens, hence the wait for both rows.
        Backend.await(() -> memoTexts(memo).size() == 2);
        assertEquals(Arrays.asList("Buy a Suica card at the airport.", "Book the Nozomi seats a week ahead."), memoTexts(memo));

        // Row 0 is the add row, not a memo; memoTexts skips it because it has no memo_line.
        rows(memo, R.id.recycleview_backpack_memo).get(0).findViewById(R.id.addMemo).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // An editor opened for a new memo offers cancel on the remove button.
        assertEquals(memo.getString(R.string.cancel), ((TextView) memo.findViewById(R.id.remove)).getText().toString());
        ((TextView) memo.findViewById(R.id.memo_edit_content).findViewById(R.id.memo_content)).setText("Pack an umbrella.");
        memo.findViewById(R.id.finish).performClick();
        Backend.await(() -> memoTexts(memo).size() == 3);
        // The new memo is appended to the stored array as index 2.
        assertEquals("Pack an umbrella.", stored.get(2).getAsJsonObject().get("content").getAsString());

        // Row 3 is the new memo: row 0 adds, and rows 1 and 2 hold the first two memos.
        rows(memo, R.id.recycleview_backpack_memo).get(3).findViewById(R.id.memo_line).performClick();
        ShadowLooper.shadowMainLooper().idle();
        TextView editor = (TextView) memo.findViewById(R.id.memo_edit_content).findViewById(R.id.memo_content);
        assertEquals("Pack an umbrella.", editor.getText().toString());
        // For an existing memo the same button offers remove.
        assertEquals(memo.getString(R.string.remove), ((TextView) memo.findViewById(R.id.remove)).getText().toString());
        editor.setText("Pack two umbrellas.");
        memo.findViewById(R.id.finish).performClick();
        Backend.await(() -> memoTexts(memo).contains("Pack two umbrellas."));
        // Editing rewrites index 2 in place instead of appending.
        assertEquals("Pack two umbrellas.", stored.get(2).getAsJsonObject().get("content").getAsString());

        // Row 1 is the first memo; removing it leaves two rows, with the edited memo now last, and
        // two entries in the store.
        rows(memo, R.id.recycleview_backpack_memo).get(1).findViewById(R.id.memo_line).performClick();
        ShadowLooper.shadowMainLooper().idle();
        memo.findViewById(R.id.remove).performClick();
        Backend.await(() -> memoTexts(memo).size() == 2);
        assertEquals(Arrays.asList("Book the Nozomi seats a week ahead.", "Pack two umbrellas."), memoTexts(memo));
        assertEquals(2, stored.size());
    }

    static List<String> memoTexts(Activity memo) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(memo, R.id.recycleview_backpack_memo)) {
            // Only rows holding memo_line count, which leaves out the add row; memo_content is
            // looked up inside the row, so the editor's field with the same id is never read.
            if (row.findViewById(R.id.memo_line) != null) {
                texts.add(((TextView) row.findViewById(R.id.memo_content)).getText().toString());
            }
        }
        return texts;
    }

    /** Puts the location stand-in at this point, given in the server's coordinates. */
    static void locateAt(double latitude, double longitude) {
        // The point is converted with BussinessTools.google2baidu, and the property holds the
        // converted latitude and longitude joined by a comma.
        LatLng fix = BussinessTools.google2baidu(new LatLng(latitude, longitude));
        System.setProperty("pieceful.location", fix.latitude + "," + fix.longitude);
    }

    static List<String> markerPlaces(Activity nearby) {
        List<String> ids = new ArrayList<>();
        // Every overlay must carry extra info with a poi_id; an overlay without extra info would
        // throw here.
        for (Overlay marker : ((MapView) nearby.findViewById(R.id.bmapView)).getMap().getOverlays()) {
            ids.add(marker.getExtraInfo().getString("poi_id"));
        }
        // Sorting makes the result independent of overlay order, so assertions compare it as a
        // set.
        java.util.Collections.sort(ids);
        return ids;
    }

    @Test
    public void nearbyFindsPlacesAroundTheFixFiltersAndSorts() {
        locateAt(35.6675, 139.7675);
        BackpackInfoNearbyActivity nearby = openTool(R.id.tools_nearby_word_image, BackpackInfoNearbyActivity.class);
        // The places come in after the screen opens; from this point, t2 and t3 are the ones
        // marked.
        Backend.await(() -> markerPlaces(nearby).equals(Arrays.asList("t2", "t3")));

        View filter = nearby.findViewById(R.id.navigation_right0);
        // Filter entry 2 leaves only t3, and entry 6 below brings back both.
        BackpackScreensTest.chooseTag(filter, 2);
        Backend.await(() -> markerPlaces(nearby).equals(Arrays.asList("t3")));

        BackpackScreensTest.chooseTag(filter, 6);
        Backend.await(() -> markerPlaces(nearby).equals(Arrays.asList("t2", "t3")));
        // navigation_right1 shows the list view; idling for a second runs work posted with a delay
        // before its visibility is checked.
        nearby.findViewById(R.id.navigation_right1).performClick();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        ExpandableListView list = (ExpandableListView) nearby.findViewById(R.id.expand_nearby_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, BackpackScreensTest.placeNames(list).size());

        BackpackScreensTest.chooseSort(filter, R.id.type_heat);
        // Sorting by heat and sorting by distance give opposite orders for these two places here.
        assertEquals(Arrays.asList("筑地场外市场", "银座六丁目"), BackpackScreensTest.placeNames(list));
        // Moves the point before the distance sort; from the new point, 银座六丁目 must come first.
        locateAt(35.6696, 139.764);
        BackpackScreensTest.chooseSort(filter, R.id.type_distance);
        assertEquals(Arrays.asList("银座六丁目", "筑地场外市场"), BackpackScreensTest.placeNames(list));
    }

    @Test
    public void choosesTheAreaFromThePlaceSearch() {
        // The same screen is reached through tools_nearby_word, a second view of the tool besides
        // the image used in the test above.
        BackpackInfoNearbyActivity nearby = openTool(R.id.tools_nearby_word, BackpackInfoNearbyActivity.class);
        SearchPlaceActivity search = openSearch(nearby);
        StartTest.type(search, R.id.key_content, "kyoto");
        // Results arrive after typing, so the test waits for the match before checking that it is
        // the first row.
        Backend.await(() -> texts(rows(search, R.id.recycleview_nearby_list), R.id.place_name).contains("京都"));
        assertEquals("京都", texts(rows(search, R.id.recycleview_nearby_list), R.id.place_name).get(0));
        rows(search, R.id.recycleview_nearby_list).get(0).performClick();
        assertTrue(search.isFinishing());
        // The search's result code and intent are delivered to the nearby screen by hand, as the
        // reply to its request, because the two activities were built separately.
        shadowOf(nearby).receiveResult(search.getIntent(), shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("京都", ((TextView) nearby.findViewById(R.id.navigation_middle)).getText().toString());
        // The chosen city becomes the title, and its places k1 and k2 get markers.
        Backend.await(() -> markerPlaces(nearby).containsAll(Arrays.asList("k1", "k2")));

        SearchPlaceActivity here = openSearch(nearby);
        RecyclerView list = (RecyclerView) here.findViewById(R.id.recycleview_nearby_list);
        // The sticky header is not a child of the list, so a header holder is made and bound to
        // position 0 directly; binding is repeated inside the wait because the header text fills
        // in later.
        StickyRecyclerHeadersAdapter headers = (StickyRecyclerHeadersAdapter) list.getAdapter();
        RecyclerView.ViewHolder header = headers.onCreateHeaderViewHolder(list);
        Backend.await(() -> {
            headers.onBindHeaderViewHolder(header, 0);
            return "东京".equals(((TextView) header.itemView.findViewById(R.id.location_name)).getText().toString());
        });
        tapHeader(here);
        assertTrue(here.isFinishing());
        // Tapping the header returns the current city, whose id is tokyo, as the place extra.
        assertEquals("tokyo", ((com.dorrorix.pieceful_android.lib.entity.primitive.City) shadowOf(here).getResultIntent().getSerializableExtra("place")).getId());

        // With the point at 0, 0 the header tap must not finish the search, and must show the
        // cannot_location toast instead.
        locateAt(0, 0);
        SearchPlaceActivity nowhere = openSearch(nearby);
        // The rows are awaited so the list has content to draw, then delayed work is given a
        // second to run before the tap.
        Backend.await(() -> rows(nowhere, R.id.recycleview_nearby_list).size() > 0);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(1));
        tapHeader(nowhere);
        assertFalse(nowhere.isFinishing());
        assertEquals(nowhere.getString(R.string.cannot_location), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the nearby screen's title, which opens the place search for a result. */
    static SearchPlaceActivity openSearch(Activity nearby) {
        nearby.findViewById(R.id.navigation_middle).performClick();
        // The request intent is taken from the shadow and built into a SearchPlaceActivity,
        // because a started activity is only recorded, not created.
        Intent request = shadowOf(nearby).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SearchPlaceActivity.class, request).setup().get();
    }

    /** Draws the list, so that its sticky header is placed, and taps the header. */
    static void tapHeader(Activity search) {
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycleview_nearby_list);
        BackpackScreensTest.rows(list);
        // Drawing onto a 480 by 4000 bitmap lets the header decoration place the sticky header,
        // which the tap below must hit.
        list.draw(new Canvas(Bitmap.createBitmap(480, 4000, Bitmap.Config.ARGB_8888)));
        long now = SystemClock.uptimeMillis();
        // A down and an up at (20, 10), 50 ms apart and with the same down time, make one tap near
        // the top of the list, where the first header is drawn.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 20, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 20, 10, 0));
        ShadowLooper.shadowMainLooper().idle();
    }
}
