/*
 * Binds the expandable list with id expand_backpack_location into BackpackLocationFragment's
 * mExpandableListView, and clears it on unbind; the fragment later casts this view to
 * DropDownExpandableListView.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackLocationFragment$$ViewBinder<T extends BackpackLocationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_backpack_location, "field 'mExpandableListView'");
    target.mExpandableListView = finder.<ExpandableListView>castView(view, R.id.expand_backpack_location, "field 'mExpandableListView'");
  }

  @Override public void unbind(T target) {
    target.mExpandableListView = null;
  }
}
