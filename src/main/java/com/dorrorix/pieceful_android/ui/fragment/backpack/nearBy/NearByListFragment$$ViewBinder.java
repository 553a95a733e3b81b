/*
 * Looks up the expand_nearby_list view and assigns it to NearByListFragment's mExpandableListView
 * on bind, failing with a message that names the field if the view is missing. It clears the field
 * on unbind.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class NearByListFragment$$ViewBinder<T extends com.dorrorix.pieceful_android.ui.fragment.backpack.nearBy.NearByListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expand_nearby_list, "field 'mExpandableListView'");
    target.mExpandableListView = finder.castView(view, R.id.expand_nearby_list, "field 'mExpandableListView'");
  }

  @Override public void unbind(T target) {
    // Nulled so the fragment keeps no reference to the view after unbinding.
    target.mExpandableListView = null;
  }
}
