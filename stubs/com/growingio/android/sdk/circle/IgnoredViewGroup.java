/*
 * Stand-in for GrowingIO's IgnoredViewGroup (an analytics service, not rebuilt here): a view that
 * is left out of tracking.
 */
package com.growingio.android.sdk.circle;

public interface IgnoredViewGroup {
}
