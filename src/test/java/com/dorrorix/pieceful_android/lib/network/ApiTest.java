/*
 * Drives each network Api class end to end against the local HTTP server that Backend.start
 * launches, using the app's AsyncHttpClient under Robolectric. Each call is given a
 * Backend.Handle, whose await pumps the main looper until loadFinish runs and then returns what
 * success delivered, or null when only failure ran. Tests that need a login call loggedIn first,
 * which stores the account in AccountManager before any later call is made. Several tests change
 * the server's data, such as memos, likes, profiles and signups, and then check the server's
 * reply.
 */
package com.dorrorix.pieceful_android.lib.network;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;

import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.lib.common.tools.TripStorageManager;
import com.dorrorix.pieceful_android.lib.entity.AccountModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackFullModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackListModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackMemosModel;
import com.dorrorix.pieceful_android.lib.entity.BackpackModel;
import com.dorrorix.pieceful_android.lib.entity.BoxModel;
import com.dorrorix.pieceful_android.lib.entity.CardBatchModel;
import com.dorrorix.pieceful_android.lib.entity.CardDetailsModel;
import com.dorrorix.pieceful_android.lib.entity.CardLikeModel;
import com.dorrorix.pieceful_android.lib.entity.CommentListModel;
import com.dorrorix.pieceful_android.lib.entity.DestinationBatchModel;
import com.dorrorix.pieceful_android.lib.entity.DestinationCardModel;
import com.dorrorix.pieceful_android.lib.entity.DestinationDitailsModel;
import com.dorrorix.pieceful_android.lib.entity.DestinationTripsModel;
import com.dorrorix.pieceful_android.lib.entity.LookupEmailModel;
import com.dorrorix.pieceful_android.lib.entity.MapDestinationsModel;
import com.dorrorix.pieceful_android.lib.entity.MapPoiModel;
import com.dorrorix.pieceful_android.lib.entity.PlacesModel;
import com.dorrorix.pieceful_android.lib.entity.PoiCardsModel;
import com.dorrorix.pieceful_android.lib.entity.PoiDetailsModel;
import com.dorrorix.pieceful_android.lib.entity.TripDayDetailModel;
import com.dorrorix.pieceful_android.lib.entity.TripDayDetailsModel;
import com.dorrorix.pieceful_android.lib.entity.TripListModel;
import com.dorrorix.pieceful_android.lib.entity.TripModel;
import com.dorrorix.pieceful_android.lib.entity.TripPoisModel;
import com.dorrorix.pieceful_android.lib.entity.TripReleaseModel;
import com.dorrorix.pieceful_android.lib.entity.TripTransitDetailModel;
import com.dorrorix.pieceful_android.lib.entity.TripTransitDetailsModel;
import com.dorrorix.pieceful_android.lib.entity.UploadImageModel;
import com.dorrorix.pieceful_android.lib.entity.UserModel;
import com.dorrorix.pieceful_android.lib.entity.WechatAccountModel;
import com.dorrorix.pieceful_android.lib.entity.primitive.Account;
import com.dorrorix.pieceful_android.lib.entity.primitive.Card;
import com.dorrorix.pieceful_android.lib.entity.primitive.Comment;
import com.dorrorix.pieceful_android.lib.network.api.AccountApi;
import com.dorrorix.pieceful_android.lib.network.api.BackkpackMemoApi;
import com.dorrorix.pieceful_android.lib.network.api.BackpackFullApi;
import com.dorrorix.pieceful_android.lib.network.api.BackpackListApi;
import com.dorrorix.pieceful_android.lib.network.api.CardBatchApi;
import com.dorrorix.pieceful_android.lib.network.api.CardDetailsApi;
import com.dorrorix.pieceful_android.lib.network.api.CardLikeApi;
import com.dorrorix.pieceful_android.lib.network.api.CommentsApi;
import com.dorrorix.pieceful_android.lib.network.api.DestFeaturedBoxesApi;
import com.dorrorix.pieceful_android.lib.network.api.DestFeaturedCardsApi;
import com.dorrorix.pieceful_android.lib.network.api.DestinationBatchApi;
import com.dorrorix.pieceful_android.lib.network.api.DestinationCardApi;
import com.dorrorix.pieceful_android.lib.network.api.DestinationDitailsApi;
import com.dorrorix.pieceful_android.lib.network.api.DestinationTripsApi;
import com.dorrorix.pieceful_android.lib.network.api.MapDestinationsApi;
import com.dorrorix.pieceful_android.lib.network.api.MapPoiApi;
import com.dorrorix.pieceful_android.lib.network.api.PoiCardsApi;
import com.dorrorix.pieceful_android.lib.network.api.PoiDetalsApi;
import com.dorrorix.pieceful_android.lib.network.api.SaveStrokeSettingApi;
import com.dorrorix.pieceful_android.lib.network.api.SearchPlaceApi;
import com.dorrorix.pieceful_android.lib.network.api.TripApi;
import com.dorrorix.pieceful_android.lib.network.api.UploadImageApi;
import com.dorrorix.pieceful_android.lib.network.api.UserApi;
import com.dorrorix.pieceful_android.lib.R;
import com.dorrorix.pieceful_android.support.Backend;
import com.loopj.android.http.RequestParams;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Every Api class against the backend stand-in, through the app's own AsyncHttpClient.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiTest {
    private Application app;

    /**
     * Backend.start only builds the server while none exists, so every test after the first reuses
     * the same server and any data earlier tests changed on it.
     */
    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Builds a new client bound to the Robolectric application each time it is called, so no
     * client object is shared between calls.
     */
    private AsyncHttpClient client() {
        return new AsyncHttpClient(app);
    }

    /**
     * Logs in with the fixed test credentials and saves the returned account before handing back a
     * new client. The like calls below use client() rather than this return value and still
     * succeed, so the login is carried by the saved account, not by the client object.
     */
    private AsyncHttpClient loggedIn() {
        Backend.Handle handle = new Backend.Handle();
        AccountApi.Instance().login(client(), handle, "ann@example.com", "secret");
        AccountManager.getInstance(app).saveAccount(handle.<AccountModel>await());
        return client();
    }

    @Test
    public void logsInRegistersAndEditsTheProfile() {
        // The wrong password must reach failure only: await returns null because success never set
        // a result, and the app shows its own error toast.
        Backend.Handle wrong = new Backend.Handle();
        AccountApi.Instance().login(client(), wrong, "ann@example.com", "nope");
        assertNull(wrong.await());
        assertEquals("邮箱或密码错误", ShadowToast.getTextOfLatestToast());

        Backend.Handle signup = new Backend.Handle();
        // A second signup follows with a different code and is expected to fail, so the fourth
        // argument is checked by the server.
        AccountApi.Instance().signup(client(), signup, "new@example.com", "pw", "PIECE2026");
        AccountModel created = signup.await();
        assertEquals("new@example.com", created.getAccount().getEmail());
        Backend.Handle badCode = new Backend.Handle();
        AccountApi.Instance().signup(client(), badCode, "other@example.com", "pw", "WRONG");
        assertNull(badCode.await());

        // The signed-up account must be saved before editProfile, because the Account being edited
        // is read back from AccountManager rather than taken from the signup reply.
        AccountManager.getInstance(app).saveAccount(created);
        Account account = AccountManager.getInstance(app).getAccount();
        account.setName("Newton");
        account.setSex(true);
        Backend.Handle edit = new Backend.Handle();
        AccountApi.Instance().editProfile(client(), edit, account);
        // editProfile hands back the raw response body as a String, so the check is a substring
        // match rather than a parsed model.
        assertTrue(((String) edit.await()).contains("Newton"));
        Backend.Handle user = new Backend.Handle();
        UserApi.Instance().getUserInfo(client(), user, account.getId());
        assertEquals("Newton", user.<UserModel>await().getUser().getName());

        Backend.Handle lookup = new Backend.Handle();
        // Called with an empty second argument; the test only checks that an address already on
        // the server comes back as existing.
        AccountApi.Instance().lookupEmail(client(), lookup, "ann@example.com", "");
        assertTrue(lookup.<LookupEmailModel>await().isExisted());
        Backend.Handle wechat = new Backend.Handle();
        AccountApi.Instance().wechat_login(client(), wechat, "ann", "state", "app");
        assertEquals("u1", wechat.<WechatAccountModel>await().getAccount().getId());
    }

    @Test
    public void readsBackpacksAndEditsInfoAndMemos() {
        AsyncHttpClient client = loggedIn();
        Backend.Handle list = new Backend.Handle();
        BackpackListApi.Instance().getBackpackList(client, list);
        assertEquals(2, list.<BackpackListModel>await().getBackpacks().size());
        Backend.Handle sample = new Backend.Handle();
        BackpackListApi.Instance().getBackpackSample(client, sample);
        assertTrue(sample.<BackpackModel>await().getBackpack().isSample());
        // A one-element array lets the anonymous handle below record a result that the test body
        // can read afterwards.
        final boolean[] finishedOnMainAfterSuccess = new boolean[1];
        Backend.Handle full = new Backend.Handle() {
            @Override
            public void loadFinish() {
                // Records both that success ran before loadFinish, because result is already set,
                // and that loadFinish runs on the main thread. The value is taken before
                // super.loadFinish sets finished, which is what lets await return.
                finishedOnMainAfterSuccess[0] = result != null && Looper.myLooper() == Looper.getMainLooper();
                super.loadFinish();
            }
        };
        // This Api takes the application rather than a client, so it builds its own request and
        // does not depend on the logged-in client above.
        BackpackFullApi.getInstance().getData(app, full, "bp1");
        BackpackFullModel model = full.await();
        assertTrue(finishedOnMainAfterSuccess[0]);
        assertEquals("kyoto", model.getDestinations().get(1).getDestination().getId());
        assertEquals(3, model.getTransit().size());

        // The date goes through RequestParams unchanged, and the reply must show it as the
        // backpack's new depart value.
        RequestParams params = new RequestParams();
        params.put("depart", "2026-11-12");
        Backend.Handle edit = new Backend.Handle();
        SaveStrokeSettingApi.getInstance().commit(client, edit, params, "bp2");
        assertEquals("2026-11-12", edit.<BackpackModel>await().getBackpack().getDepart());

        Backend.Handle add = new Backend.Handle();
        BackkpackMemoApi.Instance().addBackpackMemo(client, add, "bp2", "Pack an umbrella");
        // The result of the add is ignored; the memo id is taken from the list fetched next, and
        // it is the first memo in that list.
        add.await();
        Backend.Handle memos = new Backend.Handle();
        BackkpackMemoApi.Instance().getBackpackMemos(client, memos, "bp2");
        String memoId = memos.<BackpackMemosModel>await().getMemos().get(0).getId();
        Backend.Handle update = new Backend.Handle();
        BackkpackMemoApi.Instance().updateBackpackMemo(client, update, "bp2", memoId, "Pack two umbrellas");
        assertTrue(((String) update.await()).contains("Pack two umbrellas"));
        Backend.Handle remove = new Backend.Handle();
        BackkpackMemoApi.Instance().removeBackpackMemo(client, remove, "bp2", memoId);
        // Removing the memo must leave no memo text containing umbrella, which covers both the
        // first wording and the updated one.
        assertFalse(((String) remove.await()).contains("umbrella"));
    }

    @Test
    public void refusesTokenCallsWithoutTheToken() {
        // No login in this test, so the memo call must be refused: await returns null and the app
        // shows its waiting string as a toast.
        Backend.Handle memo = new Backend.Handle();
        BackkpackMemoApi.Instance().addBackpackMemo(client(), memo, "bp1", "Not mine");
        assertNull(memo.await());
        assertEquals(app.getString(R.string.waiting), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readsCardsCommentsAndLikes() {
        AsyncHttpClient client = loggedIn();
        Backend.Handle details = new Backend.Handle();
        CardDetailsApi.getInstance().getCardDetails(client, details, "c1");
        assertEquals("A morning at Senso-ji", details.<CardDetailsModel>await().getCard().getTitle());

        Backend.Handle send = new Backend.Handle();
        // The comment sent here supplies the id that the reply targets, so the send must finish
        // before the reply is made.
        CommentsApi.getInstance().sendComments(client, send, "c2", "Noted!");
        Comment sent = send.await();
        Backend.Handle reply = new Backend.Handle();
        CommentsApi.getInstance().reply(client, reply, "c2", sent.getId(), "Me too");
        assertEquals("Ann", reply.<Comment>await().getReply().getName());
        Backend.Handle comments = new Backend.Handle();
        CommentsApi.getInstance().getComments(client, comments, "c2");
        // The count of 3 includes the comment and the reply posted just above, so running this
        // test twice against the same server would change it.
        assertEquals(3, comments.<CommentListModel>await().getComments().size());

        Backend.Handle like = new Backend.Handle();
        // Liking the same card twice flips it on and then off again, which leaves c3 as it was and
        // relies on it starting unliked.
        CardLikeApi.getInstance().like(client(), like, "c3");
        assertTrue(like.<CardLikeModel>await().isLiked());
        Backend.Handle unlike = new Backend.Handle();
        CardLikeApi.getInstance().like(client(), unlike, "c3");
        assertFalse(unlike.<CardLikeModel>await().isLiked());

        Backend.Handle batch = new Backend.Handle();
        // The ids are asked for in reverse order, and the reply must keep that requested order: c6
        // first, then c1.
        CardBatchApi.getInstance().getData(client, batch, Arrays.asList("c6", "c1"));
        List<Card> cards = batch.<CardBatchModel>await().getCards();
        assertEquals(2, cards.size());
        assertEquals("c6", cards.get(0).getId());
        assertEquals("c1", cards.get(1).getId());
    }

    @Test
    public void readsDestinationsTheirCardsAndExtras() {
        AsyncHttpClient client = client();
        Backend.Handle details = new Backend.Handle();
        DestinationDitailsApi.getInstance().getDestinationDitails(client, details, "tokyo");
        assertEquals("jp", details.<DestinationDitailsModel>await().getDestination().getParent().getId());

        Backend.Handle first = new Backend.Handle();
        // The last argument is a start offset: from 0 the page holds three cards with more to
        // come, and from 3 the list reaches its end.
        DestinationCardApi.getInstance().getCards(client, first, "tokyo", 0);
        DestinationCardModel page = first.await();
        assertEquals(3, page.getCards().size());
        assertTrue(page.isHasMore());
        Backend.Handle last = new Backend.Handle();
        DestinationCardApi.getInstance().getCards(client, last, "tokyo", 3);
        assertFalse(last.<DestinationCardModel>await().isHasMore());

        Backend.Handle featured = new Backend.Handle();
        DestFeaturedCardsApi.getInstance().getData(client, featured, "tokyo", 0);
        List<Card> most = featured.<DestinationCardModel>await().getCards();
        // Featured cards must come sorted by comment count from most to fewest, and the top card
        // must have at least one comment.
        assertTrue(most.get(0).getCommentCnt() >= most.get(1).getCommentCnt());
        assertTrue(most.get(1).getCommentCnt() >= most.get(2).getCommentCnt());
        assertTrue(most.get(0).getCommentCnt() > 0);
        Backend.Handle boxes = new Backend.Handle();
        DestFeaturedBoxesApi.getInstance().getData(client, boxes, "tokyo");
        assertEquals(2, boxes.<BoxModel>await().getBoxes().size());
        Backend.Handle trips = new Backend.Handle();
        DestinationTripsApi.getInstance().getData(client, trips, "kyoto");
        assertEquals(2, trips.<DestinationTripsModel>await().getTrips().size());
        Backend.Handle batch = new Backend.Handle();
        // Results follow the requested order, so index 1 is jp, whose English name is checked.
        DestinationBatchApi.getInstance().getData(client, batch, Arrays.asList("osaka", "jp"));
        assertEquals("Japan", batch.<DestinationBatchModel>await().getDestinations().get(1).getName_en());
    }

    @Test
    public void readsPlacesOnTheMapAndBySearch() {
        AsyncHttpClient client = client();
        Backend.Handle poi = new Backend.Handle();
        PoiDetalsApi.getInstance().getPoiDetails(client, poi, "t6");
        assertEquals("Tokyo Tower", poi.<PoiDetailsModel>await().getPoi().getName_en());
        Backend.Handle cards = new Backend.Handle();
        RequestParams start = new RequestParams();
        // The first page of cards for the place is asked for through RequestParams with start 0.
        start.put("start", 0);
        PoiCardsApi.getInstance().getPoiCards(client, start, cards, "t6");
        assertEquals(2, cards.<PoiCardsModel>await().getCards().size());

        // A latitude and longitude box around central Tokyo, with cardCnt and tag limits; one
        // place, t1, falls inside it, and it comes back with a single card.
        Map<String, String> box = new HashMap<>();
        box.put("latN", "35.72");
        box.put("latS", "35.66");
        box.put("lngE", "139.80");
        box.put("lngW", "139.74");
        box.put("cardCnt", "1");
        box.put("tag", "1");
        Backend.Handle pois = new Backend.Handle();
        MapPoiApi.Instance().getMapPois(client, pois, box);
        MapPoiModel found = pois.await();
        assertEquals(1, found.getPois().size());
        assertEquals("t1", found.getPois().get(0).getPoi().getId());
        assertEquals(1, found.getPois().get(0).getCards().size());
        // The same map is reused with type 2 added to ask for destinations instead of places;
        // Tokyo comes back first.
        box.put("type", "2");
        Backend.Handle cities = new Backend.Handle();
        MapDestinationsApi.Instance().getDestination(client, cities, box);
        assertEquals("tokyo", cities.<MapDestinationsModel>await().getCities().get(0).getCity().getId());

        Backend.Handle search = new Backend.Handle();
        SearchPlaceApi.getInstance().searchPlace(client, search, "kyoto");
        PlacesModel places = search.await();
        assertEquals(1, places.getPlaces().size());
        assertEquals("kyoto", places.getPlaces().get(0).getDestination().getId());
        Backend.Handle ampersand = new Backend.Handle();
        // The whole text must reach the server as one search value, so the ampersand may not split
        // it into a second parameter; as one term it matches nothing.
        SearchPlaceApi.getInstance().searchPlace(client, ampersand, "tokyo&kyoto");
        assertEquals(0, ampersand.<PlacesModel>await().getPlaces().size());
    }

    @Test
    public void readsTripsTheirPartsAndKeepsTheList() throws Exception {
        AsyncHttpClient client = loggedIn();
        Backend.Handle trips = new Backend.Handle();
        TripApi.getInstance().getTrips(client, trips);
        TripListModel list = trips.await();
        assertEquals("tr1", list.getTrips().get(0).getId());
        // Round-trips the fetched list through TripStorageManager to check that the saved copy
        // still holds the first trip's name.
        TripStorageManager.saveTripList(app, list);
        assertEquals("Tokyo weekend", TripStorageManager.getTripList(app).getTrips().get(0).getName());

        Backend.Handle trip = new Backend.Handle();
        TripApi.getInstance().getTrip(client, trip, "tr1");
        assertEquals("Tokyo weekend", trip.<TripModel>await().getTrip().getName());
        Backend.Handle release = new Backend.Handle();
        TripApi.getInstance().getTripRelease(client, release, "tr1");
        assertEquals("tr1", release.<TripReleaseModel>await().getTrip().getId());
        Backend.Handle day = new Backend.Handle();
        TripApi.getInstance().getTripDay(client, day, "tr1", "d2");
        assertEquals(2, day.<TripDayDetailModel>await().getTripDay().getIndex());
        Backend.Handle byIndex = new Backend.Handle();
        // The day index is passed as a String; index 1 resolves to d1, while d2 fetched by id
        // reports index 2.
        TripApi.getInstance().getTripDayByIndex(client, byIndex, "tr1", "1");
        assertEquals("d1", byIndex.<TripDayDetailModel>await().getTripDay().getId());
        Backend.Handle days = new Backend.Handle();
        // The ids go in as a JSONArray in reverse order, and the reply keeps that order, so d2
        // comes first.
        TripApi.getInstance().getTripDayBatch(client, days, "tr1", new JSONArray("[\"d2\",\"d1\"]"));
        assertEquals("d2", days.<TripDayDetailsModel>await().getTripDays().get(0).getId());
        Backend.Handle tripPoi = new Backend.Handle();
        TripApi.getInstance().getTripPoiBatch(client, tripPoi, "tr1", new JSONArray("[\"tp3\"]"));
        assertEquals(1, tripPoi.<TripPoisModel>await().getTripDays().size());
        Backend.Handle transit = new Backend.Handle();
        TripApi.getInstance().getTripTransit(client, transit, "tr1", "tt2");
        assertEquals(3100, transit.<TripTransitDetailModel>await().getTripTransit().getDistance());
        Backend.Handle transits = new Backend.Handle();
        TripApi.getInstance().getTripTransitBatch(client, transits, "tr1", new JSONArray("[\"tt1\",\"tt2\"]"));
        assertEquals(2, transits.<TripTransitDetailsModel>await().getTripTransits().size());
    }

    @Test
    public void uploadsAnImageThatIsServedBack() throws Exception {
        AsyncHttpClient client = loggedIn();
        // A tiny 4 by 4 bitmap is enough; the test only needs the upload to produce a URL that
        // serves data.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Backend.Handle upload = new Backend.Handle();
        UploadImageApi.getInstance().uploadImage(client, bitmap, upload);
        String url = upload.<UploadImageModel>await().getUrl();
        // The returned URL is fetched directly over HTTP outside the app; read returns -1 only at
        // end of stream, so any value of 0 or more proves at least one byte came back.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }
}
