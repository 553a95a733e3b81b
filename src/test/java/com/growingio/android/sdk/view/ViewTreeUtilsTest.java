/*
 * Robolectric test that opens the backpack list, opens the first row's wrench dialog, and passes
 * ViewTreeUtils.traverseViews three roots: the home window's decor view, the dialog's decor view
 * and a FrameLayout attached to no window. One event is expected per window, in root order, with
 * xPath /MainWindow or /DialogWindow and pointing at the first child of that window's content
 * frame; the loose layout adds no event and no main-window count. It also checks
 * isInVerticalScrollList on a view inside a list row and on a toolbar view.
 */
package com.growingio.android.sdk.view;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.dorrorix.pieceful_android.R;
import com.dorrorix.pieceful_android.support.Backend;
import com.dorrorix.pieceful_android.ui.activity.backpack.BackpackListActivity;
import com.growingio.android.sdk.event.EventCallback;
import com.growingio.android.sdk.event.ViewActionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * Walking the app's windows for view events, and finding a view's scrolling list.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewTreeUtilsTest {

    @Test
    public void walksTheHomeAndItsDialogAndKnowsARowOfAList() {
        Backend.start();
        BackpackListActivity home = Robolectric.buildActivity(BackpackListActivity.class).setup().get();
        // The rows load after the screen starts, so the test waits before tapping the first row's
        // wrench.
        Backend.await(() -> ((RecyclerView) home.findViewById(R.id.recycleview_backpack_list)).getChildCount() > 0);
        RecyclerView list = (RecyclerView) home.findViewById(R.id.recycleview_backpack_list);
        list.getChildAt(0).findViewById(R.id.backpack_list_item_wrench).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A root that holds a child view but belongs to no window; it still yields no event.
        View custom = new FrameLayout(home);
        ((FrameLayout) custom).addView(new View(home));

        final List<ViewActionEvent> events = new ArrayList<>();
        View[] roots = {home.getWindow().getDecorView(), dialog.getWindow().getDecorView(), custom};
        ViewTreeUtils.traverseViews(roots, new EventCallback() {
            @Override
            public void onEvent(ViewActionEvent event) {
                events.add(event);
            }
        });
        assertEquals(1, ViewTreeUtils.countMainWindows(roots));
        assertEquals(2, events.size());
        assertEquals(Arrays.asList("/MainWindow", "/DialogWindow"), Arrays.asList(events.get(0).xPath, events.get(1).xPath));
        assertSame(((FrameLayout) home.findViewById(android.R.id.content)).getChildAt(0), events.get(0).view);
        assertSame(((FrameLayout) dialog.findViewById(android.R.id.content)).getChildAt(0), events.get(1).view);

        assertTrue(ViewTreeUtils.isInVerticalScrollList(list.getChildAt(0).findViewById(R.id.backpack_list_item_name)));
        assertFalse(ViewTreeUtils.isInVerticalScrollList(home.findViewById(R.id.navigation_left)));
    }
}
