/*
 * Fills the three view fields of BackpackDestinationsAdapter.ViewHolder from a row view and clears
 * them again. findRequiredView fails with the quoted field name when an id is absent from the
 * layout, and castView converts the found view to the field's type.
 */
package com.dorrorix.pieceful_android.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dorrorix.pieceful_android.R;

public class BackpackDestinationsAdapter$ViewHolder$$ViewBinder<T extends BackpackDestinationsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_backpack_city_name, "field 'mCityName'");
    target.mCityName = finder.castView(view, R.id.item_backpack_city_name, "field 'mCityName'");
    view = finder.findRequiredView(source, R.id.checkbox_item_backpack_city, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkbox_item_backpack_city, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.rel_item_backpack_city, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.rel_item_backpack_city, "field 'mItem'");
  }

  /**
   * Setting the fields to null drops the holder's references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mCityName = null;
    target.mCheckBox = null;
    target.mItem = null;
  }
}
