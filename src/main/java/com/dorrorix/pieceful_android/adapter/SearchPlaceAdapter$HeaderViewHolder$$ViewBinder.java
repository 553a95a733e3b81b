/*
 * Fills the header holder's single text field from its inflated view and nulls it on unbind; the
 * location_name id must exist in the header layout or findRequiredView fails.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class SearchPlaceAdapter$HeaderViewHolder$$ViewBinder<T extends SearchPlaceAdapter.HeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.location_name, "field 'locationName'");
    target.locationName = finder.castView(view, R.id.location_name, "field 'locationName'");
  }

  @Override public void unbind(T target) {
    target.locationName = null;
  }
}
