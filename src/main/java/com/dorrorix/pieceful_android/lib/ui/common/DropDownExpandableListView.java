package com.dorrorix.pieceful_android.lib.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ExpandableListView;

/**
 * 带下拉头部的ExpandableListView：头部按给定的上边距（可为负，即先藏起一部分）放在列表最上面
 */
public class DropDownExpandableListView extends ExpandableListView {

    public DropDownExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds the header with the given top margin in pixels; a negative margin hides that much of
     * it until the list is pulled down.
     */
    public void addHeaderView(View headView, int topMargin) {
        // Applied as extra top padding, added to what the header already has: padding 10 with
        // margin -60 gives -50.
        headView.setPadding(headView.getPaddingLeft(), headView.getPaddingTop() + topMargin,
                headView.getPaddingRight(), headView.getPaddingBottom());
        addHeaderView(headView);
    }
}
