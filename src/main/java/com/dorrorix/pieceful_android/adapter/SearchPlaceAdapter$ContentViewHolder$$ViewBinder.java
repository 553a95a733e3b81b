/*
 * Copies three views from an inflated search-result row into the matching fields of
 * SearchPlaceAdapter.ContentViewHolder, and clears them again on unbind. ButterKnife.bind in that
 * holder's constructor reaches this binder, so the row layout must contain all three ids.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class SearchPlaceAdapter$ContentViewHolder$$ViewBinder<T extends SearchPlaceAdapter.ContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a missing id fails here, with the quoted field name in the
    // error, instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.place_image, "field 'placeImage'");
    target.placeImage = finder.castView(view, R.id.place_image, "field 'placeImage'");
    view = finder.findRequiredView(source, R.id.place_name, "field 'placeName'");
    target.placeName = finder.castView(view, R.id.place_name, "field 'placeName'");
    view = finder.findRequiredView(source, R.id.place_country_name, "field 'placeCountryName'");
    target.placeCountryName = finder.castView(view, R.id.place_country_name, "field 'placeCountryName'");
  }

  @Override public void unbind(T target) {
    target.placeImage = null;
    target.placeName = null;
    target.placeCountryName = null;
  }
}
