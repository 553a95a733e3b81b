/*
 * Stand-in for GrowingIO's ViewHierarchyTracker (an analytics service, not rebuilt here): names a
 * root view's window by its window type. GrowingIO's collection does not run here, so no window
 * is tracked and the tracked window's hash is 0.
 */
package com.growingio.android.sdk.collection;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class ViewHierarchyTracker {
    private static final ViewHierarchyTracker INSTANCE = new ViewHierarchyTracker();

    public static ViewHierarchyTracker getInstance() {
        return INSTANCE;
    }

    /**
     * "/MainWindow" for an activity's window, "/DialogWindow" for a dialog's and "/CustomWindow"
     * for any other root.
     */
    public String getWindowPrefix(View rootView) {
        ViewGroup.LayoutParams params = rootView.getLayoutParams();
        if (params instanceof WindowManager.LayoutParams) {
            int type = ((WindowManager.LayoutParams) params).type;
            if (type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                return "/MainWindow";
            }
            if (type == WindowManager.LayoutParams.TYPE_APPLICATION) {
                return "/DialogWindow";
            }
        }
        return "/CustomWindow";
    }

    public int getTrackedWindowHash() {
        return 0;
    }
}
