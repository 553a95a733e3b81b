/*
 * Stand-in for GrowingIO's ViewActionEvent (an analytics service, not rebuilt here): an action on
 * a view; process() hands it to its callback instead of GrowingIO's upload.
 */
package com.growingio.android.sdk.event;

import android.view.View;

public class ViewActionEvent {
    public final View view;
    public final int index;
    public final int position;
    public final int actionType;
    public final String viewInfo;
    public final boolean onScreenOrigin;
    public final boolean isTrackingEditText;
    public final String xPath;
    public final String windowPath;
    private final EventCallback callback;

    public ViewActionEvent(View view, int index, int position, int actionType, String viewInfo, boolean onScreenOrigin,
                           boolean isTrackingEditText, String xPath, String windowPath, EventCallback callback) {
        this.view = view;
        this.index = index;
        this.position = position;
        this.actionType = actionType;
        this.viewInfo = viewInfo;
        this.onScreenOrigin = onScreenOrigin;
        this.isTrackingEditText = isTrackingEditText;
        this.xPath = xPath;
        this.windowPath = windowPath;
        this.callback = callback;
    }

    /**
     * The view's class and, when it has one, its id's name.
     */
    public static String extractViewInfo(View view) {
        String info = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                info += "#" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                info += "#" + view.getId();
            }
        }
        return info;
    }

    public void process() {
        if (callback != null) {
            callback.onEvent(this);
        }
    }
}
