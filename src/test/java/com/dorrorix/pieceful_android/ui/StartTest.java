/*
 * Covers the launcher intro, logging in, registering and the home screen's backpack list. It also
 * holds the helpers the other screen tests use: launch builds the manifest's launcher activity,
 * next builds whatever activity was started last, rebind reproduces row recycling, and logIn
 * chains launch, the form, next and a wait for three backpacks before closing the first-entry tip.
 * Each UI step that reaches the in-process Backend is followed by Backend.await on a visible
 * result. Tests that change the store restore the changed values in finally.
 */
package com.dorrorix.pieceful_android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrorix.pieceful_android.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.support.Backend;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackListActivity;
import com.dorrorix.pieceful_android.ui.activity.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher, logging in or registering, and the home screen's backpack list.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Starts the manifest's launcher activity, as the host does. */
    static Activity launch() {
        // The launch intent is resolved from the manifest, so this follows whichever activity is
        // declared as launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // Rethrown as AssertionError, so callers need no checked exception and the test fails
            // plainly.
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent from the queue, so each start can be followed
        // only once; a second call finds no intent for it.
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), started.getComponent().getClassName());
        // setup runs the lifecycle through create, start and resume, so the returned screen is
        // visible and has begun its loads.
        return Robolectric.buildActivity(cls, started).setup().get();
    }

    /** Binds a row to position from, then binds the same row to position to, as scrolling recycles it. */
    @SuppressWarnings("unchecked")
    static View rebind(RecyclerView list, int from, int to) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The holder is created for the view type of position from, then bound twice; the second
        // bind must reset everything the first one set. For example, binding 0 (with cities) then
        // 1 (with none) must leave the city text empty.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(from));
        adapter.bindViewHolder(holder, from);
        adapter.bindViewHolder(holder, to);
        return holder.itemView;
    }

    /** Whether the image view has an image request, rather than none. */
    static boolean showsImage(View image) {
        // Relies on the controller's string form containing "request=" when an image is requested;
        // with no controller, String.valueOf gives "null", which does not match.
        return String.valueOf(((SimpleDraweeView) image).getController()).contains("request=");
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static List<String> backpackNames(Activity home) {
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleview_backpack_list);
        // Measuring and laying out at exactly 480 by 4000 gives the list room to create child
        // views for every row before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.backpack_list_item_name);
            // Rows without a name view are skipped rather than failing the cast.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    /** The new-user tips shown so far: dialogs that show one full-screen image. */
    static List<Dialog> tips() {
        List<Dialog> tips = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            android.view.ViewGroup content = (android.view.ViewGroup) dialog.getWindow().getDecorView().findViewById(android.R.id.content);
            // Tip dialogs are recognised by their content's first child being an ImageView.
            if (content.getChildCount() > 0 && content.getChildAt(0) instanceof android.widget.ImageView) {
                tips.add(dialog);
            }
        }
        return tips;
    }

    /** Logs in through the form and returns the home screen, its first-entry tip closed. */
    static BackpackListActivity logIn() {
        Activity login = launch();
        // The intro must be dismissed before the form's fields can be used.
        login.findViewById(R.id.login_intro_start).performClick();
        type(login, R.id.login_email, "ann@example.com");
        type(login, R.id.login_password, "secret");
        login.findViewById(R.id.login_submit).performClick();
        final Activity form = login;
        // The login screen finishes once the account is saved, after which the home intent is
        // queued.
        Backend.await(() -> form.isFinishing());
        BackpackListActivity home = next(login, BackpackListActivity.class);
        // The seeded user has three backpacks; waiting for all three means the list has finished
        // loading.
        Backend.await(() -> backpackNames(home).size() == 3);
        // The first-entry tip is closed before returning, so callers start on a bare home screen.
        tips().get(0).dismiss();
        return home;
    }

    @Test
    public void firstLaunchShowsTheIntroThenTheForm() {
        Activity first = launch();
        View intro = first.findViewById(R.id.login_intro);
        assertEquals(View.VISIBLE, intro.getVisibility());
        // The sync view must exist on the launcher screen.
        assertNotNull(first.findViewById(R.id.sync));
        first.findViewById(R.id.login_intro_start).performClick();
        assertEquals(View.GONE, intro.getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.login_email).getVisibility());

        Activity second = launch();
        // A second launch skips the intro, so having seen it persists beyond the first activity
        // instance.
        assertEquals(View.GONE, second.findViewById(R.id.login_intro).getVisibility());
    }

    @Test
    public void logsInAndListsTheBackpacks() {
        Activity login = launch();
        login.findViewById(R.id.login_submit).performClick();
        // Submitting with both fields empty shows login_empty without reaching the server.
        assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_email, "ann@example.com");
        type(login, R.id.login_password, "wrong");
        login.findViewById(R.id.login_submit).performClick();
        // The server's error text is shown as a toast once the request returns, so it is awaited.
        Backend.await(() -> "邮箱或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());

        JsonObject bp2 = Backend.server.store.getAsJsonArray("backpacks").get(1).getAsJsonObject().getAsJsonObject("backpack");
        JsonArray cities = bp2.getAsJsonArray("destinations");
        // Empties the second backpack's destinations so row 1 binds an empty city list; the
        // original array is put back in finally.
        bp2.add("destinations", new JsonArray());
        try {
            BackpackListActivity home = logIn();
            assertEquals(Arrays.asList("Tokyo & Kyoto in spring", "Autumn in Kyoto", "Sample: a weekend in Osaka"), backpackNames(home));
            RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleview_backpack_list);
            View first = list.getChildAt(0);
            // City names are joined with a comma.
            assertEquals("东京,京都", ((TextView) first.findViewById(R.id.backpack_list_item_citys)).getText().toString());
            assertEquals("2026-04-01", ((TextView) first.findViewById(R.id.backpack_list_item_depart)).getText().toString());
            View recycled = rebind(list, 0, 1);
            // After recycling row 0's holder onto row 1, the city text must be empty, not row 0's
            // cities.
            assertEquals("", ((TextView) recycled.findViewById(R.id.backpack_list_item_citys)).getText().toString());
        } finally {
            bp2.add("destinations", cities);
        }
    }

    @Test
    public void registersWithTheCode() {
        Activity login = launch();
        // nanoTime makes the email unique, so registering never collides with an account already
        // in the store.
        type(login, R.id.login_email, "reg" + System.nanoTime() + "@example.com");
        type(login, R.id.login_password, "pw");
        login.findViewById(R.id.login_register).performClick();
        // Without the code, registering shows the same login_empty toast as an empty form.
        assertEquals(login.getString(R.string.login_empty), ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_reg_code, "PIECE2026");
        login.findViewById(R.id.login_register).performClick();
        Backend.await(() -> login.isFinishing());
        assertTrue(AccountManager.getInstance(login).isLogin());
        BackpackListActivity home = next(login, BackpackListActivity.class);
        // A new account sees only the sample backpack.
        Backend.await(() -> backpackNames(home).size() == 1);
        assertEquals("Sample: a weekend in Osaka", backpackNames(home).get(0));
    }

    @Test
    public void homeTipRefreshAndSampleRemoval() throws Exception {
        Activity login = launch();
        type(login, R.id.login_email, "ann@example.com");
        type(login, R.id.login_password, "secret");
        login.findViewById(R.id.login_submit).performClick();
        Backend.await(() -> login.isFinishing());
        BackpackListActivity home = next(login, BackpackListActivity.class);
        Dialog tip = tips().get(0);
        assertTrue(tip.isShowing());
        ((android.view.ViewGroup) tip.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(tip.isShowing());
        Backend.await(() -> backpackNames(home).size() == 3);

        JsonObject bp2 = Backend.server.store.getAsJsonArray("backpacks").get(1).getAsJsonObject().getAsJsonObject("backpack");
        // Renames a backpack on the server only; the refresh must bring the new name in.
        bp2.addProperty("name", "Renamed on the server");
        try {
            pullToRefresh(home);
            // Idling three seconds runs delayed work the refresh schedules before the list is
            // checked.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
            // The count must stay three, so the refresh replaced the rows rather than appending
            // them.
            Backend.await(() -> backpackNames(home).contains("Renamed on the server") && backpackNames(home).size() == 3);
        } finally {
            bp2.addProperty("name", "Autumn in Kyoto");
        }

        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleview_backpack_list);
        list.getChildAt(2).findViewById(R.id.backpack_list_item_wrench).performClick();
        // The third row's wrench asks for confirmation; the negative button must leave all three
        // rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.shadowMainLooper().idle();
        assertEquals(3, backpackNames(home).size());
        list.getChildAt(2).findViewById(R.id.backpack_list_item_wrench).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button removes the sample backpack, leaving two.
        Backend.await(() -> backpackNames(home).size() == 2);

        // A second home screen built without an intent loads from the server, showing that the
        // removal was stored.
        ActivityController<BackpackListActivity> controller = Robolectric.buildActivity(BackpackListActivity.class).setup();
        BackpackListActivity again = controller.get();
        Backend.await(() -> backpackNames(again).size() == 2);
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("Tokyo & Kyoto in spring", "Autumn in Kyoto"), backpackNames(again));
        // Still one tip in this test, so the second home screen showed none.
        assertEquals(1, tips().size());

        // Starts a refresh, then destroys the screen before its delayed work runs; the idle
        // afterwards must not throw.
        pullToRefresh(again);
        controller.pause().stop().destroy();
        ShadowLooper.shadowMainLooper().idleFor(Duration.ofSeconds(3));
    }

    static void pullToRefresh(Activity home) throws Exception {
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swiperefresh);
        // Reads the private mListener field and calls onRefresh directly, running the refresh path
        // without a touch gesture; this depends on that field name in SwipeRefreshLayout.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void drawerShowsTheNameAndLogsOut() {
        BackpackListActivity home = logIn();
        home.findViewById(R.id.navigation_left).performClick();
        DrawerLayout drawer = (DrawerLayout) home.findViewById(R.id.drawer_layout);
        // The drawer's slide does not advance on its own here, so 60 steps of 16 ms, with
        // computeScroll each step, carry it to fully open.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Ann", ((TextView) home.findViewById(R.id.navigation_name)).getText().toString());
        home.findViewById(R.id.drawer_logout).performClick();
        // Logging out clears the account, finishes home and starts the login screen.
        assertFalse(AccountManager.getInstance(home).isLogin());
        assertTrue(home.isFinishing());
        Activity login = next(home, LoginActivity.class);
        // After logout the form is shown directly, not the intro.
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_form).getVisibility());
    }

    @Test
    public void offersANewerVersionOnly() {
        // The live appVersion object; the server's version is raised only after logIn, so the
        // first home screen sees version 1.
        JsonObject version = Backend.server.store.getAsJsonObject("appVersion");
        logIn();
        version.addProperty("version", "2");
        try {
            // A fresh home screen checks the version again and should now offer the update.
            Robolectric.buildActivity(BackpackListActivity.class).setup();
            String title = RuntimeEnvironment.getApplication().getString(R.string.update_title);
            Backend.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                    && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
            int offers = 0;
            // Counts every shown dialog with the update title: exactly one means the first home
            // screen, at version 1, offered none.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && title.equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
                    offers++;
                }
            }
            assertEquals(1, offers);
        } finally {
            // Puts the seeded version back.
            version.addProperty("version", "1");
        }
    }
}
