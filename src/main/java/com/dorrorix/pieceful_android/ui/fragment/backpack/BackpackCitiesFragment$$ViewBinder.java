/*
 * Connects BackpackCitiesFragment to its layout: bind stores the view with ID
 * recycleview_backpack_cities in mCitiesRecyclerView, and unbind sets that field back to null.
 */
package com.dorrorix.pieceful_android.ui.fragment.backpack;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackCitiesFragment$$ViewBinder<T extends BackpackCitiesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the ID is missing from the layout; the quoted text labels the
    // field in that failure.
    view = finder.findRequiredView(source, R.id.recycleview_backpack_cities, "field 'mCitiesRecyclerView'");
    target.mCitiesRecyclerView = finder.castView(view, R.id.recycleview_backpack_cities, "field 'mCitiesRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mCitiesRecyclerView = null;
  }
}
