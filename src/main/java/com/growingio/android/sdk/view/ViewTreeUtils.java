/*
 * Helpers over window root views for event tracking. traverseViews uses countMainWindows and
 * shouldTraverse to decide which roots to walk. For a root not named /CustomWindow, it finds the
 * root's view group and reports that group's first child through trackView, which builds a
 * ViewActionEvent and runs process with the given callback. The two scroll-list checks climb a
 * view's parent chain looking for a list that scrolls on the asked axis. When a parent's class
 * matches RecyclerCompat.sScrollListClass, they fall back to reflection. Window prefixes come from
 * the shared ViewHierarchyTracker instance.
 */
package com.growingio.android.sdk.view;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;

import com.growingio.android.sdk.event.EventCallback;
import com.growingio.android.sdk.event.ViewActionEvent;
import com.growingio.android.sdk.circle.IgnoredViewGroup;
import com.growingio.android.sdk.collection.HViewGroup;
import com.growingio.android.sdk.collection.ViewHierarchyTracker;

import java.lang.reflect.InvocationTargetException;

public class ViewTreeUtils {
    /**
     * Counts roots whose prefix is exactly /MainWindow; the prefixes /MainWindow, /CustomWindow,
     * /MainWindow give 2. equals is called on the prefix, so the prefix must be non-null.
     */
    public static int countMainWindows(View[] rootViews) {
        int mainWindowCount = 0;
        ViewHierarchyTracker tracker = getPathTracker();
        for (View rootView : rootViews) {
            mainWindowCount += tracker.getWindowPrefix(rootView)
                                      .equals("/MainWindow") ? 1 : 0;
        }
        return mainWindowCount;
    }

    /**
     * Returns the shared tracker that countMainWindows and traverseViews both read prefixes from.
     */
    static ViewHierarchyTracker getPathTracker() {
        return ViewHierarchyTracker.getInstance();
    }

    public static void trackView(View clickView, String xPath, EventCallback callback) {
        if (clickView != null) {
            int[] location = new int[2];
            clickView.getLocationOnScreen(location);
            // This is true only when the view's screen position is exactly (0, 0); a location of
            // {0, 120} gives false.
            boolean isClickOnScreen = location[0] == 0 && location[1] == 0;
            // A pressed view gives action type 2, otherwise 0.
            int actionType = clickView.isPressed() ? 2 : 0;
            // xPath fills two adjacent constructor slots. The other literal arguments are the same
            // on every call.
            new ViewActionEvent(clickView,
                                        0,
                                        -1,
                                        actionType,
                                        ViewActionEvent.extractViewInfo(clickView),
                                        isClickOnScreen,
                                        false,
                                        xPath,
                                        xPath,
                                        callback).process();
        }
    }

    public static void traverseViews(final View[] rootViews, EventCallback callback) {
        // With more than one main window, only visible, sized windows other than the main one are traversed
        boolean isWindowValid = ViewTreeUtils.countMainWindows(rootViews) > 1;
        ViewHierarchyTracker tracker = getPathTracker();
        try {
            // With a single main window isWindowValid is false, so every ViewGroup root that is
            // not ignored gets walked.
            for (View rootView : rootViews) {
                final String rootElementPath = tracker.getWindowPrefix(rootView);
                if (!shouldTraverse(rootView, rootElementPath, isWindowValid)) {
                    continue;
                }
                // /CustomWindow roots pass shouldTraverse but are never reported.
                if (!TextUtils.equals(rootElementPath, "/CustomWindow")) {
                    HViewGroup parent = ViewGroupFinder.findViewGroup(rootView);
                    // When findViewGroup yields null, the root is skipped.
                    if (parent != null) {
                        // Only the group's first child is reported, not its whole subtree.
                        View clickView = parent.getChildAt(0);
                        trackView(clickView, rootElementPath, callback);
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            // very deep view hierarchies are skipped
        }
    }

    /**
     * 判断是否处于垂直滚动的List中
     *
     * @param view view
     *
     * @return {@code true} 代表在垂直滚动的List中
     */
    public static boolean isInVerticalScrollList(View view) {
        // The climb starts at the parent, so the view itself is never tested, only its ancestors.
        if (view != null) {
            ViewParent parent = view.getParent();
            while (parent != null) {
                // Any AbsListView ancestor counts as vertical, without checking its orientation.
                if (parent instanceof AbsListView) {
                    return true;
                }
                // The availability flag is tested first, so the instanceof check is skipped when
                // the flag is false. A RecyclerView counts only when its layout manager scrolls
                // vertically.
                if (RecyclerCompat.sRecyclerViewAvailable
                            && parent instanceof RecyclerView) {
                    if (((RecyclerView) parent).getLayoutManager()
                                        .canScrollVertically())
                        return true;
                }
                try {
                    if (RecyclerCompat.sReflectionAvailable
                                && parent.getClass()
                                        .equals(RecyclerCompat.sScrollListClass)) {
                        // Calls getLayoutManager and canScrollVertically through stored Method
                        // objects, only on a parent whose class equals sScrollListClass exactly,
                        // not a subclass.
                        Object layoutManager = RecyclerCompat.sGetLayoutManagerMethod.invoke(parent);
                        boolean canScrollVertically = (Boolean) RecyclerCompat.sCanScrollVerticallyMethod.invoke(layoutManager);
                        if (canScrollVertically)
                            return true;
                    }
                } catch (IllegalAccessException e) {
                    // Reflection failures, including a null layout manager, are printed and the
                    // climb moves on to the next parent.
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    /**
     * traverseViews 使用
     */
    public static boolean shouldTraverse(View view, String rootElementPath, boolean isWindowValid) {
        // The root's hashCode is compared with the tracker's stored window hash, so a matching
        // root is accepted before any other check.
        if (view.hashCode() == ViewHierarchyTracker.getInstance().getTrackedWindowHash()) {
            // the tracked window is always traversed
            return true;
        } else if (view instanceof IgnoredViewGroup) {
            // IgnoredViewGroup roots are skipped unless their hash matches the tracked window.
            return false;
        } else if (view instanceof ViewGroup) {
            // When isWindowValid is false, every remaining ViewGroup root qualifies. When it is
            // true, the root must be visible, have nonzero size and not be /MainWindow, so a root
            // 0 pixels high is skipped.
            return !isWindowValid ||
                           (view.getWindowVisibility() != View.GONE &&
                                    view.getVisibility() == View.VISIBLE &&
                                    !TextUtils.equals(rootElementPath, "/MainWindow") &&
                                    view.getWidth() != 0 &&
                                    view.getHeight() != 0);
        }

        // A root that is not a ViewGroup is skipped.
        return false;
    }

    /**
     * 判断是否处于水平滚动的List中
     *
     * @param view view
     *
     * @return {@code true} 代表在水平滚动的List中
     */
    public static boolean isInHorizontalScrollList(View view) {
        if (view != null) {
            ViewParent parent = view.getParent();
            while (parent != null) {
                // By operator precedence the RecyclerView tests form one && chain, and
                // isHorizontalScrollCompat is called whenever that chain is false. Unlike the
                // vertical check, AbsListView is not tested here.
                if (RecyclerCompat.sRecyclerViewAvailable
                            && parent instanceof RecyclerView
                            && ((RecyclerView) parent).getLayoutManager()
                                        .canScrollHorizontally()
                            || RecyclerCompat.isHorizontalScrollCompat(parent))
                    return true;
                try {
                    if (RecyclerCompat.sReflectionAvailable
                                && parent.getClass()
                                        .equals(RecyclerCompat.sScrollListClass)) {
                        // Same reflective fallback as the vertical check, but it asks
                        // canScrollHorizontally.
                        Object layoutManager = RecyclerCompat.sGetLayoutManagerMethod.invoke(parent);
                        boolean canScrollHorizontally = (Boolean) RecyclerCompat.sCanScrollHorizontallyMethod.invoke(layoutManager);
                        if (canScrollHorizontally)
                            return true;
                    }
                } catch (IllegalAccessException e) {
                    // Errors are printed and the climb continues, so a failed reflective call
                    // treats that parent as not scrolling horizontally.
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                parent = parent.getParent();
            }
        }
        return false;
    }
}
