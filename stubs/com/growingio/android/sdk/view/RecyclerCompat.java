/*
 * Stand-in for GrowingIO's RecyclerCompat (an analytics service, not rebuilt here): whether the
 * support RecyclerView is on the class path, and the reflection handles for AndroidX's
 * RecyclerView when that one is.
 */
package com.growingio.android.sdk.view;

import android.view.ViewParent;
import android.widget.HorizontalScrollView;

import java.lang.reflect.Method;

class RecyclerCompat {
    static boolean sRecyclerViewAvailable;
    static boolean sReflectionAvailable;
    static Class<?> sScrollListClass;
    static Method sGetLayoutManagerMethod;
    static Method sCanScrollVerticallyMethod;
    static Method sCanScrollHorizontallyMethod;

    static {
        try {
            Class.forName("android.support.v7.widget.RecyclerView");
            sRecyclerViewAvailable = true;
        } catch (ClassNotFoundException e) {
            sRecyclerViewAvailable = false;
        }
        try {
            sScrollListClass = Class.forName("androidx.recyclerview.widget.RecyclerView");
            sGetLayoutManagerMethod = sScrollListClass.getMethod("getLayoutManager");
            Class<?> layoutManager = sGetLayoutManagerMethod.getReturnType();
            sCanScrollVerticallyMethod = layoutManager.getMethod("canScrollVertically");
            sCanScrollHorizontallyMethod = layoutManager.getMethod("canScrollHorizontally");
            sReflectionAvailable = true;
        } catch (Exception e) {
            sReflectionAvailable = false;
        }
    }

    static boolean isHorizontalScrollCompat(ViewParent parent) {
        return parent instanceof HorizontalScrollView;
    }
}
