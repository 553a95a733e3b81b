/*
 * Stand-in for GrowingIO's HViewGroup (an analytics service, not rebuilt here): a view group whose
 * children are looked at.
 */
package com.growingio.android.sdk.collection;

import android.view.View;
import android.view.ViewGroup;

public class HViewGroup {
    private final ViewGroup group;

    public HViewGroup(ViewGroup group) {
        this.group = group;
    }

    public View getChildAt(int index) {
        return group.getChildAt(index);
    }
}
