/*
 * Stand-in for GrowingIO's EventCallback (an analytics service, not rebuilt here): receives each
 * processed event.
 */
package com.growingio.android.sdk.event;

public interface EventCallback {
    void onEvent(ViewActionEvent event);
}
