/*
 * Walks the drawer's feedback and profile-name screens and a backpack's settings screen, each
 * reached from the home screen after StartTest.logIn. Each test checks both the screen and
 * Backend.server.store, and any test that renames something writes the seeded name back in finally
 * so later tests find it.
 */
package com.dorrorix.pieceful_android.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.lib.AccountManager;
import com.dorrorix.pieceful_android.lib.ui.activity.login.FeedBackActivity;
import com.dorrorix.pieceful_android.lib.ui.activity.login.SettingActivity;
import com.dorrorix.pieceful_android.support.Backend;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackListActivity;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackSettingActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer's screens and a backpack's settings, through the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /**
     * Returns the first user's account object inside the store, not a copy, so writing a property
     * on it changes the server's data directly.
     */
    private static JsonObject ann() {
        return Backend.server.store.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonObject("account");
    }

    @Test
    public void sendsFeedbackFromTheDrawer() {
        BackpackListActivity home = StartTest.logIn();
        home.findViewById(R.id.drawer_feedback).performClick();
        Activity feedback = StartTest.next(home, FeedBackActivity.class);
        feedback.findViewById(R.id.feedback_send).performClick();
        // An empty message shows the feedback_empty toast instead of sending.
        assertEquals(feedback.getString(R.string.feedback_empty), ShadowToast.getTextOfLatestToast());
        StartTest.type(feedback, R.id.feedback_content, "Please add a packing list");
        feedback.findViewById(R.id.feedback_send).performClick();
        // The feedback screen finishes only after the send returns, which marks that the store has
        // been written.
        Backend.await(() -> feedback.isFinishing());
        JsonArray stored = Backend.server.store.getAsJsonArray("feedback");
        // New feedback is appended, so the last entry is this one; it must carry the logged-in
        // user's id u1.
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("Please add a packing list", last.get("content").getAsString());
        assertEquals("u1", last.get("userId").getAsString());
    }

    @Test
    public void changesMyNameInSettings() {
        try {
            BackpackListActivity home = StartTest.logIn();
            home.findViewById(R.id.navigation_name).performClick();
            // peek leaves the intent queued for StartTest.next and keeps it for the receiveResult
            // call below.
            Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
            Activity setting = StartTest.next(home, SettingActivity.class);
            assertEquals("Ann", ((TextView) setting.findViewById(R.id.setting_name)).getText().toString());
            StartTest.type(setting, R.id.setting_name, "Ann Lee");
            setting.findViewById(R.id.setting_save).performClick();
            Backend.await(() -> setting.isFinishing());
            assertEquals("Ann Lee", ann().get("name").getAsString());
            // Besides the server, the local account held by AccountManager must carry the new
            // name.
            assertEquals("Ann Lee", AccountManager.getInstance(home).getAccount().getName());
            // The result is RESULT_CANCELED, yet the drawer name must update, so home rereads the
            // account whatever the result code.
            shadowOf(home).receiveResult(started, Activity.RESULT_CANCELED, null);
            assertEquals("Ann Lee", ((TextView) home.findViewById(R.id.navigation_name)).getText().toString());
        } finally {
            // Writes the seeded name back through the live account object.
            ann().addProperty("name", "Ann");
        }
    }

    @Test
    public void renamesABackpackFromItsWrench() {
        // bp1 is the first backpack's live object in the store, read here for the assertion and
        // the restore.
        JsonObject bp1 = Backend.server.store.getAsJsonArray("backpacks").get(0).getAsJsonObject().getAsJsonObject("backpack");
        try {
            BackpackListActivity home = StartTest.logIn();
            RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleview_backpack_list);
            list.getChildAt(0).findViewById(R.id.backpack_list_item_wrench).performClick();
            Intent started = shadowOf(home).peekNextStartedActivityForResult().intent;
            Activity setting = StartTest.next(home, BackpackSettingActivity.class);
            assertEquals("Tokyo & Kyoto in spring", ((TextView) setting.findViewById(R.id.backpack_setting_name)).getText().toString());
            StartTest.type(setting, R.id.backpack_setting_name, "Japan in spring");
            setting.findViewById(R.id.backpack_setting_save).performClick();
            Backend.await(() -> setting.isFinishing());
            assertEquals("Japan in spring", bp1.get("name").getAsString());
            // The settings screen returns save set to true; handing that intent to home makes it
            // reload the list.
            Intent result = shadowOf(setting).getResultIntent();
            assertTrue(result.getBooleanExtra("save", false));
            shadowOf(home).receiveResult(started, Activity.RESULT_OK, result);
            Backend.await(() -> StartTest.backpackNames(home).contains("Japan in spring"));
            // The old name must be gone, so the list replaced the row rather than adding one.
            assertFalse(StartTest.backpackNames(home).contains("Tokyo & Kyoto in spring"));
        } finally {
            bp1.addProperty("name", "Tokyo & Kyoto in spring");
        }
    }
}
