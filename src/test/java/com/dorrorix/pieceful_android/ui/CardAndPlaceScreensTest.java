/*
 * Drives the card, place, comments, share and map screens under Robolectric against the in-process
 * Backend, started before each test. The helpers openCard and openPlace walk from the backpack
 * through a city's list (via BackpackScreensTest) and StartTest.next, so each test starts on a
 * fully loaded card or place screen. Asynchronous loads are waited on with Backend.await rather
 * than fixed delays. Tests that edit Backend.server.store deep-copy it first and put the copy back
 * in finally, so later tests see the seeded cards, places and comments.
 */
package com.dorrorix.pieceful_android.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.support.Backend;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackDetailsActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackInfoActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.CommentsActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.cardPoiInfo.CardPoiMapActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reading a card or a place: details, a card's places, comments, sharing, a place on the map.
 */
@RunWith(RobolectricTestRunner.class)
public class CardAndPlaceScreensTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Opens Tokyo's first place's first card, "A morning at Senso-ji", from the city's list. */
    static BackpackDetailsActivity openCard() {
        BackpackInfoActivity info = BackpackScreensTest.openBackpack();
        ExpandableListView list = BackpackScreensTest.openCity(info, 0);
        // getChildView builds the row for group 0, child 0 straight from the adapter, so the click
        // reaches the row's listener without the list being laid out.
        list.getExpandableListAdapter().getChildView(0, 0, false, null, list).performClick();
        // StartTest.next checks that the queued intent targets the card screen before building it,
        // so a wrong destination fails here rather than at a later cast.
        BackpackDetailsActivity card = StartTest.next(info, BackpackDetailsActivity.class);
        // The title is bound only after the card's load returns, so waiting on it means every
        // later assertion reads a fully bound card.
        Backend.await(() -> text(card, R.id.tv_card_details_head).equals("A morning at Senso-ji"));
        return card;
    }

    /** Opens the first place of the open card's place list. */
    static BackpackDetailsActivity openPlace(BackpackDetailsActivity card) {
        // On a card screen this button opens the card's place list; idling the main looper runs
        // the posted work, such as the fragment commit, before the rows are read.
        card.findViewById(R.id.navigation_right1).performClick();
        ShadowLooper.shadowMainLooper().idle();
        List<View> places = BackpackScreensTest.rows((RecyclerView) card.findViewById(R.id.recycleview_card_poi_list));
        places.get(0).performClick();
        BackpackDetailsActivity place = StartTest.next(card, BackpackDetailsActivity.class);
        // Three titles is the place's first page; readsAPlaceAndLoadsMoreCards then waits for the
        // fourth, which arrives with the next page.
        Backend.await(() -> cardTitles(place).size() == 3);
        return place;
    }

    /**
     * Casts to TextView, so an id of any other kind of view throws ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static List<String> cardTitles(Activity place) {
        return BackpackScreensTest.cardTitles((RecyclerView) place.findViewById(R.id.hao_recycleview_poi_details));
    }

    @Test
    public void readsACardFromTheCitysList() {
        BackpackDetailsActivity card = openCard();
        ViewGroup tags = (ViewGroup) card.findViewById(R.id.lin_card_detail0_tags);
        // The seeded card carries exactly one tag, so a second tag row from a rebind would fail
        // here.
        assertEquals(1, tags.getChildCount());
        assertEquals("景点", ((TextView) tags.getChildAt(0).findViewById(R.id.tag_name)).getText().toString());
        assertEquals("2", text(card, R.id.tv_comments_card_detail));
        ListView rows = (ListView) card.findViewById(R.id.listview_card_detail0);
        List<String> texts = new ArrayList<>();
        int images = 0;
        // The adapter's count includes header views, so the loop runs over count minus headers and
        // offsets each position by the header count: with one header and three items, i runs 0 to
        // 2 and positions 1 to 3 are read.
        for (int i = 0; i < rows.getAdapter().getCount() - rows.getHeaderViewsCount(); i++) {
            View row = rows.getAdapter().getView(i + rows.getHeaderViewsCount(), null, rows);
            // Image rows are recognised by their view id; any other row is assumed to be a
            // TextView, and its text is collected in display order.
            if (row.getId() == R.id.img_item_card_details0) {
                images++;
            } else {
                texts.add(((TextView) row).getText().toString());
            }
        }
        assertEquals(Arrays.asList("Walk through Kaminarimon before the crowds.", "Tip: go early."), texts);
        assertEquals(1, images);
    }

    @Test
    public void listsTheCardsPlacesAndOpensOne() {
        BackpackDetailsActivity card = openCard();
        card.findViewById(R.id.navigation_right1).performClick();
        ShadowLooper.shadowMainLooper().idle();
        List<View> places = BackpackScreensTest.rows((RecyclerView) card.findViewById(R.id.recycleview_card_poi_list));
        assertEquals(1, places.size());
        assertEquals("浅草寺", ((TextView) places.get(0).findViewById(R.id.card_poi_name)).getText().toString());
        places.get(0).performClick();
        // getNextStartedActivity only reads the queued intent, so the click's target and extra are
        // checked without building the place screen.
        Intent started = shadowOf(card).getNextStartedActivity();
        assertEquals(BackpackDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("t1", started.getStringExtra("poi_id"));
    }

    @Test
    public void thePlaceListWaitsForItsCard() {
        // Builds a card screen directly from an intent with type 0 and a card id the store has no
        // card for.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BackpackDetailsActivity.class);
        intent.putExtra("backpack_detail_type", 0);
        intent.putExtra("card_id", "gone");
        BackpackDetailsActivity card = Robolectric.buildActivity(BackpackDetailsActivity.class, intent).setup().get();
        // A toast is the only sign that the card failed to load, so the test waits for it before
        // pressing the button.
        Backend.await(() -> ShadowToast.getTextOfLatestToast() != null);
        card.findViewById(R.id.navigation_right1).performClick();
        ShadowLooper.shadowMainLooper().idle();
        // With no card loaded, the place-list button must not push a fragment, so the back stack
        // stays empty.
        assertEquals(0, card.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void readsSendsAndRepliesToComments() {
        // Posting comments changes the store, so a deep copy is taken and put back in finally even
        // when an assertion fails.
        JsonObject saved = Backend.server.store.deepCopy();
        try {
            BackpackDetailsActivity card = openCard();
            card.findViewById(R.id.tv_comments_card_detail).performClick();
            CommentsActivity comments = StartTest.next(card, CommentsActivity.class);
            RecyclerView list = (RecyclerView) comments.findViewById(R.id.recycleview_comments);
            Backend.await(() -> BackpackScreensTest.rows(list).size() == 2);

            // Sending an empty field must only show the toast; the row count is checked again only
            // after real text is sent.
            comments.findViewById(R.id.comment_send).performClick();
            assertEquals(comments.getString(R.string.comment_empty), ShadowToast.getTextOfLatestToast());

            StartTest.type(comments, R.id.comment_content, "Lovely in the rain too.");
            comments.findViewById(R.id.comment_send).performClick();
            Backend.await(() -> BackpackScreensTest.rows(list).size() == 3);
            // Comments are stored under the card id c1; the new comment is appended after the two
            // seeded ones, at index 2.
            JsonArray stored = Backend.server.store.getAsJsonObject("comments").getAsJsonArray("c1");
            assertEquals("Lovely in the rain too.", stored.get(2).getAsJsonObject().get("comment").getAsString());

            // Tapping an existing comment makes it the reply target, so the next send carries a
            // reply object naming that comment's author.
            BackpackScreensTest.rows(list).get(0).performClick();
            StartTest.type(comments, R.id.comment_content, "Same for me.");
            comments.findViewById(R.id.comment_send).performClick();
            Backend.await(() -> BackpackScreensTest.rows(list).size() == 4);
            // stored is the JsonArray reference taken earlier, so this reads the fourth entry only
            // because the server appends to that same array.
            JsonObject reply = stored.get(3).getAsJsonObject();
            assertEquals("Bo", reply.getAsJsonObject("reply").get("name").getAsString());
            View row = BackpackScreensTest.rows(list).get(3);
            assertEquals("Bo", ((TextView) row.findViewById(R.id.tv_item_comment_reply_nickname)).getText().toString());
            assertTrue(StartTest.showsImage(row.findViewById(R.id.img_item_comment)));
            // Binds a holder to the reply row at 3, then to the plain comment at 0; the reply
            // nickname and image must be cleared, not kept from the first bind.
            View recycled = StartTest.rebind(list, 3, 0);
            assertEquals(View.GONE, recycled.findViewById(R.id.tv_item_comment_reply_nickname).getVisibility());
            assertFalse(StartTest.showsImage(recycled.findViewById(R.id.img_item_comment)));
        } finally {
            Backend.server.store = saved;
        }
    }

    @Test
    public void sharesTheCardToWechat() throws Exception {
        BackpackDetailsActivity card = openCard();
        ComponentName wechat = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Registers an activity for the share target package that answers ACTION_SEND with
        // text/plain, so the share code finds it installed.
        packages.addActivityIfNotPresent(wechat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        packages.addIntentFilterForActivity(wechat, filter);

        // On a card screen navigation_right0 opens the share dialog; on a place screen the same id
        // opens the map.
        card.findViewById(R.id.navigation_right0).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        List<View> platforms = BackpackScreensTest.rows((RecyclerView) share.findViewById(R.id.recycleview_share));
        List<String> names = new ArrayList<>();
        for (View platform : platforms) {
            names.add(((TextView) platform.findViewById(R.id.share_name)).getText().toString());
        }
        assertEquals(Arrays.asList("新浪微博", "微信", "朋友圈"), names);
        // Index 1 is the second platform in the asserted order, the one registered above.
        platforms.get(1).performClick();
        // The send is started from the application, not from the card activity, so its intent is
        // read from the application's shadow.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("A morning at Senso-ji", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the ending is checked: the text closes with the card's share link built from card
        // id c1.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("http://www.cardshare.example/card/c1/share"));
    }

    @Test
    public void readsAPlaceAndLoadsMoreCards() {
        BackpackDetailsActivity place = openPlace(openCard());
        assertEquals("浅草寺", text(place, R.id.tv_poi_details_title));
        assertEquals("Tokyo's oldest temple.", text(place, R.id.tv_poi_details_descriptions));
        assertEquals("2-3-1 Asakusa, Taito", text(place, R.id.tv_poi_detals_loc));
        assertEquals("+81 3 0000 0000", text(place, R.id.tv_poi_detals_phone));
        // The phone number is bound but stays hidden until the see-more button is pressed.
        assertEquals(View.GONE, place.findViewById(R.id.tv_poi_detals_phone).getVisibility());
        place.findViewById(R.id.btn_see_more_poi_detials).performClick();
        assertEquals(View.VISIBLE, place.findViewById(R.id.tv_poi_detals_phone).getVisibility());
        assertEquals(View.VISIBLE, place.findViewById(R.id.tv_poi_detals_price).getVisibility());

        Backend.await(() -> cardTitles(place).size() == 4);
        assertEquals(Arrays.asList("A morning at Senso-ji", "Tokyo in three days", "Night view from Tokyo Tower", "Ginza on a rainy day"), cardTitles(place));
        RecyclerView cards = (RecyclerView) place.findViewById(R.id.hao_recycleview_poi_details);
        // A footer row showing loading_completed marks that no further page remains.
        Backend.await(() -> BackpackScreensTest.texts(BackpackScreensTest.rows(cards)).contains(place.getString(R.string.loading_completed)));

        // Row 2 is the third card, whose location item opens the card screen with type 0 and card
        // id c3.
        BackpackScreensTest.rows(cards).get(2).findViewById(R.id.rel_bp_loc_item).performClick();
        Intent started = shadowOf(place).getNextStartedActivity();
        assertEquals(0, started.getIntExtra("backpack_detail_type", -1));
        assertEquals("c3", started.getStringExtra("card_id"));
    }

    @Test
    public void aPlaceCardWithoutTitleOrImageShowsNone() {
        JsonObject saved = Backend.server.store.deepCopy();
        try {
            // storedCard returns the live JSON object inside the store, so blanking its title and
            // thumbnail changes what the server sends back.
            JsonObject ginza = BackpackScreensTest.storedCard(0, 3);
            ginza.addProperty("title", "");
            ginza.addProperty("thumbnail", "");
            BackpackDetailsActivity place = openPlace(openCard());
            Backend.await(() -> cardTitles(place).size() == 4);
            // Binds a holder to a filled row at 1, then to position 4, where the blanked card is
            // expected; a title or image left over from the first bind fails the checks.
            View recycled = StartTest.rebind((RecyclerView) place.findViewById(R.id.hao_recycleview_poi_details), 1, 4);
            assertEquals("", ((TextView) recycled.findViewById(R.id.tv_title_bp_loc_child)).getText().toString());
            assertFalse(StartTest.showsImage(recycled.findViewById(R.id.item_bp_loc_child_bg)));
        } finally {
            Backend.server.store = saved;
        }
    }

    @Test
    public void showsAPlaceOnTheMap() {
        BackpackDetailsActivity place = openPlace(openCard());
        Backend.await(() -> cardTitles(place).size() == 4);
        // After the fourth card is in, navigation_right0 on the place screen opens the map screen.
        place.findViewById(R.id.navigation_right0).performClick();
        CardPoiMapActivity map = StartTest.next(place, CardPoiMapActivity.class);
        List<com.baidu.mapapi.map.Overlay> markers = ((MapView) map.findViewById(R.id.bmapView)).getMap().getOverlays();
        // Exactly one overlay is expected, the place's marker; its latitude is compared within
        // 0.01.
        assertEquals(1, markers.size());
        assertEquals(35.72, ((Marker) markers.get(0)).getPosition().latitude, 0.01);
        assertEquals("浅草寺", text(map, R.id.nearby_poi_name));
        assertEquals("A morning at Senso-ji", text(map, R.id.nearby_poi_card1_title));
    }
}
