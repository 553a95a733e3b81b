/*
 * Stand-in for GrowingIO's ViewGroupFinder (an analytics service, not rebuilt here): the content
 * frame of a window's root view, or the root itself when it has none.
 */
package com.growingio.android.sdk.view;

import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.collection.HViewGroup;

class ViewGroupFinder {

    static HViewGroup findViewGroup(View rootView) {
        View content = rootView.findViewById(android.R.id.content);
        if (content instanceof ViewGroup) {
            return new HViewGroup((ViewGroup) content);
        }
        return rootView instanceof ViewGroup ? new HViewGroup((ViewGroup) rootView) : null;
    }
}
